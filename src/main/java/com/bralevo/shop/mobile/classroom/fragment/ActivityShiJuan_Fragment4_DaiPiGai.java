/*
 * A support Fragment that shows a paper resource's detail header and its question list, and lets
 * the viewer mark the answers and submit the marking. newInstance packs the arguments, onCreate
 * reads them back, onCreateView and initView build the views, and onActivityCreated calls init,
 * which creates the presenter and feeds the passed-in result through
 * huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingResult into bindDataToView. Tapping a question opens
 * ShijuanDatiActivity with the current answers, and onActivityResult splits the returned answers
 * back across the question blocks. mShiJuanTiMuListDetail and mDaans are shared state: mDaans is
 * one flat list whose order must match the questions walked block by block. The fragment also
 * serves as the callback target for the presenter, AsyModel and the send and update listeners.
 */
package com.bralevo.shop.mobile.classroom.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import co.lujun.androidtagview.TagContainerLayout;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.bralevo.shop.mobile.classroom.activity.ActivityBrowseRecord;
import com.bralevo.shop.mobile.classroom.activity.AsyModel;
import com.bralevo.shop.mobile.classroom.activity.IShiJuanPresenterImpl;
import com.bralevo.shop.mobile.classroom.activity.SendMessageResutl;
import com.bralevo.shop.mobile.classroom.activity.ShijuanDatiActivity;
import com.bralevo.shop.mobile.classroom.activity.SwitchModeForPaper;
import com.bralevo.shop.mobile.classroom.adapter.DatikaAdapter;
import com.bralevo.shop.mobile.classroom.adapter.MyGradViewAdapter;
import com.bralevo.shop.mobile.classroom.communication_module.bean.BaseInfo;
import com.bralevo.shop.mobile.classroom.communication_module.bean.CodeAndMsgBean;
import com.bralevo.shop.mobile.classroom.communication_module.bean.DialogHelper;
import com.bralevo.shop.mobile.classroom.domain.DatiXiangqingInfo;
import com.bralevo.shop.mobile.classroom.domain.HaoYouYiDuJiLuList;
import com.bralevo.shop.mobile.classroom.domain.HuoQuShiJuanFaSongEntity;
import com.bralevo.shop.mobile.classroom.domain.HuoQuShiJuanFaSongRen;
import com.bralevo.shop.mobile.classroom.domain.MyResc;
import com.bralevo.shop.mobile.classroom.domain.RefreshShijuan;
import com.bralevo.shop.mobile.classroom.domain.ResourceDetailfoJiaoAnInfo;
import com.bralevo.shop.mobile.classroom.domain.ResourceDetailfoJiaoAnResult;
import com.bralevo.shop.mobile.classroom.domain.ShiJuanTiMuInfo;
import com.bralevo.shop.mobile.classroom.domain.ShiJuanTiMuList;
import com.bralevo.shop.mobile.classroom.domain.ShiJuanTiMuListDetail;
import com.bralevo.shop.mobile.classroom.domain.UploadFileInfo;
import com.bralevo.shop.mobile.classroom.utils.DateTimeFormatUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.IOnButtonClickListener;
import com.bralevo.shop.mobile.classroom.utils.IShiJuanView;
import com.bralevo.shop.mobile.classroom.utils.ListUtils;
import com.bralevo.shop.mobile.classroom.utils.MyResourceDetails_New;
import com.bralevo.shop.mobile.classroom.utils.NotifySwitchPaperListener;
import com.bralevo.shop.mobile.classroom.utils.UpdateResListener;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import in.srain.cube.update.DownloadTask;

import java.util.ArrayList;
import java.util.List;

import me.gujun.android.taggroup.TagGroup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements several callback interfaces so that the presenter, AsyModel and the hosting activity
 * can report results straight into this fragment, which keeps them in its fields.
 */
public class ActivityShiJuan_Fragment4_DaiPiGai extends Fragment implements View.OnClickListener, IShiJuanView,
		IOnButtonClickListener, SwitchModeForPaper, HuoQuShiJuanFaSongRen, SendMessageResutl, UpdateResListener {
	// ==============================Intent Keys======================================
	private static final String ARG_PARAM1 = "param1";
	/**
	 * Keys in the argument Bundle, written by newInstance and read in onCreate: param1 holds the
	 * result object, param2 the MyResc, param3 the scan flag, param4 an id string and param5 the
	 * mode flag.
	 */
	private static final String ARG_PARAM2 = "param2";
	private static final String ARG_PARAM3 = "param3";
	private static final String ARG_PARAM4 = "param4";
	private static final String ARG_PARAM5 = "param5";

	// ==============================Handler 消息类型======================================
	private static final int PROGRESS_UPDATE_PROGRESS = 1;
	/**
	 * Values for Message.what on mHandler; only SEND_MESSAGE_SUCCESS and SEND_MESSAGE_FAIL lead to
	 * any action, a toast.
	 */
	private static final int PROGRESS_HIDE = 2;
	private static final int PROGRESS_SHOW = 0;
	private static final int SEND_MESSAGE_SUCCESS = 3;

	private static final int SEND_MESSAGE_FAIL = 4;

	/**
	 * Created lazily on first use, by the commit click or by upDateResource.
	 */
	private AsyModel asyModel;
	/**
	 * Read records shown in gradview1; the same list is cleared and refilled on each successful
	 * result rather than replaced.
	 */
	private List<HaoYouYiDuJiLuList> haoYouYiDuJiLuList = new ArrayList<HaoYouYiDuJiLuList>();
	/**
	 * Each task here is cancelled, and the list cleared, in onDestroyView.
	 */
	private List<DownloadTask> mDownloadTask = new ArrayList<DownloadTask>();
	TextView tv_leixing, tv_laiyuan, tv_xueduan, tv_neirong2, tv_to_Update;
	TextView tv_nianduan, tv_liulanshu, tv_xueke, tv_title, tv_time, tv_neirong, tv_readall, tv_knowledge,
			tv_respondents, tv_respondents_time;
	TagContainerLayout tag_groups;
	RelativeLayout rl_res_update;

	/**
	 * Whether the knowledge section is expanded; tv_knowledge clicks flip it together with the
	 * arrow icon and ll_knowledge visibility.
	 */
	private boolean knowLedgeSwitch = false;
	LinearLayout iv_jiaoan, ll_scan, ll_knowledge;
	Button btn_pigai, btn_commit;

	private View view;
	List<UploadFileInfo> files = new ArrayList<UploadFileInfo>();

	ImageView iv_image;
	TagGroup tag_group;
	GridView gradview1;
	MyGradViewAdapter haoYouYiDuJiLuAdapter;
	DialogHelper dialogHelper;
	DialogHelper dialogHelperProgress;
	ProgressBar progressbar;

	Drawable drawableknowledown, drawableknowleup;

	DatikaAdapter mXuanxiangAdapter;
	private View mHeader;
	private View mFooter;
	ListView mListView;
	/**
	 * Filled from the first list item's ZiYuanId in bindDataToView and sent with the marking
	 * submit in piGaiShiJuan.
	 */
	public String shiJuanId = "";
	/**
	 * When true, switchModePiGai shows btn_pigai and gives btn_commit the reward label. It is set
	 * from the arguments and by switcherMode.
	 */
	public boolean isChangeMode = true;
	/**
	 * Set from the three boolean extras returned for request 125 and mirrored into hidList as
	 * "0"/"1".
	 */
	boolean daAnHind, piGaiHind, zuoDaHind;
	/**
	 * When true, the commit button and the update banner stay hidden and the marking mode is
	 * switched off.
	 */
	boolean isScanYueJuan = false;
	String xuanShangId = null;
	IShiJuanPresenterImpl mIShiJuanPresenter;

	/**
	 * Flat answer list, one entry per question option, in the order of the blocks and then their
	 * options. It is null until toCalculateAnaserQuestion builds it or ShijuanDatiActivity returns
	 * it.
	 */
	ArrayList<DatiXiangqingInfo> mDaans;

	public ResourceDetailfoJiaoAnResult data = null;
	ShiJuanTiMuList mShiJuanTiMuList;
	List<ShiJuanTiMuListDetail> mShiJuanTiMuListDetail;
	/**
	 * mDaans cut into one subList view per block, each sized to that block's option count.
	 */
	List<List<DatiXiangqingInfo>> mDaansSameToShiJuanTiMuListDetail;

	private boolean isCodeResource = false;
	private String woDeZiYuanId, shiChangZiYuanId;
	/**
	 * tv_readall opens the browse record screen only while this is false.
	 */
	boolean error;
	private boolean loadFinished;
	boolean fengMianLoadSucceed;
	String fengMian;
	MyResc myResc;
	private ArrayList<MyResc> myResrcess;
	/**
	 * Three "0"/"1" flags in the order daAn, zuoDa, piGai. init seeds three "0"s, request 125
	 * rebuilds them, and onButtonClicked passes them on as yingChangBiaoZhi.
	 */
	ArrayList<String> hidList = new ArrayList<String>();

	/**
	 * Assigned in onAttach only when the host implements the interface; used to hand woDeZiYuanId
	 * back when the paper status is 0.
	 */
	public NotifySwitchPaperListener notifySwitchPaperListener;
	/**
	 * Set to false when the btn_pigai path generates default answers, so that cancelling the
	 * confirm dialog can discard them and restore true.
	 */
	boolean isEntryShiTiDetail = true;// 是否进入了试题详情

	/**
	 * Puts every argument into the Bundle so the framework can rebuild the fragment with the same
	 * state after recreation.
	 */
	public static ActivityShiJuan_Fragment4_DaiPiGai newInstance(ResourceDetailfoJiaoAnResult resourceInfo,
			MyResc myResc, boolean isScanYueJuan, String xuanShangTiDuiID, boolean isChangeMode) {
		ActivityShiJuan_Fragment4_DaiPiGai fragment = new ActivityShiJuan_Fragment4_DaiPiGai();
		Bundle bundle = new Bundle();
		bundle.putSerializable(ARG_PARAM1, resourceInfo);
		bundle.putSerializable(ARG_PARAM2, myResc);
		bundle.putBoolean(ARG_PARAM3, isScanYueJuan);
		bundle.putString(ARG_PARAM4, xuanShangTiDuiID);
		bundle.putBoolean(ARG_PARAM5, isChangeMode);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Falls back to the parent fragment's activity when getActivity returns null, which assumes a
	 * parent fragment exists in that case.
	 */
	private Activity getActivity_() {

		Activity activity = getActivity();

		if (activity == null) {
			activity = getParentFragment().getActivity();
		}
		return activity;
	}

	/**
	 * Copies the arguments into fields. Without arguments the defaults stay (data null,
	 * isChangeMode true); with arguments, a missing param5 key reads as false.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			data = (ResourceDetailfoJiaoAnResult) getArguments().getSerializable(ARG_PARAM1);
			myResc = (MyResc) getArguments().getSerializable(ARG_PARAM2);
			isScanYueJuan = getArguments().getBoolean(ARG_PARAM3, false);
			xuanShangId = getArguments().getString(ARG_PARAM4);
			isChangeMode = getArguments().getBoolean(ARG_PARAM5);
		}
	}

	/**
	 * The context is cast to MyResourceDetails_New with no check, so the host must be that
	 * activity or this throws ClassCastException. The listener cast, by contrast, is guarded.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof NotifySwitchPaperListener) {
			notifySwitchPaperListener = (NotifySwitchPaperListener) context;
		}
		isCodeResource = ((MyResourceDetails_New) context).isCodeResource;
	}

	/**
	 * Inflates the main layout, the list header and the footer. initView needs all three views to
	 * exist before it looks up the widgets.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = View.inflate(getActivity_(), R.layout.fragment_activity_shijuan_fragment4_dati, null);
		mHeader = View.inflate(getActivity_(), R.layout.include_jiaoan2, null);
		mFooter = View.inflate(getActivity_(), R.layout.footer_divider_20dp, null);
		initView();
		// Scan mode hides commit and calls switcherMode(false), which also hides btn_pigai. This
		// runs before init, which then hides the update banner.
		if (isScanYueJuan) {
			btn_commit.setVisibility(View.GONE);
			switcherMode(false);
		}
		return view;
	}

	/**
	 * init runs here, after onCreateView, because it touches views such as rl_res_update and binds
	 * the result into them.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
	}

	/**
	 * Handles two kinds of result and ignores a null Intent. Request 125 returns the hide flags;
	 * any other code, such as 1000 from onButtonClicked, returns the answer list.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			// hidList is cleared first so it ends up holding exactly three flags, in the same
			// order that init used.
			if (requestCode == 125) {
				hidList.clear();
				daAnHind = data.getBooleanExtra("daAnHind", false);
				zuoDaHind = data.getBooleanExtra("zuoDaHind", false);
				piGaiHind = data.getBooleanExtra("piGaiHind", false);
				int daAnHindFlag = daAnHind ? 1 : 0;
				int zuoDaHindFlag = zuoDaHind ? 1 : 0;
				int piGaiHindFlag = piGaiHind ? 1 : 0;
				hidList.add(daAnHindFlag + "");
				hidList.add(zuoDaHindFlag + "");
				hidList.add(piGaiHindFlag + "");
			} else {
				// The returned list must hold at least as many answers as the blocks have options
				// in total, and mShiJuanTiMuListDetail must already be bound, otherwise subList or
				// size() throws.
				mDaans = (ArrayList<DatiXiangqingInfo>) data.getSerializableExtra("DaAn");
				for (DatiXiangqingInfo datiXiangqingInfo : mDaans) {
				}

				mDaansSameToShiJuanTiMuListDetail = new ArrayList<List<DatiXiangqingInfo>>(
						mShiJuanTiMuListDetail.size());

				// Option count per block. For example, blocks with 2 and 3 options give {2, 3}.
				int[] itemPerCount = new int[mShiJuanTiMuListDetail.size()];
				for (int i = 0; i < itemPerCount.length; i++) {
					itemPerCount[i] = mShiJuanTiMuListDetail.get(i).getXuanXiang().size();
				}
				int start = 0;
				int end = 0;
				// Cuts consecutive ranges: with {2, 3}, the first block gets mDaans[0,2) and the
				// second gets [2,5). The subLists are views backed by mDaans.
				for (int i = 0; i < itemPerCount.length; i++) {
					end += itemPerCount[i];
					List<DatiXiangqingInfo> tmp = mDaans.subList(start, end);
					mDaansSameToShiJuanTiMuListDetail.add(tmp);
					start = end;
				}

				for (int i = 0; i < mDaansSameToShiJuanTiMuListDetail.size(); i++) {

					for (int j = 0; j < mDaansSameToShiJuanTiMuListDetail.get(i).size(); j++) {

						// Attaches each answer to the option at the same position and copies its
						// checked state, so the adapter can show the marking.
						mShiJuanTiMuListDetail.get(i).getXuanXiang().get(j)
								.setExtra(mDaansSameToShiJuanTiMuListDetail.get(i).get(j));
						mShiJuanTiMuListDetail.get(i).getXuanXiang().get(j)
								.setChecked(mDaansSameToShiJuanTiMuListDetail.get(i).get(j).isChecked());

					}
				}
				// Redraws the list so the new checked states appear.
				mXuanxiangAdapter.notifyDataSetChanged();
			}
		}

	}

	/**
	 * 是否已经批改，有一个已经批改即为已批改
	 * 
	 * @return
	 */
	public boolean toCheckIsPiGai() {
		// Returns false when mDaans is null or holds no checked entry; otherwise it stops at the
		// first checked answer.
		boolean isPigai = false;
		if (mDaans != null) {
			for (DatiXiangqingInfo datiXiangqingInfo : mDaans) {
				if (datiXiangqingInfo.isChecked()) {
					isPigai = true;
					break;
				}
			}
			return isPigai;
		}
		return isPigai;
	}

	/**
	 * Scan mode hides the update banner here, because
	 * huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingResult can show it again only outside scan mode.
	 */
	private void init() {

		if (isScanYueJuan) {
			rl_res_update.setVisibility(View.GONE);
		}

		// Default hide flags, all off, so that hidList holds three entries before any question is
		// opened.
		this.hidList.add("0");
		this.hidList.add("0");
		this.hidList.add("0");

		// The dialog helper and the presenter must exist before any click can reach btn_pigai or
		// clearPaper.
		dialogHelper = new DialogHelper(getActivity_());
		mIShiJuanPresenter = new IShiJuanPresenterImpl(this);
		// With no result argument, nothing is bound and the list stays empty.
		if (data != null) {

			huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingResult(data);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Cancels pending downloads and drops queued handler messages before the views go away.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		for (DownloadTask task : mDownloadTask) {
			task.cancel();
		}
		mDownloadTask.clear();
		// mHandler is nulled after its queue is cleared, so no code may post to it once the view
		// is destroyed.
		mHandler.removeCallbacksAndMessages(null);
		mHandler = null;
		System.gc();
	}

	/**
	 * 初始化控件
	 */

	private void initView() {

		// Header widgets are looked up on mHeader and the buttons and progress bar on the main
		// view. The header and footer are added at the end, before bindDataToView sets the
		// adapter.
		mListView = (ListView) view.findViewById(R.id.list);
		progressbar = (ProgressBar) view.findViewById(R.id.progressbar);

		rl_title_image = (RelativeLayout) mHeader.findViewById(R.id.rl_title_image);
		iv_jiaoan = (LinearLayout) mHeader.findViewById(R.id.iv_jiaoan);
		iv_jiaoan.setVisibility(View.GONE);
		tv_readall = (TextView) mHeader.findViewById(R.id.tv_readall);

		tv_readall.setOnClickListener(this);
		tv_title = (TextView) mHeader.findViewById(R.id.tv_title);

		tv_time = (TextView) mHeader.findViewById(R.id.tv_time);

		tv_xueduan = (TextView) mHeader.findViewById(R.id.tv_xueduan);
		tv_xueke = (TextView) mHeader.findViewById(R.id.tv_xueke);
		tv_nianduan = (TextView) mHeader.findViewById(R.id.tv_nianduan);

		tv_leixing = (TextView) mHeader.findViewById(R.id.tv_leixing);

		tv_laiyuan = (TextView) mHeader.findViewById(R.id.tv_laiyuan);

		tv_liulanshu = (TextView) mHeader.findViewById(R.id.tv_liulanshu);

		tv_neirong = (TextView) mHeader.findViewById(R.id.tv_neirong);
		tv_neirong2 = (TextView) mHeader.findViewById(R.id.tv_neirong2);

		iv_image = (ImageView) mHeader.findViewById(R.id.iv_image);

		tag_group = (TagGroup) mHeader.findViewById(R.id.tag_group);

		gradview1 = (GridView) mHeader.findViewById(R.id.gradview1);

		tv_knowledge = (TextView) mHeader.findViewById(R.id.tv_knowledge);
		tag_groups = (TagContainerLayout) mHeader.findViewById(R.id.tagcontainerLayout1);
		ll_knowledge = (LinearLayout) mHeader.findViewById(R.id.ll_knowledge);
		tv_knowledge.setOnClickListener(this);
		ll_scan = (LinearLayout) mHeader.findViewById(R.id.ll_scan);
		btn_commit = (Button) view.findViewById(R.id.btn_commit);
		btn_pigai = (Button) view.findViewById(R.id.btn_pigai);
		btn_commit.setText(getActivity_().getResources().getString(R.string.let_teacher_read_paper));
		btn_commit.setOnClickListener(this);
		btn_pigai.setOnClickListener(this);
		tv_respondents = (TextView) mHeader.findViewById(R.id.tv_respondents);
		tv_respondents_time = (TextView) mHeader.findViewById(R.id.tv_respondents_time);
		rl_res_update = (RelativeLayout) view.findViewById(R.id.rl_res_update);
		tv_to_Update = (TextView) view.findViewById(R.id.tv_to_Update);
		tv_to_Update.setOnClickListener(this);

		// setCompoundDrawables draws nothing without bounds, so both arrows get a fixed 20x20 box.
		drawableknowleup = getActivity_().getResources().getDrawable(R.drawable.icon_green_arrow_up_);
		drawableknowleup.setBounds(0, 0, 20, 20);

		drawableknowledown = getActivity_().getResources().getDrawable(R.drawable.icon_green_arrow_down_);
		drawableknowledown.setBounds(0, 0, 20, 20);

		tv_knowledge.setCompoundDrawables(null, null, drawableknowleup, null);
		rl_title_image.setVisibility(View.GONE);
		tv_neirong2.setVisibility(View.GONE);
		// The header and footer go on before any adapter is set, which older ListView versions
		// require for addHeaderView.
		mListView.addHeaderView(mHeader);
		mListView.addFooterView(mFooter);

	}

	/**
	 * Routes clicks from the buttons, the knowledge toggle, the read-all link and the update link.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_commit:
			// Acts only when the label equals let_teacher_read_paper, which switchModePiGai sets
			// when isChangeMode is false.
			if (btn_commit.getText().equals(getActivity_().getResources().getString(R.string.let_teacher_read_paper))) {

				if (this.asyModel == null) {
					this.asyModel = new AsyModel();
				}

				// Requires myResc to be non-null here; only a code resource that has a user id
				// moves on to otherReadWay.
				if (isCodeResource && !TextUtils.isEmpty(myResc.getShiYongRenId())) {
					otherReadWay();
				}
			}
			break;
		case R.id.btn_pigai:
			// toCalculateAnaserQuestion returns false once the question list is bound, after
			// making sure mDaans exists, so the confirm dialog only appears when there is
			// something to submit.
			if (!toCalculateAnaserQuestion()) {
				dialogHelper.showComfirm(getActivity(), "", "是否完成批改？",
						getActivity().getResources().getString(R.string.cancel),
						getActivity().getResources().getString(R.string.sure), new View.OnClickListener() {

							@Override
							public void onClick(View view) {
								// btn_2 is the confirm button and starts the submit.
								if (view.getId() == R.id.btn_2) {
									piGaiShiJuan();
								} else if (!isEntryShiTiDetail) {
									isEntryShiTiDetail = true;
									mDaans = null;
								}
							}
						});
			}
			break;
		case R.id.tv_knowledge:
			// Toggles the knowledge panel, switching the arrow between its up and down icons.
			if (!knowLedgeSwitch) {
				knowLedgeSwitch = true;
				tv_knowledge.setCompoundDrawables(null, null, drawableknowledown, null);
				ll_knowledge.setVisibility(View.VISIBLE);
			} else {
				knowLedgeSwitch = false;
				tv_knowledge.setCompoundDrawables(null, null, drawableknowleup, null);
				ll_knowledge.setVisibility(View.GONE);
			}
			break;
		case R.id.tv_readall:
			// woDeZiYuanId is set by the result callback, so before a result arrives the extra is
			// null.
			if (!error)
				startActivity(new Intent(getActivity_(), ActivityBrowseRecord.class).putExtra("ResId", woDeZiYuanId));
			break;
		case R.id.tv_to_Update:
			upDateResource();
			break;
		default:
			break;
		}
	}

	/**
	 * 更新本地资源
	 * 
	 */

	private void upDateResource() {
		// Shows the progress bar, which updateSuccess or updateFail hides. This fragment is passed
		// as the UpdateResListener for the outcome.
		if (this.asyModel == null) {
			this.asyModel = new AsyModel();
		}
		progressbar.setVisibility(View.VISIBLE);
		asyModel.gengXinWoDeZiYuan(getActivity(), woDeZiYuanId, shiChangZiYuanId, this);
	}

	private void setDaiPiGaiDialogDetail(final MyResc myResc) {
	}

	/**
	 * Sets the answer status on myResc to 1; myResc must be non-null.
	 */
	private void otherReadWay() {

		myResc.setShiJuanDaTiZhuangTai(1);

	}

	/**
	 * 清空试卷
	 */
	private void qingKongShiJuan() {
		// Requests a clear for woDeZiYuanId with qingKongBiaoZhi 2; it runs only after the
		// clearPaper confirm.
		RequestParams params = new RequestParams();
		params.put("woDeZiYuanId", woDeZiYuanId);
		params.put("qingKongBiaoZhi", 2);
		HttpUtil.startHttp(getActivity(), HttpUtil.qingKongZuoDaYuPiGai, params, new HttpUtil.HttpCallBack() {

			@Override
			public void onOk(JSONObject json) {
				CodeAndMsgBean mCodeAndMsgBean = GsonUtils.json2Bean(json.toString(), CodeAndMsgBean.class);
				if (mCodeAndMsgBean.getCode().equals("1")) {
					if (notifySwitchPaperListener != null) {
					}
				}

			}

			@Override
			public void onFail() {

			}
		});
	}

	/**
	 * 试题列表为空时返回 true；否则在尚无答案时按试题生成默认答案，并返回 false
	 * 
	 * @return
	 */
	private boolean toCalculateAnaserQuestion() {
		// Stays true only when no question list is bound.
		boolean noQuestionList = true;
		if (this.mShiJuanTiMuListDetail != null) {
			// Existing answers, whether built earlier or returned by ShijuanDatiActivity, are kept
			// unchanged.
			if (mDaans == null) {
				mDaans = new ArrayList<DatiXiangqingInfo>();
				// Marks these answers as generated here rather than returned from the detail
				// screen, so cancelling in onClick can discard them.
				isEntryShiTiDetail = false;
				for (ShiJuanTiMuListDetail shiJuanTiMuListDetail : this.mShiJuanTiMuListDetail) {
					for (ShiJuanTiMuInfo shiJuanTiMuInfo : shiJuanTiMuListDetail.getXuanXiang()) {
						DatiXiangqingInfo daan = new DatiXiangqingInfo();

						daan.setType(shiJuanTiMuInfo.getType());
						daan.setExerciseId(shiJuanTiMuInfo.getExerciseId());
						// Types 0 and 1 take the option's ShiTiDeFen as their preset score, and
						// every other type starts at 0. For example, options scored 5 (type 0) and
						// 10 (type 2) give answers scored 5 and 0.
						if (shiJuanTiMuInfo.getType() == 0 || shiJuanTiMuInfo.getType() == 1) {
							daan.setShiTiDeFne(shiJuanTiMuInfo.getShiTiDeFen());
						} else {
							daan.setShiTiDeFne(0);
						}

						mDaans.add(daan);
					}
				}
				noQuestionList = false;

			} else {
				noQuestionList = false;
			}
		}

		return noQuestionList;
	}

	/**
	 * 阅卷完成
	 */
	private void piGaiShiJuan() {

		// Submits mDaans for this resource and paper with the fixed value 4. The outcome arrives
		// in shiTiHuoShiJuanPiGaiResutl or shiTiHuoShiJuanPiGaiError.
		mIShiJuanPresenter.shiTiHuoShiJuanPiGaiWanCheng(getActivity(), woDeZiYuanId, shiJuanId, mDaans, 4);
	}

	/**
	 * Called from init with the argument result. It hides the progress bar, refreshes the button
	 * labels and then binds, but only when the code is "1" and the list is non-empty. Any
	 * exception thrown along the way is printed and binding stops partway.
	 */
	@Override
	public void huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingResult(ResourceDetailfoJiaoAnResult result) {
		try {

			progressbar.setVisibility(View.GONE);
			if (!isScanYueJuan) {
				btn_commit.setVisibility(View.VISIBLE);
			}

			switchModePiGai();

			if (result.getCode().equals("1")) {

				if (!ListUtils.isEmpty(result.getList())) {
					final ResourceDetailfoJiaoAnInfo listinfo = result.getList().get(0);
					woDeZiYuanId = listinfo.getWoDeZiYuanId();
					// Outside scan mode, a ShiFouXuYaoGengXin value of "1" stores shiChangZiYuanId
					// for upDateResource and shows the update banner.
					if (result.getShiFouXuYaoGengXin() != null && result.getShiFouXuYaoGengXin().equals("1")
							&& !isScanYueJuan) {
						shiChangZiYuanId = result.getShiChangZiYuanId();
						rl_res_update.setVisibility(View.VISIBLE);
					}

					// Status 0 skips binding entirely and passes woDeZiYuanId to the host listener
					// on the UI thread.
					if (listinfo.getShiJuanDaSanZhuangTai() == 0) {
						getActivity_().runOnUiThread(new Runnable() {

							@Override
							public void run() {
								notifySwitchPaperListener.daSanZhuangTai(woDeZiYuanId);
							}
						});

					} else {
						bindDataToView(result);

						// Builds a fresh adapter on each call from the cleared and refilled list.
						haoYouYiDuJiLuList.clear();
						if (!ListUtils.isEmpty(result.getHaoYouYiDuJiLuList()))
							haoYouYiDuJiLuList.addAll(result.getHaoYouYiDuJiLuList());
						haoYouYiDuJiLuAdapter = new MyGradViewAdapter(haoYouYiDuJiLuList, getActivity_());
						gradview1.setAdapter(haoYouYiDuJiLuAdapter);

					}
				}
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	/**
	 * Only hides the progress bar; no message is shown.
	 */
	@Override
	public void huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingError(String error) {
		progressbar.setVisibility(View.GONE);
	}

	@Override
	public void baoCunShiTiZuoDaResult(String result) {

	}

	@Override
	public void baoCunShiTiZuoDaError(String error) {
		progressbar.setVisibility(View.GONE);
	}

	@Override
	public void baoCunShiJuanZuoDaResult(String result) {

	}

	@Override
	public void baoCunShiJuanTiZuoDaError(String result) {

	}

	@Override
	public void baoCunShiJuanTiZuoDaError() {

	}

	/**
	 * Dismisses the progress dialog if one exists. On code "1" it posts RefreshShijuan(true) on
	 * the default EventBus so that subscribers can reload.
	 */
	@Override
	public void shiTiHuoShiJuanPiGaiResutl(String result) {
		if (dialogHelperProgress != null) {
			dialogHelperProgress.dismissProgressDialog();
		}
		BaseInfo baseInfo = GsonUtils.json2Bean(result, BaseInfo.class);
		if (baseInfo.getCode().equals("1")) {
			EventBus.getDefault().post(new RefreshShijuan(true));
		}

	}

	@Override
	public void shiTiHuoShiJuanPiGaiError() {
		if (dialogHelperProgress != null) {
			dialogHelperProgress.dismissProgressDialog();
		}
	}

	/**
	 * Created in the field initializer, so it binds to the looper of the thread that constructs
	 * the fragment. getActivity can be null here once the fragment is detached.
	 */
	Handler mHandler = new Handler(Looper.myLooper()) {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case PROGRESS_SHOW:
				break;
			case PROGRESS_UPDATE_PROGRESS:
				break;
			case PROGRESS_HIDE:
				break;
			case SEND_MESSAGE_SUCCESS:
				Toast.makeText(getActivity(), "发送成功", Toast.LENGTH_SHORT).show();
				break;
			case SEND_MESSAGE_FAIL:
				Toast.makeText(getActivity(), "发送失败", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Hidden in initView and not shown again by the code here.
	 */
	RelativeLayout rl_title_image;

	/**
	 * 初始化数据
	 * 
	 * @param result
	 */
	private void bindDataToView(final ResourceDetailfoJiaoAnResult result) {

		// Uses only the first item of the result list; an empty list leaves the views as they are.
		if (ListUtils.isEmpty(result.getList()))
			return;
		final ResourceDetailfoJiaoAnInfo jiaoAnInfo = result.getList().get(0);

		// The knowledge names come as one comma-separated string, so "a,b" becomes two tags.
		if (!TextUtils.isEmpty(jiaoAnInfo.getZhiShiDianMingChengs())) {
			tv_knowledge.setVisibility(View.VISIBLE);
			tag_groups.setTags(jiaoAnInfo.getZhiShiDianMingChengs().split(","));
		}

		fengMian = jiaoAnInfo.getZiYuanTuPian();

		if (!TextUtils.isEmpty(jiaoAnInfo.getBiaoTi())) {

			tv_title.setText(Html.fromHtml(jiaoAnInfo.getBiaoTi()));
		} else {
			tv_title.setText("");
		}
		tv_time.setText(DateTimeFormatUtil.getDefault(jiaoAnInfo.getChuangJianShiJian()));
		tv_leixing.setText("试卷");
		tv_laiyuan.setText("来源 : " + jiaoAnInfo.getZiYuanLaiYuan());
		// ZiYuanLaiYuan must be non-null; a null throws here and the caller's catch ends binding.
		if (jiaoAnInfo.getZiYuanLaiYuan().equals("获取") || jiaoAnInfo.getZiYuanLaiYuan().equals("市场")) {
			tv_laiyuan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (jiaoAnInfo.getShiFouXiaJia() == 0 && result.getShiChangZiYuanId() == null) {

					}

				}

			});
		}
		// Shows read count over sent count, for example 3/10.
		tv_liulanshu.setText("阅读:" + jiaoAnInfo.getLiuLanRenShu() + "/" + jiaoAnInfo.getFaSongRenShu());

		// FaSongRenShu is an Integer, so it is checked for null before comparing; a value of 0
		// hides the scan section.
		if (jiaoAnInfo.getFaSongRenShu() != null && jiaoAnInfo.getFaSongRenShu() == 0) {

			ll_scan.setVisibility(View.GONE);
		}

		if (jiaoAnInfo.getFaSongRenShu() != null && jiaoAnInfo.getFaSongRenShu() == 0) {

			ll_scan.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(jiaoAnInfo.getMiaoShu())) {

			tv_neirong.setText(Html.fromHtml(jiaoAnInfo.getMiaoShu()));
		} else {
			tv_neirong.setText("");
		}
		// Fills one tag per label name, keeping the list order; SuoShuBiaoQianList must be
		// non-null.
		String[] tags = new String[jiaoAnInfo.getSuoShuBiaoQianList().size()];
		for (int i = 0; i < jiaoAnInfo.getSuoShuBiaoQianList().size(); i++) {

			tags[i] = jiaoAnInfo.getSuoShuBiaoQianList().get(i).getBiaoQianMingCheng();
		}
		tag_group.setTags(tags);
		if (result.getList() != null) {

			// The respondent line is filled only when both the name and the time are present.
			if (jiaoAnInfo.getShiJuanZuoDaRenName() != null && jiaoAnInfo.getShiJuanZuoDaShiJian() != null) {
				tv_respondents.setText(getResources().getString(R.string.datiren) + jiaoAnInfo.getShiJuanZuoDaRenName());
				tv_respondents_time.setText(DateTimeFormatUtil.getDefault(jiaoAnInfo.getShiJuanZuoDaShiJian()));

			}

			shiJuanId = jiaoAnInfo.getZiYuanId();
		}

		// mShiJuanTiMuListDetail is set here when present. The loop below iterates it, and
		// onActivityResult and toCalculateAnaserQuestion rely on it too.
		if (result.getShiJuanList() != null) {
			mShiJuanTiMuList = result.getShiJuanList();
			mShiJuanTiMuListDetail = result.getShiJuanList().getList();
			// Block totals are computed before the adapter is created, so the adapter sees them
			// from its first draw.
			initBlockScore(mShiJuanTiMuListDetail);
			// This fragment is set as the button listener, so taps arrive in onButtonClicked with
			// their positions.
			mXuanxiangAdapter = new DatikaAdapter(getActivity_(), mShiJuanTiMuListDetail, 1);
			mXuanxiangAdapter.setOnButtonClickListener(this);
			mListView.setAdapter(mXuanxiangAdapter);
		}

		// Works out a per-option state for display: correctness for types 0 and 1, answered or not
		// for the other types.
		if (mShiJuanTiMuListDetail != null)
		for (ShiJuanTiMuListDetail shiJuanTiMuListDetail : mShiJuanTiMuListDetail) {
			for (ShiJuanTiMuInfo shiJuanTiMuInfo : shiJuanTiMuListDetail.getXuanXiang()) {
				// Correctness needs an exact string match, so answer "A" against response "a"
				// counts as wrong; getAnswers must be non-null when there is a response.
				if (shiJuanTiMuInfo.getType() == 0 || shiJuanTiMuInfo.getType() == 1) {
					if (shiJuanTiMuInfo.getShiTiZuoDaNeiRong() != null) {

						if (shiJuanTiMuInfo.getAnswers().equals(shiJuanTiMuInfo.getShiTiZuoDaNeiRong())) {
							shiJuanTiMuInfo.setIsRight(true);
						} else {
							shiJuanTiMuInfo.setIsRight(false);
						}

					} else {
						shiJuanTiMuInfo.setIsRight(false);
					}
				} else {
					// A question counts as answered when any of its picture, voice or text
					// response is non-empty.
					if (TextUtils.isEmpty(shiJuanTiMuInfo.getShiTiZuoDaTuPian())
							&& TextUtils.isEmpty(shiJuanTiMuInfo.getShiTiZuoDaYuYin())
							&& TextUtils.isEmpty(shiJuanTiMuInfo.getShiTiZuoDaNeiRong())) {
						shiJuanTiMuInfo.setIsZuoDaGuo(false);
					} else {
						shiJuanTiMuInfo.setIsZuoDaGuo(true);
					}
				}
			}
		}
	}

	/**
	 * Sums ShiTiDeFen over each block's options into PaperBlocksScore. For example, 2 + 3 + 5
	 * gives 10.0, and an empty block gets 0.
	 */
	private void initBlockScore(List<ShiJuanTiMuListDetail> mShiJuanTiMuListDetail) {
		for (ShiJuanTiMuListDetail shiJuanTiMuListDetail : mShiJuanTiMuListDetail) {
			int j = shiJuanTiMuListDetail.getXuanXiang().size();
			double blockScore = 0;
			for (int i = 0; i < j; i++) {
				blockScore += shiJuanTiMuListDetail.getXuanXiang().get(i).getShiTiDeFen();
			}
			shiJuanTiMuListDetail.setPaperBlocksScore(blockScore);
		}
	}

	@Override
	public void onButtonClicked(int positionOnGridView) {

	}

	/**
	 * Opens the detail screen at totalPosition with the current answers (possibly null), mode,
	 * status 1 and hide flags. Request 1000 returns in onActivityResult's answer branch.
	 */
	@Override
	public void onButtonClicked(int positionOfListView, int positionOnGridView, int totalPosition) {

		startActivityForResult(
				new Intent(getActivity_(), ShijuanDatiActivity.class)
						.putExtra("ShiJuanTiMuList", mShiJuanTiMuList).putExtra("Current", totalPosition)
						.putExtra("DaAn", mDaans).putExtra("isChangeMode", isChangeMode)
						.putExtra("shiJuanDaTiZhuangTai", 1).putStringArrayListExtra("yingChangBiaoZhi", hidList),
				1000);

	}

	/**
	 * 关闭当前页面
	 */
	public void onBackPressed() {
		// Finishes the hosting activity rather than popping this fragment.
		getActivity_().finish();
	}

	/**
	 * Stores the mode and relabels the buttons at once; onCreateView calls it in scan mode before
	 * any data arrives.
	 */
	@Override
	public void switcherMode(boolean isChangeMode) {
		this.isChangeMode = isChangeMode;
		switchModePiGai();
	}

	/**
	 * Asks for confirmation first; only btn_2 goes on to qingKongShiJuan.
	 */
	@Override
	public void clearPaper(int qingKongBiaoZhi) {
		dialogHelper.showComfirm(getActivity_(), "", getResources().getString(R.string.sure_clear),
				getResources().getString(R.string.cancel), getResources().getString(R.string.sure),
				new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						switch (view.getId()) {
						case R.id.btn_2:
							qingKongShiJuan();
							break;

						default:
							break;
						}
					}
				});

	}

	@Override
	public void hindAnswer() {

	}

	/**
	 * The btn_commit label set here is also the condition that onClick checks, so the two strings
	 * must stay in step.
	 */
	public void switchModePiGai() {
		if (isChangeMode) {
			btn_pigai.setVisibility(View.VISIBLE);
			btn_commit.setText(getActivity_().getResources().getString(R.string.reward_read_paper));
		} else {
			btn_pigai.setVisibility(View.GONE);
			btn_commit.setText(getActivity_().getResources().getString(R.string.let_teacher_read_paper));
		}
	}

	public void clearSuccess(JSONObject result) {
	}

	private BaseInfo getResultInfo(String result) {

		return GsonUtils.json2Bean(result, BaseInfo.class);
	}

	/**
	 * Builds a text message whose body is the title, copies each non-null MyResc field as a string
	 * attribute, and addresses it to yongHuId. It returns as soon as sendMessage is called, before
	 * the send completes.
	 */
	public EMMessage sendMyMsgFriends(MyResc myResc, String yongHuId, String token) {
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		// 设置消息body
		TextMessageBody txtBody = new TextMessageBody(myResc.getZiYuanBiaoTi());
		message.addBody(txtBody);
		if (myResc.getJiaGe() != null) {
			message.setAttribute("jiaGe", myResc.getJiaGe() + "");
		}
		if (myResc.getMiaoShu() != null) {
			message.setAttribute("miaoShu", myResc.getMiaoShu() + "");
		}
		if (myResc.getNianJi() != null) {
			message.setAttribute("nianJi", myResc.getNianJi() + "");
		}
		if (myResc.getSize() != null) {
			message.setAttribute("size", myResc.getSize() + "");
		}

		if (myResc.getTuoZhanMing() != null) {
			message.setAttribute("tuoZhanMing", myResc.getTuoZhanMing() + "");
		}

		if (myResc.getWoDeZiYuanId() != null) {
			message.setAttribute("woDeZiYuanId", myResc.getWoDeZiYuanId() + "");
		}
		if (myResc.getWoDeZiYuanIdNew() != null) {
			message.setAttribute("woDeZiYuanIdNew", myResc.getWoDeZiYuanIdNew() + "");
		}
		if (myResc.getXueDuan() != null) {
			message.setAttribute("xueDuan", myResc.getXueDuan() + "");
		}
		if (myResc.getXueKe() != null) {
			message.setAttribute("xueKe", myResc.getXueKe() + "");
		}
		if (myResc.getZhangTai() != null) {
			message.setAttribute("zhangTai", myResc.getZhangTai() + "");
		}
		if (myResc.getZiYuanLeiXing() != null) {
			message.setAttribute("ziYuanLeiXing", myResc.getZiYuanLeiXing() + "");
		}

		if (myResc.getZiYuanBiaoTi() != null) {
			message.setAttribute("ziYuanBiaoTi", myResc.getZiYuanBiaoTi() + "");
		}
		if (myResc.getZiYuanTuPianUrl() != null) {

			message.setAttribute("ziYuanTuPianUrl", myResc.getZiYuanTuPianUrl() + "");
		}

		// Writes "1" whenever the status is non-null, whatever its value.
		if (myResc.getShiJuanDaTiZhuangTai() != null) {

			message.setAttribute("shiJuanDaTiZhuangTai", 1 + "");
		}

		// The receipt is the receiver's user id passed in by the caller.
		message.setReceipt(yongHuId);
		// 发送消息
		EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
			@Override
			public void onSuccess() {
			}

			@Override
			public void onProgress(int progress, String status) {

			}

			@Override
			public void onError(int code, String message) {

			}
		});

		return message;
	}

	/**
	 * Holds the sender id copied from the most recent successful sender lookup.
	 */
	private String faSongZheId = "";

	/**
	 * On code "1", copies the sender's id, nickname and avatar into myResc when isHuoQu is 0 or
	 * showFlag is 1; otherwise it falls back to otherReadWay. Any other code shows a toast.
	 */
	@Override
	public void huoQuShiJuanFaSongRenSuccess(String jsonObject) {
		HuoQuShiJuanFaSongEntity huoQuShiJuanFaSongEntity = GsonUtils.json2Bean(jsonObject,
				HuoQuShiJuanFaSongEntity.class);

		if (huoQuShiJuanFaSongEntity.getCode().equals("1")) {
			if (huoQuShiJuanFaSongEntity.getIsHuoQu() == 0) {
				myResc.setShiYongRenId(huoQuShiJuanFaSongEntity.getFaSongZheYongHuId());
				myResc.setShiYongRenNiCheng(huoQuShiJuanFaSongEntity.getFaSongZheYongHuNiCheng());
				myResc.setShiYongRenTouXiang(huoQuShiJuanFaSongEntity.getFaSongZheYongHuTouXiang());
				faSongZheId = huoQuShiJuanFaSongEntity.getFaSongZheYongHuId();
				setDaiPiGaiDialogDetail(myResc);

			} else if (!TextUtils.isEmpty(huoQuShiJuanFaSongEntity.getShowFlag() + "")
					&& huoQuShiJuanFaSongEntity.getShowFlag() == 1) {
				myResc.setShiYongRenId(huoQuShiJuanFaSongEntity.getFaSongZheYongHuId());
				myResc.setShiYongRenNiCheng(huoQuShiJuanFaSongEntity.getFaSongZheYongHuNiCheng());
				myResc.setShiYongRenTouXiang(huoQuShiJuanFaSongEntity.getFaSongZheYongHuTouXiang());
				faSongZheId = huoQuShiJuanFaSongEntity.getFaSongZheYongHuId();
				setDaiPiGaiDialogDetail(myResc);
			} else {
				// Neither condition matched, so only the answer status on myResc is set.
				otherReadWay();
			}
		} else {
			Toast.makeText(getActivity(), "获取试卷发送人失败", Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public void huoQuShiJuanFaSongRenFail() {
		Toast.makeText(getActivity(), "获取试卷发送人失败", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Parses "list" into MyResc objects, sends the first one to its receiver and then finishes the
	 * activity. A JSON error is printed and nothing is sent.
	 */
	@Override
	public void sendMessageSuccess(String jsonStr) {
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			if (jsonObject.optString("code").equals("1")) {
				JSONArray json = new JSONArray(jsonObject.optString("list"));
				myResrcess = new ArrayList<MyResc>();
				for (int i = 0; i < json.length(); i++) {
					MyResc myResc = new MyResc();
					JSONObject item = (JSONObject) json.get(i);
					// optString returns the text "null" for a JSON null, which is mapped to 0 for
					// xueDuan, nianJi and xueKe.
					if (item.optString("xueDuan").equalsIgnoreCase("null")) {
						myResc.setXueDuan(0);
					} else {
						myResc.setXueDuan(item.optInt("xueDuan"));
					}
					if (item.optString("nianJi").equalsIgnoreCase("null")) {
						myResc.setNianJi("0");
					} else {
						myResc.setNianJi(item.optInt("nianJi") + "");
					}
					if (item.optString("xueKe").equalsIgnoreCase("null")) {
						myResc.setXueKe(0);
					} else {
						myResc.setXueKe(item.optInt("xueKe"));
					}
					myResc.setJiaGe((float) item.optDouble("jiaGe"));
					myResc.setMiaoShu(item.optString("miaoShu"));
					myResc.setShiJuanDaTiZhuangTai(item.optInt("shiJuanDaTiZhuangTai"));
					myResc.setQunId(item.optString("qunId"));
					myResc.setZhangTai(item.optInt("zhangTai"));
					myResc.setFaSongLeiXing(item.optInt("faSongLeiXing"));
					myResc.setToken(item.optString("token"));
					myResc.setSize((float) item.optDouble("size"));
					myResc.setZiYuanTuPianUrl(item.optString("ziYuanTuPianUrl"));
					myResc.setTuoZhanMing(item.optString("tuoZhanMing"));
					myResc.setZiYuanLeiXing(item.optInt("ziYuanLeiXing"));
					myResc.setWoDeZiYuanId(item.optString("woDeZiYuanId"));
					myResc.setWoDeZiYuanIdNew(item.optString("woDeZiYuanIdNew"));
					myResc.setZiYuanBiaoTi(item.optString("ziYuanBiaoTi"));
					// The receiver id is read from the "jieShouYongHuMing" key.
					myResc.setJieShouYongHuId(item.optString("jieShouYongHuMing"));
					myResrcess.add(myResc);

				}
				// Only the first parsed item is sent; an empty list leaves the activity open.
				if (myResrcess != null && myResrcess.size() > 0) {
					sendMyMsgFriends(myResrcess.get(0), myResrcess.get(0).getJieShouYongHuId(), "");
					getActivity().finish();

				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows a toast only; the activity stays open.
	 */
	@Override
	public void sendMessageSFail() {
		Toast.makeText(getActivity(), "发送消息失败", Toast.LENGTH_SHORT).show();
	}

	// 更新成功后的回调
	@Override
	public void updateSuccess(String string) {

		// On code "1" it hides the update banner and asks the host MyResourceDetails_New to
		// reload; otherwise it shows the server's message.
		try {
			JSONObject jsonObject = new JSONObject(string);
			if (jsonObject.optString("code").equals("1")) {
				rl_res_update.setVisibility(View.GONE);

				((MyResourceDetails_New) getActivity()).getShijuanDada();

			} else {

				Toast.makeText(getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached after a parse error as well, so the progress bar is hidden in every case.
		progressbar.setVisibility(View.GONE);
	}

	/**
	 * Hides the progress bar and shows the update_error string.
	 */
	@Override
	public void updateFail(String string) {
		progressbar.setVisibility(View.GONE);
		Toast.makeText(getActivity(), getResources().getString(R.string.update_error), Toast.LENGTH_SHORT).show();
	}
}
