/*
 * Edits the comma-separated tag list for one classroom field and saves it to the server. Intent
 * extras supply the title, hint, starting tags, maximum count and type; initView splits the tags
 * into mList_tag, and setTypeView draws each tag as a deletable chip. Tags come from the inline
 * field or from a dialog. The dialog's confirm saves at once, while the confirm action saves and
 * then closes. saveDate joins mList_tag, sends it under a key chosen by type, and on success posts
 * a ClassRoomDateBean event.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralevo.shop.mobile.classroom.adapter.KeTangTeSeAdapter;
import com.bralevo.shop.mobile.classroom.communication_module.bean.ClassRoomDateBean;
import com.bralevo.shop.mobile.classroom.communication_module.bean.CodeAndMsgBean;
import com.bralevo.shop.mobile.classroom.domain.KeTangTeSeBean;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.ui.XCFlowLayout;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** 课堂特色 */
public class KeTangTeSeActivity extends UIFragmentActivity {
	@BindView(R.id.tese_tishi)
	TextView mTeseTishi;
	@BindView(R.id.tese_grodview)
	GridView mTeseGrodview;
	@BindView(R.id.tese_add_tag_btn)
	Button mTeseAddTagBtn;
	String titleName;
	String tishiStr;
	@BindView(R.id.ll_back)
	LinearLayout mLl_back;
	@BindView(R.id.tv_title)
	TextView mTv_title;

	@BindView(R.id.fl_right)
	FrameLayout mFl_right;
	@BindView(R.id.tv_action)
	TextView mTv_right;
	@BindView(R.id.tv_count)
	TextView mTv_count;
	@BindView(R.id.xcf_tag)
	XCFlowLayout mXcf_tag;
	@BindView(R.id.et_tag)
	EditText mEt_tag;
	@BindView(R.id.btn_add)
	Button mBtn_add;

	/**
	 * The "USER" preferences supply the keTangId that saveDate sends.
	 */
	private SharedPreferences mSp;
	String tagStr;
	KeTangTeSeAdapter mKeTangTeSeAdapter;
	List<KeTangTeSeBean> mChangeList = new ArrayList<KeTangTeSeBean>();
	/**
	 * maxCount caps the number of tags; it defaults to 3 when the extra is absent.
	 */
	int maxCount;
	/**
	 * mList_tag holds the chips on screen and is the list saveDate uploads; it is separate from
	 * the adapter's list.
	 */
	private List<String> mList_tag;

	/**
	 * Type 3 or 4 decides which tag field saveDate sends; the default is -1.
	 */
	int type;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ketang_tese);
		// Binding must come first because the following calls use the bound fields.
		ButterKnife.bind(this);
		mSp = getSharedPreferences("USER", Context.MODE_PRIVATE);
		// initData must run before initView, because initView reads tagStr and setTypeView reads
		// maxCount.
		initData();
		initView();

		mTv_title.setText(titleName);
		mTeseTishi.setText(tishiStr);
		mKeTangTeSeAdapter = new KeTangTeSeAdapter(this, type);
		mTeseGrodview.setAdapter(mKeTangTeSeAdapter);
		mTeseGrodview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					final int position, long id) {
				// A long press clears the delete flag on every item and sets it only on the
				// pressed one, so at most one item is marked.
				mChangeList = mKeTangTeSeAdapter.getList();
				for (int mI = 0; mI < mChangeList.size(); mI++) {
					mChangeList.get(mI).setDel(false);
				}
				mChangeList.get(position).setDel(true);
				mKeTangTeSeAdapter.setList(mChangeList);

				// Returning false reports the long press as not consumed.
				return false;
			}

		});
		// The dialog is built once here, and each later show reuses it.
		iniePop();

	}

	AlertDialog baseDialog = null;
	EditText dialog_ktts_edittext;

	private void iniePop() {
		AlertDialog.Builder builder = new AlertDialog.Builder(KeTangTeSeActivity.this,
				AlertDialog.THEME_HOLO_LIGHT);

		View view = View.inflate(KeTangTeSeActivity.this,
				R.layout.ketang_tese_dialog, null);
		builder.setView(view);
		dialog_ktts_edittext = (EditText) view
				.findViewById(R.id.dialog_ktts_edittext);
		TextView textViewCanle = (TextView) view
				.findViewById(R.id.dialog_base_canle);
		TextView textViewSure = (TextView) view
				.findViewById(R.id.dialog_base_sure);

		textViewCanle.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						baseDialog.dismiss();
					}
				});
		textViewSure.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String str = dialog_ktts_edittext.getText().toString()
								.trim();
						// Empty or blank input shows a toast and leaves the dialog open.
						if (TextUtils.isEmpty(str)) {
							showToast("请输入标签内容");

						} else {
							baseDialog.dismiss();
							// A dialog tag is trimmed, added, drawn and saved right away, without
							// waiting for the confirm action.
							mList_tag.add(str);
							setTypeView(mList_tag);
							saveDate();
						}

					}
				});
		baseDialog = builder.create();
	}

	protected void initView() {
		mList_tag = new ArrayList<String>();
		mLl_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		if (!TextUtils.isEmpty(tagStr)) {

			if (tagStr.contains(",")) {
				// For example, "a,b" gives [a, b]; "a,b," also gives [a, b], because String.split
				// drops trailing empty strings.
				String[] str = tagStr.split(",");

				for (int mI = 0; mI < str.length; mI++) {
					mList_tag.add(str[mI]);

				}
			} else {

				mList_tag.add(tagStr);
			}
		}
		mFl_right.setVisibility(View.VISIBLE);
		mTv_right.setText("确定");
		setTypeView(mList_tag);

	}

	protected void initData() {
		titleName = getIntent().getStringExtra("titleName");
		tishiStr = getIntent().getStringExtra("tiShi");
		tagStr = getIntent().getStringExtra("tagStr");
		// Absent extras give a maxCount of 3 and a type of -1.
		maxCount = getIntent().getIntExtra("maxCount", 3);
		type = getIntent().getIntExtra("type", -1);
	}

	@OnClick({ R.id.tese_add_tag_btn, R.id.tv_action, R.id.btn_add })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tese_add_tag_btn:
			// This limit compares the adapter's list size, not mList_tag, with maxCount.
			if (mKeTangTeSeAdapter.getList().size() >= maxCount) {
				showToast("不能再添加了");
				return;
			}

			dialog_ktts_edittext.setText("");
			baseDialog.show();
			break;

		case R.id.btn_add:
			// With maxCount 3 and three chips, the add is refused and the toast reads
			// "最多只能添加3条标签".
			if (mList_tag.size() >= maxCount) {
				showToast("最多只能添加" + maxCount + "条标签");
				return;
			} else if (TextUtils.isEmpty(mEt_tag.getText())) {
				showToast("请输入标签内容");
				return;
			} else {
				// The text is stored without trimming; only an empty field is rejected.
				mList_tag.add(mEt_tag.getText().toString());
				mEt_tag.setText("");
				setTypeView(mList_tag);
			}

			break;
		case R.id.tv_action:
			// The activity finishes right after the request starts, without waiting for its
			// result.
			saveDate();
			finish();
			break;
		}
	}

	/**
	 * Joins the tags with commas: ["a","b"] gives "a,b" and an empty list gives "". leiXing is
	 * always sent, and a failure is shown as a toast.
	 */
	public void saveDate() {
		mChangeList = mKeTangTeSeAdapter.getList();
		String str = "";

		for (int mI = 0; mI < mList_tag.size(); mI++) {
			if (mI == 0) {
				str = mList_tag.get(mI);
			} else {
				str = str + "," + mList_tag.get(mI);
			}
		}
		RequestParams params = new RequestParams();

		params.put("keTangId", mSp.getString("keTangId", ""));
		params.put("leiXing", type);
		// Any type other than 3 or 4 sends only keTangId and leiXing, with no tag string.
		if (type == 3) {
			params.put("keTangJiaoXueTeSe", str);

		} else if (type == 4) {
			params.put("keTangFuWuTeSe", str);

		}
		HttpUtil.startHttp(this, HttpUtil.URL_XIUGAIKETANGZHUYEXINXI, params,
				new HttpUtil.HttpCallBack() {

					@Override
					public void onOk(JSONObject obj) {
						CodeAndMsgBean mCodeAndMsgBean = GsonUtils.json2Bean(
								obj.toString(), CodeAndMsgBean.class);
						// Only code "1" posts ClassRoomDateBean, which lets subscribers reload the
						// classroom data; other codes are ignored silently.
						if (mCodeAndMsgBean.getCode().equals("1")) {
							EventBus.getDefault().post(new ClassRoomDateBean());
						}
					}

					@Override
					public void onFail() {
						showToast("保存失败");
					}

				});
	}

	public void setTypeView(List<String> list) {
		// All chips are rebuilt on every call, and the counter shows size over maximum, for
		// example "2/3".
		mXcf_tag.removeAllViews();
		mTv_count.setText(list.size() + "/" + maxCount);
		ViewGroup.MarginLayoutParams slp = new ViewGroup.MarginLayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		slp.leftMargin = 0;
		slp.rightMargin = 0;
		slp.topMargin = 0;
		slp.bottomMargin = 0;
		for (int i = 0; i < list.size(); i++) {
			View mView = LayoutInflater.from(this).inflate(
					R.layout.tag_add_classroom, null);
			TextView mTv_tag = (TextView) mView.findViewById(R.id.tv_tag);
			// Each delete button captures its index at build time; redrawing after removal
			// renumbers the chips, so deleting "b" from [a, b, c] leaves [a, c] at indexes 0 and
			// 1.
			final int finalI = i;
			mView.findViewById(R.id.iv_del).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							mList_tag.remove(finalI);
							setTypeView(mList_tag);
						}
					});
			mTv_tag.setText(list.get(i));
			mXcf_tag.addView(mView, slp);
		}
	}
}
