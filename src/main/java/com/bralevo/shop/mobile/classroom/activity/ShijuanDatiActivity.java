/*
 * Runs a paper-answering screen. It reads a question list and an answer state from the launching
 * Intent and builds one ViewPager page per question, alongside mDaans, a list with one answer
 * record per question at the same position. Question fragments report answers through the listener
 * callbacks, which update the matching mDaans record and its checked flag. The counts of checked
 * records drive the submit dialogs and the presenter's save call, whose result callbacks close the
 * screen. An optional paper audio clip gets a player bar that plays through a bound music service,
 * and sub-question audio pauses and later resumes it.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.adapter.ShijuanDatiAdapter;
import com.bralevo.shop.mobile.classroom.communication_module.bean.DialogHelper;
import com.bralevo.shop.mobile.classroom.domain.BaoCunChengGongEntity;
import com.bralevo.shop.mobile.classroom.domain.DatiXiangqingInfo;
import com.bralevo.shop.mobile.classroom.domain.MulChooseEntity;
import com.bralevo.shop.mobile.classroom.domain.RefreshShijuan;
import com.bralevo.shop.mobile.classroom.domain.RemMultTopicEntity;
import com.bralevo.shop.mobile.classroom.domain.ShiJuanTiMuInfo;
import com.bralevo.shop.mobile.classroom.domain.ShiJuanTiMuList;
import com.bralevo.shop.mobile.classroom.domain.ShiJuanTiMuListDetail;
import com.bralevo.shop.mobile.classroom.domain.UploadFileInfo;
import com.bralevo.shop.mobile.classroom.domain.XuanXiangInfo;
import com.bralevo.shop.mobile.classroom.fragment.ShijuanJiedatiFragment_new;
import com.bralevo.shop.mobile.classroom.fragment.ShijuanPanDuanTiFragment;
import com.bralevo.shop.mobile.classroom.fragment.ShijuanXuanzetiMulFragment;
import com.bralevo.shop.mobile.classroom.fragment.ShijuanXuanzetiSingleFragment;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.IShijuanBaseView;
import com.bralevo.shop.mobile.classroom.utils.IShowPictrue;
import com.bralevo.shop.mobile.classroom.utils.PaperTimer;
import com.bralevo.shop.mobile.classroom.utils.SharedPreferencesUtils;
import com.bralevo.shop.mobile.classroom.utils.SpannableUtils;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 试卷答题界面
 */

public class ShijuanDatiActivity extends UIFragmentActivity implements
		OnShijuanDatiFragmentInteractionListener, View.OnClickListener,
		DatiPopup.OnListPopupItemClickListener, SubTopicIsPlayingListener,
		ViewPager.OnPageChangeListener, TiMuPopup.TiHaoOnclickListener,IShowPictrue,IShijuanBaseView,PaperTimer.IPaperTaskListener{

	private static final String TAG = "ShijuanDatiActivity";

	/** 作业数据上传成功 **/
	public static final int COMMIT_SUCCESS = 0x37;
	
	ViewPager mViewpager;
	/**
	 * One answer record per question, in the same flattened order as the adapter pages and each
	 * fragment's timuPosition, so every callback indexes it by timuPosition. initWeiZuoDa keeps
	 * subList views of it, so its size must not change after that call.
	 */
	public ArrayList<DatiXiangqingInfo> mDaans;
	/**
	 * Paper audio path from the question list; when it is empty no player bar is shown, otherwise
	 * it is what onServiceConnected passes to mService.play.
	 */
	private String autoPath;
	private MusicPlayerServiceBinder mBinder;
	/**
	 * A non-null value means binding was already requested; bindMusicService returns early and
	 * onDestroy unbinds only in that case.
	 */
	private ServiceConnection mConnection;
	/**
	 * Becomes true only in onServiceConnected and false in onServiceDisconnected; pauseOrPlay and
	 * the seek-bar touch handlers do nothing while it is false.
	 */
	private boolean mBound;
	private MyMuicPlayService mService;
	/**
	 * Last value returned by the service; pauseOrPlay shows the play image for 0 and the pause
	 * image for 1, and leaves the icon unchanged for any other value.
	 */
	private int state;
	private int play_currenttime_;
	TextView tv_jindu;
	TextView tv_xiti;
	RelativeLayout play_messageend;
	TextView play_currenttime;
	SeekBar play_progress;
	TextView play_totaltime;
	ImageButton play_paused;
	Drawable pause_;
	Drawable play_;
	RelativeLayout rl_first_guide;
	LinearLayout rl_title;
	View title_line;

	RelativeLayout rl_top_bar;
	DatiPopup mDatiPopup;
	ShijuanDatiAdapter mAdapter;
	FragmentManager mFragmentManager;
	TiMuPopup tiMuPopup;
	private MediaPlayer mMediaPlayer;
	private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener;
	private UploadFileInfo file;
	// 子题音频是否正在播放
	public boolean ziTiIsPlaying = false;
	
	/**
	 * Created only when shiJuanDaTiZhuangTai is 0, so baoCunShiJuanZuoDa can reach it only in that
	 * state.
	 */
	IShiJuanPresenterImpl mIShiJuanPresenter;
	// 答题状态
	int shiJuanDaTiZhuangTai;
	String woDeZiYuanId;
	private String zuoDaShijian;
	
	private LinearLayout mTaskView;
	private TextView tv_papertime;

	private XuanXiangInfo infoTwo;
	private String shiTiId;

	/**
	 * Stays -1 when the extra is missing; 0 shows the task timer bar, registers with PaperTimer in
	 * onResume and changes which submit dialog is shown.
	 */
	private int from = -1;
	
	/**
	 * Message codes posted to mHandler by updatePaperTime and taskOrExamEnd; UPDATE_PAPER_TIME
	 * carries the seconds in arg1.
	 */
	private static final int UPDATE_PAPER_TIME = 3;
	private static final int TASK_TIME_END = 4;
	private static final int EXAM_TIME_END = 5;
	
	/**
	 * Set only when subIsPlaying paused the paper audio, so subIsPlayComplete resumes playback
	 * only if this screen paused it.
	 */
	private boolean recordMusicIsPausetoPlay;
	
	/**
	 * Built with the no-argument constructor while the activity is being created, so its messages
	 * run on that thread's looper whatever thread the timer calls from.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case UPDATE_PAPER_TIME:
				break;
			case TASK_TIME_END:
				break;

			case EXAM_TIME_END:
				break;

			}

		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shijuan_dati);
		// Must run before the from check below, which decides the layout of the title area.
		initParams();
		mViewpager = (ViewPager) findViewById(R.id.viewpager);
		rl_title=(LinearLayout) findViewById(R.id.rl_title_);
		title_line = findViewById(R.id.title_line);
		tv_jindu = (TextView) findViewById(R.id.tv_jindu);
		tv_xiti = (TextView) findViewById(R.id.tv_xiti);
		rl_first_guide = (RelativeLayout) findViewById(R.id.rl_first_guide);
		rl_top_bar = (RelativeLayout) findViewById(R.id.rl_top_bar);
		play_messageend = (RelativeLayout) findViewById(R.id.play_messageend);
		play_currenttime = (TextView) findViewById(R.id.play_currenttime);
		play_progress = (SeekBar) findViewById(R.id.play_progress);
		play_totaltime = (TextView) findViewById(R.id.play_totaltime);
		play_paused = (ImageButton) findViewById(R.id.play_paused);
		mTaskView = (LinearLayout) findViewById(R.id.task_view_layout);
		tv_papertime = (TextView) findViewById(R.id.paper_time);
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// With from equal to 0 the task bar and divider are shown and the title gets a top margin;
		// otherwise both are hidden and the spacing moves to bottom padding.
		if (from == 0) {
			mTaskView.setVisibility(View.VISIBLE);
			rl_title.setPadding(0, 0, 0, 0);
			params.setMargins(0, (int) getResources().getDimension(R.dimen.dp_10), 0, 0);
			rl_title.setLayoutParams(params);
			title_line.setVisibility(View.VISIBLE);
		} else {
			mTaskView.setVisibility(View.GONE);
			params.setMargins(0, 0, 0, 0);
			rl_title.setLayoutParams(params);
			rl_title.setPadding(0, 0, 0, (int) getResources()
					.getDimension(R.dimen.dp_5));
			title_line.setVisibility(View.GONE);
		}

		tv_jindu.setOnClickListener(this);
		rl_first_guide.setOnClickListener(this);
		// Keeps two pages on each side of the current one alive, so nearby question fragments are
		// not destroyed while the user swipes.
		mViewpager.setOffscreenPageLimit(2);
		initDrawable();
		// Creates mOnSeekBarChangeListener, so the seek bar can only be wired after this call.
		initCtrol();
		init();

		play_progress.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
	}
	
	private void initParams() {
		Intent intent = getIntent();
		if (intent != null) {
			// init reads the same extra again later, with the same default of -1.
			from = intent.getIntExtra("from", -1);
		}
	}

	private void initDrawable() {
		// 暂停的图片
		pause_ = getResources().getDrawable(R.drawable.song_pause);
		// 播放的图片
		play_ = getResources().getDrawable(R.drawable.song_play);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void onBackPressed() {
		onInterceptBackPressed();
	}

	protected void onInterceptBackPressed() {
		Intent data = new Intent();
		// Hands the current answers back under "DaAn" with result code 1000; a caller that passes
		// them back under the same key gets them restored by init.
		data.putExtra("DaAn", mDaans);
		setResult(1000, data);
		mAdapter.clear();
		finish();
	}

	private void initCtrol() {
		// The first tap binds the service, and onServiceConnected starts playback; later taps only
		// toggle through pauseOrPlay.
		play_paused.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mService == null) {
					bindMusicService();
				} else {
					pauseOrPlay();
				}
				
			}
		});
		mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				seekBar.setProgress(progress);
				// Only user drags seek the service; progress set from code returns here without
				// seeking.
				if (mService == null || !fromUser)
					return;
				mService.skipToPoint(progress);
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				System.out.println("------>>onStartTrackingTouch");
				if (mService == null || !mBound)
					return;
				// The start and the stop of a drag each call changeState once, so a full drag
				// makes two calls and state keeps the value returned on release.
				state = mService.changeState();
			}
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				System.out.println("------>>onStopTrackingTouch");
				if (mService == null || !mBound)
					return;
				state = mService.changeState();
			}
		};
	}
	
	private void pauseOrPlay() {
		if (mBound) {
			state = mService.changeState();
			switch (state) {
			case 0:
				play_paused.setBackground(play_);
				break;
			case 1:
				play_paused.setBackground(pause_);
				break;
			}
		}
	}  


	private void init() {
		dialogHelper = new DialogHelper(this);
		dialogHelperProgress = new DialogHelper(this);

		// 是否展示引导页
		if (SharedPreferencesUtils.getBoolean(this, "IS_SHOW_GUAID", false)) {
			rl_first_guide.setVisibility(View.VISIBLE);
		} else {
			rl_first_guide.setVisibility(View.GONE);
		}

		// Page to open first, 0 when the extra is missing.
		int current = getIntent().getIntExtra("Current", 0);
		// The question list must be present, because getAudioPath is called on it just below and a
		// null value would throw a NullPointerException.
		mShiJuanTiMuList = (ShiJuanTiMuList) getIntent().getSerializableExtra(
				"ShiJuanTiMuList");
		shiJuanDaTiZhuangTai = getIntent().getIntExtra("shiJuanDaTiZhuangTai",
				0);

		isChangeMode = getIntent().getBooleanExtra("isChangeMode", false);
		hidList = getIntent().getStringArrayListExtra("yingChangBiaoZhi");

		woDeZiYuanId = getIntent().getStringExtra("woDeZiYuanId");

		zuoDaShijian = getIntent().getStringExtra("zuoDaShijian");
		from = getIntent().getIntExtra("from", -1);
		
		autoPath = mShiJuanTiMuList.getAudioPath();
		if (!TextUtils.isEmpty(autoPath)) {
			showMP3ToPlay();
		}
		mFragmentManager = getSupportFragmentManager();

		mAdapter = new ShijuanDatiAdapter(mFragmentManager);
		// The argument only sets the initial capacity; the list grows with one add per question in
		// the loops below.
		mDaans = new ArrayList<DatiXiangqingInfo>(mAdapter.getCount());
		final List<ShiJuanTiMuListDetail> list = mShiJuanTiMuList.getList();
		shiJuanTiMuListDetail = list;
		// 根据类型生成fragment
		int timuPosition = 0;
		if (shiJuanDaTiZhuangTai == 0) {
			for (ShiJuanTiMuListDetail item1 : list) {
				for (ShiJuanTiMuInfo item2 : item1.getXuanXiang()) {
					DatiXiangqingInfo daan = new DatiXiangqingInfo();
					daan.setType(item2.getType());
					daan.setExerciseId(item2.getExerciseId());
					daan.setShiFouYouZiTi(item2.getShiFouYouZiTi());
					daan.setScore(item2.getScore());
					mDaans.add(daan);
					// Type codes: 0 single choice, 1 multiple choice, 2 true/false and 3 written
					// answer. A type outside 0 to 3 still gets an answer record but no page.
					if (item2.getType() == 0) {
						mAdapter.addFragment(ShijuanXuanzetiSingleFragment
								.newInstance(item2, timuPosition, 4,
										isChangeMode, shiJuanDaTiZhuangTai,
										hidList), item2.getTypeName(),
								item2.getScore());
					} else if (item2.getType() == 1) {
						// 多选题
						mAdapter.addFragment(ShijuanXuanzetiMulFragment
								.newInstance(item2, timuPosition, 4,
										isChangeMode, shiJuanDaTiZhuangTai),
								item2.getTypeName(), item2.getScore());
					} else if (item2.getType() == 2) {
						// 判断题
						mAdapter.addFragment(ShijuanPanDuanTiFragment
								.newInstance(item2, timuPosition, 4,
										isChangeMode, shiJuanDaTiZhuangTai),
								item2.getTypeName(), item2.getScore());
					} else if (item2.getType() == 3) {
						// 解答题
						mAdapter.addFragment(ShijuanJiedatiFragment_new
								.newInstance(item2, timuPosition, 4,
										isChangeMode, shiJuanDaTiZhuangTai,
										hidList), item2.getTypeName(),
								item2.getScore());
					}
					timuPosition++;
				}
			}

		} else if (shiJuanDaTiZhuangTai == 1) {
			timuPosition = 0;
			for (ShiJuanTiMuListDetail item1 : list) {
				for (ShiJuanTiMuInfo item2 : item1.getXuanXiang()) {
					DatiXiangqingInfo daan = new DatiXiangqingInfo();
					daan.setType(item2.getType());
					daan.setExerciseId(item2.getExerciseId());
					daan.setScore(item2.getScore());
					daan.setShiFouYouZiTi(item2.getShiFouYouZiTi());
					mDaans.add(daan);
					if (item2.getType() == 0) {
						daan.setShiTiDeFne(item2.getShiTiDeFen());
						mAdapter.addFragment(ShijuanXuanzetiSingleFragment
								.newInstance(item2, timuPosition, 4,
										isChangeMode, shiJuanDaTiZhuangTai,
										hidList), item2.getTypeName(),
								item2.getScore());
					} else if (item2.getType() == 1) {
						daan.setShiTiDeFne(item2.getShiTiDeFen());
						// 多选题
						mAdapter.addFragment(ShijuanXuanzetiMulFragment
								.newInstance(item2, timuPosition, 4,
										isChangeMode, shiJuanDaTiZhuangTai),
								item2.getTypeName(), item2.getScore());
					} else if (item2.getType() == 2) {
						daan.setShiTiDeFne(0d);
						// 判断题
						mAdapter.addFragment(ShijuanPanDuanTiFragment
								.newInstance(item2, timuPosition, 4,
										isChangeMode, shiJuanDaTiZhuangTai),
								item2.getTypeName(), item2.getScore());
					} else if (item2.getType() == 3) {
						daan.setShiTiDeFne(0d);
						// 解答题
						mAdapter.addFragment(ShijuanJiedatiFragment_new
								.newInstance(item2, timuPosition, 4,
										isChangeMode, shiJuanDaTiZhuangTai,
										hidList), item2.getTypeName(),
								item2.getScore());
					}
					timuPosition++;
				}
			}

		} else if (shiJuanDaTiZhuangTai == 2) {
			timuPosition = 0;
			for (ShiJuanTiMuListDetail item1 : list) {
				for (ShiJuanTiMuInfo item2 : item1.getXuanXiang()) {
					DatiXiangqingInfo daan = new DatiXiangqingInfo();
					daan.setType(item2.getType());
					daan.setExerciseId(item2.getExerciseId());

					daan.setShiFouYouZiTi(item2.getShiFouYouZiTi());
					daan.setScore(item2.getScore());
					mDaans.add(daan);
					if (item2.getType() == 0) {
						mAdapter.addFragment(ShijuanXuanzetiSingleFragment
								.newInstance(item2, timuPosition, 4,
										isChangeMode, shiJuanDaTiZhuangTai,
										hidList), item2.getTypeName(),
								item2.getScore());
					} else if (item2.getType() == 1) {
						// 多选题
						mAdapter.addFragment(ShijuanXuanzetiMulFragment
								.newInstance(item2, timuPosition, 4,
										isChangeMode, shiJuanDaTiZhuangTai),
								item2.getTypeName(), item2.getScore());
					} else if (item2.getType() == 2) {
						// 判断题
						mAdapter.addFragment(ShijuanPanDuanTiFragment
								.newInstance(item2, timuPosition, 4,
										isChangeMode, shiJuanDaTiZhuangTai),
								item2.getTypeName(), item2.getScore());
					} else if (item2.getType() == 3) {
						// 解答题
						mAdapter.addFragment(ShijuanJiedatiFragment_new
								.newInstance(item2, timuPosition, 4,
										isChangeMode, shiJuanDaTiZhuangTai,
										hidList), item2.getTypeName(),
								item2.getScore());
					}
					timuPosition++;
				}
			}
		}

		// A passed answer list replaces the freshly built records, so it must have the same length
		// and order as the pages, since the callbacks index it by timuPosition.
		if (getIntent().hasExtra("DaAn")) {
			if (getIntent().getSerializableExtra("DaAn") != null) {
				mDaans.clear();
				mDaans.addAll((List<DatiXiangqingInfo>) getIntent()
						.getSerializableExtra("DaAn"));
			}
		}

		mViewpager.setAdapter(mAdapter);
		// Read before setCurrentItem, so this is 0 here and the first header shows progress 1.
		viewpagerCurrent=mViewpager.getCurrentItem();
		// Receives mDaans, which it uses to draw the question-number grid.
		tiMuPopup = new TiMuPopup(this, rl_top_bar, mDaans, null, 4);
		DatiPopup.Builder builder = new DatiPopup.Builder(this);
		// One selector item per page, labelled from 1; for example, with 5 pages the labels are
		// "1" to "5".
		for (int i = 0; i < mAdapter.getCount(); i++) {
			builder.addItem(i, "" + (i + 1));
		}

		mDatiPopup = builder.build();
		mDatiPopup.setOnListPopupItemClickListener(this);
		mDatiPopup.setSelection(current);

		initLeixingAndJindu(mAdapter.getPageTitle(current).toString(),
				mAdapter.getPageScore(current) + "分", "" + (viewpagerCurrent + 1),
				"" + mAdapter.getCount());

		// The listener is added before setCurrentItem, so a start page other than 0 fires
		// onPageSelected, which rewrites the header with the right index.
		mViewpager.addOnPageChangeListener(this);
		mViewpager.setCurrentItem(current);
		// Runs after the "DaAn" restore, so the question objects are linked to the restored
		// records.
		if (shiJuanDaTiZhuangTai==0) {
			mIShiJuanPresenter=new IShiJuanPresenterImpl(this, IShiJuanPresenterImpl.SHITIYEMIANBAOCUNDAAN);
			initWeiZuoDa();
		}

	}
	
	private void showMP3ToPlay() {
		play_messageend.setVisibility(View.VISIBLE);
		// This player is never started in the shown code; it only supplies the total-time label,
		// and playback goes through the bound service.
		mMediaPlayer = new MediaPlayer();
		mMediaPlayer.reset();
		try {
			mMediaPlayer.setDataSource(autoPath);
			mMediaPlayer.prepare();
		} catch (Exception e) {
			e.printStackTrace();
		}
		mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			
			@Override
			public void onPrepared(MediaPlayer mp) {
				// Milliseconds become a zero-padded mm:ss text; for example, 125000 ms is 125 s,
				// which is 2 min 5 s and shows as "02:05", while 6000 s shows as "100:00".
				int totalTime = mMediaPlayer.getDuration() / 1000;
				int minutes = totalTime / 60;
				int seconds = totalTime % 60;
				String totalTimeStr = "";
				if (minutes >= 10 && seconds >= 10) {
					totalTimeStr = minutes + ":" + seconds;
				} else if (minutes >= 10 && seconds < 10) {
					totalTimeStr = minutes + ":0" + seconds;
				} else if (minutes < 10 && seconds >= 10) {
					totalTimeStr = "0" + minutes + ":" + seconds;
				} else {
					totalTimeStr = "0" + minutes + ":0" + seconds;
				}
				play_totaltime.setText(totalTimeStr);
			}
		});
	}

	/**
	 * Fills the question-type and progress format strings and colours the score and the current
	 * index red.
	 */
	private void initLeixingAndJindu(String leixing, String fenshu,
			String current, String total) {

		String dangqian_xiti = getResources().getString(R.string.dangqian_xiti);
		dangqian_xiti = String.format(dangqian_xiti, leixing, fenshu);
		// The span covers the first place where the value appears in the formatted text.
		int start = dangqian_xiti.indexOf(fenshu);
		int end = start + fenshu.length();
		SpannableString after = SpannableUtils.setTextForeground(
				dangqian_xiti, start, end,
				getResources().getColor(R.color.red_cd5825));
		tv_xiti.setText(after);

		String jindu = getResources().getString(R.string.jindu);
		jindu = String.format(jindu, current, total);
		start = jindu.indexOf(current);
		end = start + current.length();
		after = SpannableUtils.setTextForeground(jindu, start, end,
				getResources().getColor(R.color.red_cd5825));
		tv_jindu.setText(after);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_jindu:
			tiMuPopup.showPopupWindow();
			break;
		case R.id.rl_first_guide:
			// Stores false, so the guide stays hidden on later visits.
			SharedPreferencesUtils.putBoolean(this, "IS_SHOW_GUAID", false);
			rl_first_guide.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(int tag, int position) {
		// Jumps to the tapped page; the selector marker is also updated by onPageSelected.
		mDatiPopup.setSelection(position);
		mDatiPopup.dismiss();
		mViewpager.setCurrentItem(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Keeps the header, the selector and viewpagerCurrent in step with every page change,
		// whether the user swiped or the code called setCurrentItem.
		viewpagerCurrent=position;
		mDatiPopup.setSelection(position);
		initLeixingAndJindu(mAdapter.getPageTitle(position).toString(),
				mAdapter.getPageScore(position) + "分", "" + (position + 1),
				"" + mAdapter.getCount());

	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
	int viewpagerCurrent;

	@Override
	public void onXuanZeTiMulDone(String leixing, double score, int current,
			int total, List<MulChooseEntity> chooses, int timuPosition,
			ShiJuanTiMuInfo shiJuanTiMuInfo) {
		viewpagerCurrent=mViewpager.getCurrentItem();
		DatiXiangqingInfo daan = mDaans.get(timuPosition);
		daan.setScore(shiJuanTiMuInfo.getScore());
		daan.setExerciseId(shiJuanTiMuInfo.getExerciseId());
		daan.setXuanxiang(chooses);
		String mulDaAn = "";
		for (MulChooseEntity mulChooseEntity : daan.getXuanxiang()) {
			if (mulChooseEntity.isChecked())
				mulDaAn += mulChooseEntity.getDaanStr() + ";";
		}
		if (mulDaAn.length() > 0) {
			daan.setJieda(mulDaAn.substring(0, mulDaAn.length() - 1));
			daan.setChecked(true);
		}else{
			daan.setChecked(false);
		}
	}

	@Override
	public void onXuanZeTiDone(String leixing, double score, int current,
			int total, int xuanxiang, String daanStr, int timuPosition, ShiJuanTiMuInfo shiJuanTiMuInfo) {
		viewpagerCurrent=mViewpager.getCurrentItem();
		DatiXiangqingInfo daan = mDaans.get(timuPosition);
		daan.setChecked(true);
		daan.setExerciseId(shiJuanTiMuInfo.getExerciseId());
		daan.setScore(shiJuanTiMuInfo.getScore());
		daan.setJieda(daanStr);
		List<MulChooseEntity> xuangxiang = new ArrayList<MulChooseEntity>(1);
		MulChooseEntity danxuan = new MulChooseEntity(xuanxiang, daanStr, true);
		xuangxiang.add(danxuan);
		daan.setXuanxiang(xuangxiang);
	}

	@Override
	public void onJieDaDone(String leixing, double score, int current,
			int total, String daanStr, List<String> images, String voicePath, ShiJuanTiMuInfo shiJuanTiMuInfo, int timuPosition,
			Float piGaiScore, long recordSecond) {

		if (shiJuanDaTiZhuangTai == 0) {
			viewpagerCurrent=mViewpager.getCurrentItem();
			// 没做过
			DatiXiangqingInfo daan = mDaans.get(timuPosition);
			daan.setExerciseId(shiJuanTiMuInfo.getExerciseId());
			daan.setScore(shiJuanTiMuInfo.getScore());
			daan.setImgs(images);
			daan.setVoice(voicePath);
			daan.setJieda(daanStr);
			// A recordSecond of 0 or less keeps the earlier stored duration.
			if (recordSecond > 0) {
				daan.setRecordSecond(recordSecond);
			}
			// In state 0, daanStr must be non-null because its length is read without a check;
			// text, any image or any voice path counts as answered.
			if (daanStr.length() > 0 || daan.getImgs() != null
					&& daan.getImgs().size() > 0 || daan.getVoice() != null
					&& daan.getVoice().length() > 0) {
				daan.setChecked(true);
			} else {
				daan.setChecked(false);
			}

		} else if (shiJuanDaTiZhuangTai == 1) {
			viewpagerCurrent=mViewpager.getCurrentItem();
			DatiXiangqingInfo daan = mDaans.get(timuPosition);
			daan.setExerciseId(shiJuanTiMuInfo.getExerciseId());
			daan.setScore(shiJuanTiMuInfo.getScore());
			daan.setImgs(images);
			daan.setVoice(voicePath);
			daan.setJieda(daanStr);
			if (recordSecond > 0) {
				daan.setRecordSecond(recordSecond);
			}
			// 批阅后的分数
			if (piGaiScore != null) {
				// A null piGaiScore also clears an earlier correction score.
				daan.setPiGaiScore(piGaiScore);
			} else {
				daan.setPiGaiScore(null);
			}

			if (recordSecond > 0) {
				daan.setRecordSecond(recordSecond);
			}
			// In state 1 a correction score alone also marks the question as answered, even
			// without text, images or voice.
			if (piGaiScore != null || daanStr != null && daanStr.length() > 0
					|| daan.getImgs() != null && daan.getImgs().size() > 0
					|| daan.getVoice() != null && daan.getVoice().length() > 0) {
				daan.setChecked(true);
			} else {
				daan.setChecked(false);
			}
		}
	}

	/** 要根据自作答态处理答题情况 */
	@Override
	public void onSingle_Mulit_ShotAnser_Judge(
			List<RemMultTopicEntity> multList, int timuPosition) {
		viewpagerCurrent=mViewpager.getCurrentItem();
		// 当前的
		DatiXiangqingInfo daan = mDaans.get(timuPosition);
		daan.setMultList(multList);
		
		// The flag is reset first, so it ends true only if a sub-item below qualifies; in state 1
		// any question type other than 3 stays false.
		daan.setChecked(false);
		if (shiJuanDaTiZhuangTai == 0) {
			for (RemMultTopicEntity remMultTopicEntity : multList) {
				// Any written text, image, pending image, voice, pending voice or score in any
				// sub-item marks the whole question as answered.
				if (!TextUtils.isEmpty(remMultTopicEntity.getZiTiZuoDaNeiRong())
						|| (remMultTopicEntity.mImgs != null && remMultTopicEntity.mImgs
								.size() > 0)
						|| (remMultTopicEntity.mImgs_waite_correct != null && remMultTopicEntity.mImgs_waite_correct
								.size() > 0)
						|| !TextUtils
								.isEmpty(remMultTopicEntity.getVoicePath())
						|| !TextUtils.isEmpty(remMultTopicEntity
								.getVoicePath_waite_correct())
						|| remMultTopicEntity.getZiTiDeFen() != null) {
					daan.setChecked(true);
					break;
				}

			}
		} else if (shiJuanDaTiZhuangTai == 1) {
			if (mDaans.get(timuPosition).getType() == 3) {
				// 解答题只要有一个小题作过，就算作过
				for (RemMultTopicEntity remMultTopicEntity : multList) {
					// 有批阅文字、批阅图片、批阅语音或得分，都判断作过
					if (!TextUtils
							.isEmpty(remMultTopicEntity.getZiTiPiYueNeiRong())
							|| (remMultTopicEntity.mImgs_waite_correct != null && remMultTopicEntity.mImgs_waite_correct
									.size() > 0)
							|| !TextUtils.isEmpty(remMultTopicEntity
									.getVoicePath_waite_correct())
							|| remMultTopicEntity.getZiTiDeFen() != null) {
						daan.setChecked(true);
						break;
					}

				}
			}
		}

	}

	@Override
	public void onClickPosition(int positon) {
		mViewpager.setCurrentItem(positon);
	}

	boolean isChangeMode;

	List<List<DatiXiangqingInfo>> mDaansSameToShiJuanTiMuListDetail;
	ArrayList<String> hidList;

	List<ShiJuanTiMuListDetail> shiJuanTiMuListDetail;

	ShiJuanTiMuList mShiJuanTiMuList;

	/**
	 * Splits mDaans into one subList view per section using the section sizes; sizes 3 and 2 give
	 * the views [0,3) and [3,5). Each question object then gets its record as extra and a copy of
	 * its checked flag. mDaans must hold at least as many entries as the sections' total, or
	 * subList throws IndexOutOfBoundsException.
	 */
	public void initWeiZuoDa() {

		// 按大题拆分答案列表
		mDaansSameToShiJuanTiMuListDetail = new ArrayList<List<DatiXiangqingInfo>>(
				shiJuanTiMuListDetail.size());
		int[] itemPerCount = new int[shiJuanTiMuListDetail.size()];
		for (int i = 0; i < itemPerCount.length; i++) {
			itemPerCount[i] = shiJuanTiMuListDetail.get(i).getXuanXiang()
					.size();
		}
		for (int i = 0, start = 0, end = 0; i < itemPerCount.length; i++) {
			end += itemPerCount[i];
			List<DatiXiangqingInfo> tmp = mDaans.subList(start, end);
			mDaansSameToShiJuanTiMuListDetail.add(tmp);
			start = end;
		}

		for (int i = 0; i < mDaansSameToShiJuanTiMuListDetail.size(); i++) {
			for (int j = 0; j < mDaansSameToShiJuanTiMuListDetail.get(i).size(); j++) {
				shiJuanTiMuListDetail.get(i).getXuanXiang().get(j)
						.setExtra(mDaansSameToShiJuanTiMuListDetail.get(i)
								.get(j));

				// The checked flag is copied once here; later answers change the linked record but
				// not this copied value.
				shiJuanTiMuListDetail
						.get(i)
						.getXuanXiang()
						.get(j)
						.setChecked(
								mDaansSameToShiJuanTiMuListDetail.get(i).get(j)
										.isChecked());
			}
		}

	}

	/**
	 * Shared result array; each call to toCalculateAnaserQuestion overwrites it, so a caller
	 * holding an earlier result sees the new counts.
	 */
	int[] zuoda_weizuoda = new int[2];
	List<UploadFileInfo> files=new ArrayList<UploadFileInfo>();

	/***
	 * 作答情况
	 * 
	 * @return [已作答数, 未作答数]
	 */
	public int[] toCalculateAnaserQuestion() {
		if (mDaans == null) {
			zuoda_weizuoda[0] = 0;
			zuoda_weizuoda[1] = 0;
			return zuoda_weizuoda;
		} else {
			int yiDaTi = 0;
			int weiDaTi = 0;

			for (DatiXiangqingInfo daan : mDaans) {
				if (daan.isChecked()) {
					yiDaTi++;
				} else {
					weiDaTi++;
				}
			}
			zuoda_weizuoda[0] = yiDaTi;
			zuoda_weizuoda[1] = weiDaTi;
			return zuoda_weizuoda;

		}
	}
	

	DialogHelper dialogHelperProgress;
	DialogHelper dialogHelper;

	/**
	 * Branches are tested in order: from equal to 0 with unanswered questions; nothing answered;
	 * everything answered; some unanswered. For example, with from equal to 1 and counts [3, 2]
	 * the dialog reads "还有2题未作答". The confirm button, btn_2, triggers the save, except in the
	 * nothing-answered dialog, where it saves only when from is 0.
	 */
	void onRightButtonTextClick() {

		int[] datiArray = toCalculateAnaserQuestion();

		if (from == 0 && (datiArray[1] != 0)) {
			dialogHelper.showComfirm(
					this,
					"",
					"您还未完成试卷，确定交卷吗啊？",
					getResources().getString(R.string.cancel),
					getResources().getString(R.string.sure),new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							switch (v.getId()) {
							case R.id.btn_2:
							baoCunShiJuanZuoDa();
								break;

							default:
								break;
							}
							
						}
					});
		} else if (datiArray[0] == 0) {
			dialogHelper.showComfirm(
					this,
					"",
					"你还没作答任何试题哦！",
					getResources().getString(R.string.cancel),
					getResources().getString(R.string.sure),new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							switch (v.getId()) {
							case R.id.btn_2:
							if (from == 0) {
							baoCunShiJuanZuoDa();
							}
								break;

							default:
								break;
							}
							
						}
					});
		} else if (datiArray[1] == 0) {

			dialogHelper.showComfirm(
					this,
					"",
					 "确认交卷?" ,
					getResources().getString(R.string.cancel),
					getResources().getString(R.string.sure),new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							switch (v.getId()) {
							case R.id.btn_2:
							baoCunShiJuanZuoDa();
								break;

							default:
								break;
							}
							
						}
					});
		} else if (datiArray[1] != 0) {

			dialogHelper.showComfirm(
					this,
					"",
					 "还有"+datiArray[1]+"题未作答,确认交卷?" ,
					getResources().getString(R.string.cancel),
					getResources().getString(R.string.sure),new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							switch (v.getId()) {
							case R.id.btn_2:
							baoCunShiJuanZuoDa();
								break;

							default:
								break;
							}
							
						}
					});
		}
	}

	/**
	 * Needs the presenter, which exists only in state 0.
	 */
	private void baoCunShiJuanZuoDa() {
		
		mIShiJuanPresenter.baoCunShiJuanZuoDa(this, woDeZiYuanId, mDaans,zuoDaShijian,from);

	}


	@Override
	public void baoCunShiTiZuoDaResult(String result) {

	}


	@Override
	public void baoCunShiTiZuoDaError(String error) {
		
	}


	@Override
	public void baoCunShiJuanZuoDaResult(String result) {
		dialogHelperProgress.dismissProgressDialog();
		// Only code "1" closes the screen: it posts RefreshShijuan, returns the parsed entity with
		// COMMIT_SUCCESS and finishes; any other code only shows the server message.
		BaoCunChengGongEntity baoCunChengGongEntity=GsonUtils.json2Bean(result, BaoCunChengGongEntity.class);
		showToast(baoCunChengGongEntity.getMessage());
		if (baoCunChengGongEntity.getCode().equals("1")) {
			EventBus.getDefault().post(new RefreshShijuan(true));
			Intent intent=new Intent();
			intent.putExtra("baoCunChengGongEntity",baoCunChengGongEntity);
			
			setResult(COMMIT_SUCCESS, intent);
			
			finish();
		}
		
	}


	@Override
	public void baoCunShiJuanTiZuoDaError(String error) {
		// A failed save keeps the screen open with the answers unchanged, so the user can submit
		// again.
		dialogHelperProgress.dismissProgressDialog();
		showToast("保存失败");
		
	}


	@Override
	public void baoCunShiJuanTiZuoDaError() {
		dialogHelperProgress.dismissProgressDialog();
		showToast("保存失败");
	}

	/**
	 * 绑定service
	 */
	public void bindMusicService() {
		// Only the first call creates a connection. onDestroy unbinds the one stored in
		// mConnection.
		if (mConnection != null)
			return;
		defineServiceConnection();
		Intent intent = new Intent(this, MyMuicPlayService.class);
		intent.putExtra("ACTIVITY_INDENTIFY", 2);
		// BIND_AUTO_CREATE starts the service if it is not already running.
		bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
	}
	
	private void defineServiceConnection() {
		// On connect, the callback object below keeps the time labels and the play/pause icon in
		// step with the service.
		mConnection = new ServiceConnection() {

			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				mBinder = (MusicPlayerServiceBinder) service;
				mService = mBinder.getService(new MusicPlayerServiceBinderCallBack() {
					
					@Override
					public void setMusicTitle(String title) {
					}
					
					@Override
					public void setMusicArtist(String artist) {
					}
					
					@Override
					public void setMusicAlbum(String album) {
					}
					
					@Override
					public void setTotalTime(String time) {
						if (play_totaltime != null) {
							play_totaltime.setText(time);
						}
					}
					
					@Override
					public void setCurrentTime(String time, int haoMiao) {
						if (play_currenttime != null) {
							play_currenttime_ = haoMiao;
							play_currenttime.setText(time);
						}
					}
					
					@Override
					public void setAlbumCover(int songId, int albumId) {
					}

					@Override
					public void setImagePlay() {
						if (play_paused != null) {
							play_paused.setBackground(play_);
						}
					}

					@Override
					public void setImagePaused() {
						if (play_paused != null) {
							play_paused.setBackground(pause_);
						}
					}
				});
				// The seek bar is registered and mBound set before play, so progress updates and
				// the toggle handlers work as soon as playback starts.
				state = mService.getState();
				mService.registerSeekBar(play_progress);
				mBound = true;
				// Playback starts only here, which is why the first tap of the play button starts
				// the audio.
				mService.play(autoPath);
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
				// mService and mConnection are kept, so later taps go to pauseOrPlay, which does
				// nothing while mBound is false, and no rebind happens.
				mBound = false;
			}
		};
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unbinds only when a connection was requested, since unbinding a connection that was
		// never bound is not allowed.
		if (mConnection != null)
			unbindService(mConnection);
		
		// Stops, resets and releases the duration-only player so its native resources are freed.
		if (mMediaPlayer != null) {
			mMediaPlayer.stop();
			mMediaPlayer.reset();
			mMediaPlayer.release();
		}
	}


	@Override
	public void subIsPlaying(boolean subisPlay) {
		ziTiIsPlaying = subisPlay;
		if (mService != null) {
			// 子题播放时暂停正在播放的试卷音频
			if (mService.state == 1) {
				pauseOrPlay();
				recordMusicIsPausetoPlay = true;
			}
		}
		
	}
	
	@Override
	public void subIsPlayComplete() {
		// Resumes the paper audio only if subIsPlaying paused it, then clears the flag, so a
		// second completion call does not toggle it again.
		ziTiIsPlaying = false;
		if (recordMusicIsPausetoPlay) {
			pauseOrPlay();
			recordMusicIsPausetoPlay = false;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Registers again on each resume, so the shared timer reports to this screen whenever it
		// is in front with from equal to 0.
		if (from == 0) {
			PaperTimer.getInstance().setListner(this);
		}
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}


	@Override
	public void ShowPictrue(String imgList) {
	}


	@Override
	public void updatePaperTime(int second) {
		if (mHandler != null) {
			// Sends the seconds through mHandler in arg1, so they are handled on the handler's
			// looper thread rather than the timer's calling thread.
			Message message = mHandler.obtainMessage(UPDATE_PAPER_TIME);
			message.arg1 = second;
			mHandler.sendMessage(message);
		}
	}


	@Override
	public void taskOrExamEnd(boolean isExamEnd) {
		if (mHandler != null) {
			// Maps the flag to a message code: true posts EXAM_TIME_END, false posts
			// TASK_TIME_END.
			if (isExamEnd) {
				// 比赛
				mHandler.sendEmptyMessage(EXAM_TIME_END);
			} else {
				// 任务
				mHandler.sendEmptyMessage(TASK_TIME_END);
			}
		}
	}

}
