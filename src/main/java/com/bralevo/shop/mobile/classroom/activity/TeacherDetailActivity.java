/*
 * Shows a teacher's profile page. onCreate reads the launching Intent's extras and binds the
 * header views, then getDataForNet posts the teacher id, current user id and device location. On a
 * success code, the header is filled from the first entry of the response and the tab content is
 * built. Three tabs share one content container: ChangTextImage recolours the tab bar, and
 * showFragmment lazily creates, hides and shows their fragments, tracked by currentIndex. newView
 * builds selectable grade-and-subject labels whose click decides, from per-mode prices,
 * teaching-point binding and live permission, which teaching modes appear. setSelectMode then
 * highlights one mode, and can enable confirmation only after a label has been chosen.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bralevo.shop.mobile.classroom.communication_module.fragment.ChengGongZiLiaoFragment2;
import com.bralevo.shop.mobile.classroom.ui.CircleImageView;
import com.bralevo.shop.mobile.classroom.communication_module.view.MyFlowLayout;
import com.bralevo.shop.mobile.classroom.fragment.KeChengZiLiaoFragment;
import com.bralevo.shop.mobile.classroom.fragment.TeacherZiLiaoFragment;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.NianJiXueKeUtil;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.FilterUtil;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements OnClickListener itself so the tab rows, avatar and other header views share one
 * onClick switch; the back row uses its own anonymous listener instead.
 */
public class TeacherDetailActivity extends UIFragmentActivity implements OnClickListener {

	private Intent intent;

	private RelativeLayout rl_fanhui;
	private ImageView img_ziliao;
	private ImageView img_kecheng;
	private ImageView img_anli;
	private TextView text_ziliao;
	private TextView text_kecheng;
	private TextView text_anli;
	private TextView text_des;
	/**
	 * Wrap-content layout params with a 10-pixel left margin, built once in onCreate.
	 */
	LinearLayout.LayoutParams item_layoutParams;
	private ImageView img_guanzhu;
	/**
	 * Parsed profile response; newView reads list.get(0) from it, so it must be loaded with a
	 * non-empty list before any label is built or clicked.
	 */
	TeacherZhuyeBean2 teacherZhuYeBean;

	private LinearLayout ll_class;
	private LinearLayout ll_video;
	private LinearLayout ll_teacher_go;
	private LinearLayout ll_student_go;


	private TextView tv_class;
	private TextView tv_video;
	private TextView tv_teacher_go;
	private TextView tv_student_go;
	private TextView tv_ketang_price;
	private TextView tv_video_price;
	private TextView tv_teacher_go_price;
	private TextView tv_student_go_price;
	private Button btn_add_friend;

	private CircleImageView ziliao_touxiang;
	private TextView ziliao_zhanghao;
	private ImageView img_beijing;
	private TextView text_jiaoling;
	private TextView text_xueduan_nianji_kemu;
	private TextView text_min_jiage;
	private RatingBar item_rating;
	private TextView text_xingxing;
	private TextView text_teacher;

	private android.app.AlertDialog alertDialog;
	private android.app.AlertDialog msgAlertDialog;

    private MyFlowLayout flowLayout;  
	private Button btn_ok;
	private PopupWindow mPopupWindow;
	private RelativeLayout rl_cancel;
    private TextView tv_leijikeshi_num;
    private TextView tv_liulang_num;
    private TextView tv_biji_num;
	/**
	 * Every label view built so far; a label click walks this list to turn all of them grey before
	 * highlighting the clicked one, keeping the selection exclusive.
	 */
	private List<View> mViews = new ArrayList<View>();
	private List<View> mClassViews = new ArrayList<View>(); 
	/**
	 * Chosen teaching mode: -1 for none, and 0 to 3 map to the classroom, video, teacher-goes and
	 * student-goes rows that setSelectMode highlights.
	 */
	private int mode = -1;
	/**
	 * Combined stage, grade and subject text of the chosen label, stored before the "不限" segments
	 * are stripped, so it can differ from what the label shows.
	 */
	private String mXueDuanNianJiXueKe;
	private String shouKeLeiXing;
	private String keChengDanJia;
	/**
	 * Tab bar colours: the selected one comes from the green resource, the unselected one is a
	 * fixed grey.
	 */
	private int select_color;
	private int un_select_color;
	/**
	 * Numeric stage, grade and subject codes of the chosen label, copied from its bean on
	 * selection.
	 */
	private int xueDuan;
	private int nianJi;
	private int xueKe;
	
	/**
	 * Teacher id from the Intent, sent as laoShiId in the profile request.
	 */
	public  String laoShiId;
	/**
	 * Filled from the response's xingMing after a successful load; null before then.
	 */
	public  String laoshiName;
	/**课程id*/
	String keTangId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_teacher_ziliao2);

		rl_fanhui=(RelativeLayout) findViewById(R.id.rl_fanhui);
		rl_fanhui.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Both rows route to this activity's shared onClick switch.
		findViewById(R.id.rl_biji).setOnClickListener(this);
		findViewById(R.id.btn_add_friend).setOnClickListener(this);
		btn_add_friend=(Button) findViewById(R.id.btn_add_friend);
		tv_liulang_num=(TextView) findViewById(R.id.tv_liulang_num);
		tv_leijikeshi_num=(TextView) findViewById(R.id.tv_leijikeshi_num);
		tv_biji_num=(TextView) findViewById(R.id.tv_biji_num);
		
		select_color=getResources().getColor(R.color.green);
		un_select_color=Color.parseColor("#666666");

		Intent intent = getIntent();
		laoShiId = intent.getStringExtra("laoShiId");
		dingDanId = intent.getStringExtra("dingDanId");
		keTangDaiJinQuanId = intent.getStringExtra("keTangDaiJinQuanId");
		yongHuDaiJinQuanId = intent.getStringExtra("yongHuDaiJinQuanId");
		
		keTangId=intent.getStringExtra("keTangId");
		// Missing numeric extras fall back to 0 or false.
		keTangDanJia= intent.getDoubleExtra("keTangDanJia",0);
		leiXing=getIntent().getIntExtra("leiXing",0);
		isVipPay=getIntent().getBooleanExtra("isVipPay",false);
		// The default passed is the field's own value, which is still 0.0 at this point because
		// nothing has assigned it yet.
		mianTiaoJian=getIntent().getDoubleExtra("mianTiaoJian",mianTiaoJian);
		mianZhi=getIntent().getDoubleExtra("mianZhi",0);

		changDiMing = intent.getStringExtra("changDiMing");
		
		keTangJinDu=intent.getDoubleExtra("keTangJinDu",0);
		keTangWeiDu=intent.getDoubleExtra("keTangWeiDu",0);
		
		tongyiqiangdan_dingDanId=intent.getStringExtra("tongyiqiangdan_dingDanId");
		
		// LayoutParams margins are in pixels, so the 10 does not scale with screen density.
		item_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		item_layoutParams.leftMargin=10;
		
		// initView runs first so every view the response handler writes into is already bound.
		initView();
		getDataForNet();
	}

	/**
	 * Binds the tab rows, header views and rating bar, and routes tab, more, follow and avatar
	 * clicks to onClick.
	 */
	private void initView() {

		findViewById(R.id.ll_ziliao).setOnClickListener(this);
		findViewById(R.id.ll_kecheng).setOnClickListener(this);
		findViewById(R.id.ll_anli).setOnClickListener(this);
		findViewById(R.id.img_gengduo).setOnClickListener(this);
		
		img_ziliao = (ImageView) findViewById(R.id.img_ziliao);
		img_kecheng = (ImageView) findViewById(R.id.img_kecheng);
		img_anli = (ImageView) findViewById(R.id.img_anli);
		text_ziliao = (TextView) findViewById(R.id.text_ziliao);
		text_kecheng = (TextView) findViewById(R.id.text_kecheng);
		text_anli = (TextView) findViewById(R.id.text_anli);
		text_teacher = (TextView) findViewById(R.id.text_teacher);

		ziliao_touxiang = (CircleImageView) findViewById(R.id.ziliao_touxiang);
		img_beijing = (ImageView) findViewById(R.id.img_beijing);
		ziliao_zhanghao = (TextView) findViewById(R.id.ziliao_zhanghao);
		text_jiaoling = (TextView) findViewById(R.id.text_jiaoling);
		text_xueduan_nianji_kemu = (TextView) findViewById(R.id.text_xueduan_nianji_kemu);
		text_min_jiage = (TextView) findViewById(R.id.text_min_jiage);
		text_des = (TextView) findViewById(R.id.text_des);
		item_rating = (RatingBar) findViewById(R.id.item_rating);
		text_xingxing = (TextView) findViewById(R.id.text_xingxing);

		img_guanzhu = (ImageView) findViewById(R.id.img_guanzhu);
		img_guanzhu.setOnClickListener(this);
		
		ziliao_touxiang.setOnClickListener(this);

	}

	/**
	 * Inflates one label for a subject entry. Position 0 is pre-selected and applies its prices
	 * immediately; other positions apply theirs only when clicked. Minimum width is a third of
	 * app.getWidth() less 40 in integer division, e.g. a width of 1080 gives 1040 / 3 = 346.
	 */
	private View newView(final TeacherKeMuShouKeFangShiBean.ListEntity bean,int pos) { 
		View view = View.inflate(TeacherDetailActivity.this, R.layout.view_label, null);  
		final TextView textView =  (TextView) view.findViewById(R.id.textView1); 
		
		textView.setMinWidth((app.getWidth()-40)/3);
		textView.setTextSize(13);
		textView.setBackgroundResource(R.drawable.cornor_biankuang_gray);
		
		
		// Each code is turned into text by NianJiXueKeUtil and the three parts are joined with no
		// separator; only the displayed copy drops the "不限" parts.
		String xueDuanText = NianJiXueKeUtil.xueDuan(TeacherDetailActivity.this,
				String.valueOf(bean.getXueDuan()));
		String nianJiText = NianJiXueKeUtil.nianJi(TeacherDetailActivity.this,
				String.valueOf(bean.getNianJi()));
		String xueKeText = NianJiXueKeUtil.xueKe(TeacherDetailActivity.this,
				String.valueOf(bean.getXueKe()));
		final String xueDuanNianJiXueKe=xueDuanText+nianJiText+xueKeText;
		textView.setText(xueDuanNianJiXueKe.replace("不限",""));
		view.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Turns every known label grey first, so only the clicked one ends up yellow.
				for (View view : mViews) {
					TextView textView2 = (TextView) view.findViewById(R.id.textView1);
					textView2.setBackgroundResource(R.drawable.cornor_biankuang_gray);
					textView2.setTextColor(getResources().getColor(R.color.center_gray));
				}
				textView.setBackgroundResource(R.drawable.cornor_biankuang_yellow);
				textView.setTextColor(getResources().getColor(R.color.support_yellow));
				
				
				// Clears any mode highlight left from the previous label, since the new subject
				// may offer different modes.
				ll_class.setBackgroundResource(R.drawable.cornor_biankuang_gray);
				ll_video.setBackgroundResource(R.drawable.cornor_biankuang_gray);
				ll_teacher_go.setBackgroundResource(R.drawable.cornor_biankuang_gray);
				ll_student_go.setBackgroundResource(R.drawable.cornor_biankuang_gray);
				
				tv_class.setTextColor(getResources().getColor(R.color.center_gray));
				tv_video.setTextColor(getResources().getColor(R.color.center_gray));
				tv_teacher_go.setTextColor(getResources().getColor(R.color.center_gray));
				tv_student_go.setTextColor(getResources().getColor(R.color.center_gray));
				
				tv_ketang_price.setTextColor(getResources().getColor(R.color.center_gray));
				tv_video_price.setTextColor(getResources().getColor(R.color.center_gray));
				tv_teacher_go_price.setTextColor(getResources().getColor(R.color.center_gray));
				tv_student_go_price.setTextColor(getResources().getColor(R.color.center_gray));
				// Confirmation stays off until setSelectMode picks a mode for this label.
				btn_ok.setEnabled(false);
				
				// A price of -1 means the mode is not offered for this subject; any other value is
				// shown after a ￥ sign.
				if (bean.getXieShangKeTangJiaGe() != -1) {
					ll_class.setVisibility(View.VISIBLE);
					tv_ketang_price.setText("￥"+String.valueOf(bean.getXieShangKeTangJiaGe()));
				}else{
					ll_class.setVisibility(View.GONE);
				}
				// With no bound teaching point (0), the classroom row is always hidden and video
				// needs a price and mZhiboInt of 1, while both home-visit rows follow their
				// prices. With one bound (1), video needs zhiBoQuanXian of 1 and a price, and both
				// home-visit rows are hidden. Any other value leaves only the classroom row as
				// decided above.
				if (teacherZhuYeBean.list.get(0).bangDingJiaoXueDian == 0) {
					/**0：没有绑定教学点*/
					ll_class.setVisibility(View.GONE);
					    if (bean.getShiPinJiaGe() != -1 && mZhiboInt==1 ) {
						ll_video.setVisibility(View.VISIBLE);
						tv_video_price.setText("￥"+String.valueOf(bean.getShiPinJiaGe()));
					}else{
						ll_video.setVisibility(View.GONE);
					}
					if (bean.getLaoShiShangMenJiaGe() != -1) {
						ll_teacher_go.setVisibility(View.VISIBLE);
						tv_teacher_go_price.setText("￥"+String.valueOf(bean.getLaoShiShangMenJiaGe()));
					}else{
						ll_teacher_go.setVisibility(View.GONE);
					}
					if (bean.getXueShengShangMenJiaGe() != -1) {
						ll_student_go.setVisibility(View.VISIBLE);
						tv_student_go_price.setText("￥"+String.valueOf(bean.getXueShengShangMenJiaGe()));
					}else{
						ll_student_go.setVisibility(View.GONE);
					}
				} else if (teacherZhuYeBean.list.get(0).bangDingJiaoXueDian == 1) {
					
					// Reads zhiBoQuanXian directly; mZhiboInt was copied from this same entry in
					// getDataForNet, so both tests see one value.
					if (teacherZhuYeBean.list.get(0).zhiBoQuanXian==1&& bean.getShiPinJiaGe() != -1 ) {
						ll_video.setVisibility(View.VISIBLE);
						tv_video_price.setText("￥"+String.valueOf(bean.getShiPinJiaGe()));
					}else{
						ll_video.setVisibility(View.GONE);
					}
					
					ll_student_go.setVisibility(View.GONE);
					ll_teacher_go.setVisibility(View.GONE);
				}else{
					ll_video.setVisibility(View.GONE);
					ll_student_go.setVisibility(View.GONE);
					ll_teacher_go.setVisibility(View.GONE);
				}
				
				
				// Records the chosen label so setSelectMode and later steps know the subject.
				mXueDuanNianJiXueKe=xueDuanNianJiXueKe;
				
				xueDuan=bean.getXueDuan(); 
				 nianJi=bean.getNianJi();
				 xueKe=bean.getXueKe(); 
				 
				 // Resetting the mode, type and unit price forces the user to pick a teaching mode
				 // again for the new subject.
				 mode=-1;
				 shouKeLeiXing="";
				 keChengDanJia="";
			}
		});
		
		// Applies the first label's selection on creation with the same visibility rules as a
		// click, without touching other labels or the confirm button.
		if (pos==0) {

			textView.setBackgroundResource(R.drawable.cornor_biankuang_yellow);
			textView.setTextColor(getResources().getColor(R.color.support_yellow));
			if (bean.getXieShangKeTangJiaGe() != -1) {
				ll_class.setVisibility(View.VISIBLE);
				tv_ketang_price.setText("￥"+String.valueOf(bean.getXieShangKeTangJiaGe()));
			}else{
				ll_class.setVisibility(View.GONE);
			}
			
			if (bean.getXieShangKeTangJiaGe() != -1) {
				ll_class.setVisibility(View.VISIBLE);
				tv_ketang_price.setText("￥"+String.valueOf(bean.getXieShangKeTangJiaGe()));
			}else{
				ll_class.setVisibility(View.GONE);
			}
			
			if (teacherZhuYeBean.list.get(0).bangDingJiaoXueDian == 0) {
				/**0：没有绑定教学点*/
				ll_class.setVisibility(View.GONE);
				if (bean.getShiPinJiaGe() != -1 && mZhiboInt==1 ) {
					ll_video.setVisibility(View.VISIBLE);
					tv_video_price.setText("￥"+String.valueOf(bean.getShiPinJiaGe()));
				}else{
					ll_video.setVisibility(View.GONE);
				}
				if (bean.getLaoShiShangMenJiaGe() != -1) {
					ll_teacher_go.setVisibility(View.VISIBLE);
					tv_teacher_go_price.setText("￥"+String.valueOf(bean.getLaoShiShangMenJiaGe()));
				}else{
					ll_teacher_go.setVisibility(View.GONE);
				}
				if (bean.getXueShengShangMenJiaGe() != -1) {
					ll_student_go.setVisibility(View.VISIBLE);
					tv_student_go_price.setText("￥"+String.valueOf(bean.getXueShengShangMenJiaGe()));
				}else{
					ll_student_go.setVisibility(View.GONE);
				}
			} else if (teacherZhuYeBean.list.get(0).bangDingJiaoXueDian == 1) {
				
				if (teacherZhuYeBean.list.get(0).zhiBoQuanXian==1&& bean.getShiPinJiaGe() != -1) {
					ll_video.setVisibility(View.VISIBLE);
					tv_video_price.setText("￥"+String.valueOf(bean.getShiPinJiaGe()));
				}else{
					ll_video.setVisibility(View.GONE);
				}
				
				
				ll_student_go.setVisibility(View.GONE);
				ll_teacher_go.setVisibility(View.GONE);
			}else{
				ll_video.setVisibility(View.GONE);
				ll_student_go.setVisibility(View.GONE);
				ll_teacher_go.setVisibility(View.GONE);
			}
		
			// Stores the pre-selected label exactly as a click would, leaving no mode chosen.
			mXueDuanNianJiXueKe=xueDuanNianJiXueKe;
			
			xueDuan=bean.getXueDuan(); 
			 nianJi=bean.getNianJi();
			 xueKe=bean.getXueKe(); 
			 
			 mode=-1;
			 shouKeLeiXing="";
			 keChengDanJia="";
		}  
		
		return view;
	}  
	
	
	/**
	 * Sends the teacher id, current user id, and device longitude as jingDu and latitude as weiDu;
	 * DialogUtil.dismissDialog runs on both the success path and onFail.
	 */
	private void getDataForNet() {
		RequestParams params = new RequestParams();
		params.put("laoShiId", laoShiId);
		params.put("yongHuId", app.getTokenInfo().getData().getYongHuId());
		params.put("jingDu", app.getMyLocation().getLongitude());
		params.put("weiDu", app.getMyLocation().getLatitude());
		HttpUtil.startHttp(mContext, HttpUtil.URL_HUOQULAOSHIZHUYEGERENXINGXI, params, new HttpUtil.HttpCallBack() {
			@Override
			public void onOk(JSONObject root) {
				try {
					// Any failure while parsing or filling views, including an empty list or a
					// null code, lands in the catch below and shows the network-error toast.
					teacherZhuYeBean = GsonUtils.json2Bean(root.toString(),
							TeacherZhuyeBean2.class);
					// Only code "1" counts as success; any other code shows the server's message
					// and leaves the tabs unbuilt.
					if (teacherZhuYeBean.code.equals("1")) {
						teacherZhuYe = teacherZhuYeBean.list.get(0);
						// Cached so newView and the course tab fragment can read the live
						// permission.
						mZhiboInt=teacherZhuYe.zhiBoQuanXian;
						
						Glide.with(mContext)
						.load(teacherZhuYe.touXiangUrl)
						.into(ziliao_touxiang);
						
						Glide.with(mContext)
                        .load(teacherZhuYe.beiJingTu)
                        .into(img_beijing);
						
						laoshiName=teacherZhuYe.xingMing;
						ziliao_zhanghao.setText(laoshiName);
						
						
						/**用户浏览量*/
						if (teacherZhuYe.liuLanLiang > 10000) {
							tv_liulang_num.setText("10000+");
						} else {
							tv_liulang_num.setText(teacherZhuYe.liuLanLiang+"");
						}
						// Each counter above 10000 shows "10000+"; exactly 10000 is shown as a
						// number because the test is strictly greater.
						if (teacherZhuYe.leiJiShiChang > 10000) {
							tv_leijikeshi_num.setText("10000+");
						} else {
							tv_leijikeshi_num.setText(teacherZhuYe.leiJiShiChang+"");
						}
						if (teacherZhuYe.keTangBiJiShu > 10000) {
							tv_biji_num.setText("10000+");
						} else {
							tv_biji_num.setText(teacherZhuYe.keTangBiJiShu+"");
						}
						
						// Negative years show 0, 0 to 10 show the number, and 11 or more show the
						// over-10 label; e.g. 10 gives "10年教龄" and 12 gives "10年以上教龄".
						if (teacherZhuYe.jiaoLing>=0) {
							if (teacherZhuYe.jiaoLing>=11) {
								text_jiaoling.setText("10年以上教龄");
							} else {
								text_jiaoling.setText(teacherZhuYe.jiaoLing+"年教龄");
							}
							
						} else {
							text_jiaoling.setText("0年教龄");
						}

						// Grade codes are turned into text here and passed through FilterUtil
						// before display.
						String nianJi = NianJiXueKeUtil.nianJi(mContext,
								teacherZhuYe.shanChangNianJi);
						// The label is written only when exactly one of stage and subject is
						// empty; when both are present or both are empty, the view keeps whatever
						// text it had.
						if (!StringUtils.isEmpty(teacherZhuYe.shanChangXueDuan)
								&& StringUtils
										.isEmpty(teacherZhuYe.shanChangXueKe)) {
							text_xueduan_nianji_kemu
									.setText(teacherZhuYe.shanChangXueDuan
											+ " "
											+ FilterUtil.FilterStr(nianJi));
						} else if (StringUtils
								.isEmpty(teacherZhuYe.shanChangXueDuan)
								&& !StringUtils
										.isEmpty(teacherZhuYe.shanChangXueKe)) {
							text_xueduan_nianji_kemu
									.setText(FilterUtil.FilterStr(nianJi)
											+ " "
											+ teacherZhuYe.shanChangXueKe);
						}
						// A negative lowest price is shown as "￥/课时" with no number.
						if (teacherZhuYe.shouKeZuiDiJiaGe >= 0) {
							text_min_jiage.setText("￥"
									+ teacherZhuYe.shouKeZuiDiJiaGe + "/课时");
						} else {
							text_min_jiage.setText("￥" + "/课时");
						}
						
						text_des.setText(teacherZhuYe.geRenQianMing);
						// The score is cast to float for the RatingBar, while the text beside it
						// uses the score's own string form.
						item_rating.setRating((float) (teacherZhuYe.pingJiaFenShu));
						// A five-character score string is cut to three characters, truncating
						// rather than rounding, e.g. "4.667" becomes "4.6"; shorter strings such
						// as "4.5" show whole.
						if (String.valueOf(teacherZhuYe.pingJiaFenShu).length() == 5) {
							text_xingxing.setText(String.valueOf(
									teacherZhuYe.pingJiaFenShu).substring(0, 3));
						} else {
							text_xingxing.setText(teacherZhuYe.pingJiaFenShu
									+ "");
						}
						text_teacher.setText(teacherZhuYe.dengJiMingCheng);
						// Follow flag kept as a string.
						type = teacherZhuYe.guanZhuBiaoZhi + "";

						// Stored as text and parsed back by createFragment for the course tab, so
						// it must be set before init_fragments runs.
						mBangDingJiaoXueDian = teacherZhuYeBean.list.get(0).bangDingJiaoXueDian+"";
						init_fragments();
					} else {
						showToast(teacherZhuYeBean.message);
					}

				} catch (Exception e) {
					showToast("网络出错了,稍后再试");
				}
				// Reached after success, a server error code or a caught exception, so the dialog
				// closes on every onOk path.
				DialogUtil.dismissDialog();
			}

			@Override
			public void onFail() {
				DialogUtil.dismissDialog();
			}
		});
	}

	/**
	 * Null until the first successful load; until then showFragmment does nothing.
	 */
	private Fragment[] fragments = null;
	/**
	 * -1 means no tab is showing yet, so the first show has nothing to hide.
	 */
	private int currentIndex = -1;

	/**
	 * Starts a fresh three-slot array and opens the profile tab with the bar highlighted to match.
	 */
	private void init_fragments() {
		fragments = new Fragment[3];
		ChangTextImage(0);
		showFragmment(0);
	}

	/**
	 * Skips a request for the tab already showing. Otherwise it hides the current tab, then either
	 * creates and adds the target or shows it, and commits before recording the new index.
	 */
	public void showFragmment(int index) {
		if (index != currentIndex && fragments != null) {

			FragmentTransaction ft = getSupportFragmentManager()
					.beginTransaction();
			if (currentIndex != -1) {
				ft.hide(fragments[currentIndex]);
			}

			// Each fragment is created and added only once; later visits just show it, so its
			// state persists across tab switches.
			if (fragments[index] == null) {
				createFragment(index);
				ft.add(R.id.content, fragments[index]);
			} else {
				ft.show(fragments[index]);
			}
			ft.commit();
			currentIndex = index;
		}
	}

	/**
	 * Fills one slot of fragments by tab index; an index outside 0 to 2 leaves the slot null.
	 */
	private void createFragment(int index) {
		switch (index) {
		case 0:
			fragments[index] = new TeacherZiLiaoFragment();
			break;
		case 1:
			// Parses the binding flag text set in getDataForNet and passes the cached live
			// permission, so this tab depends on the profile having loaded.
			fragments[index] = new KeChengZiLiaoFragment(Integer.valueOf(mBangDingJiaoXueDian),mZhiboInt);
			break;
		case 2:
			fragments[index] = new ChengGongZiLiaoFragment2();
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Reselecting the current tab does nothing. Before the profile loads, a tab click only
		// recolours the bar, because showFragmment returns while fragments is null.
		switch (v.getId()) {
		case R.id.ll_ziliao:
			if (currentIndex != 0) {
				ChangTextImage(0);
				showFragmment(0);
			}

			break;
		case R.id.ll_kecheng:
			if (currentIndex != 1) {
				ChangTextImage(1);
				showFragmment(1);
			}
			break;
		case R.id.ll_anli:
			if (currentIndex != 2) {
				ChangTextImage(2);
				showFragmment(2);
			}
		default:
			break;
		}
	}


	/**
	 * Greys all four mode rows, then highlights the one matching pMode; a value outside 0 to 3
	 * leaves all of them grey.
	 */
	private void setSelectMode(int pMode) {
		mode = pMode;
		ll_class.setBackgroundResource(R.drawable.cornor_biankuang_gray);
		ll_video.setBackgroundResource(R.drawable.cornor_biankuang_gray);
		ll_teacher_go.setBackgroundResource(R.drawable.cornor_biankuang_gray);
		ll_student_go.setBackgroundResource(R.drawable.cornor_biankuang_gray);
		
		tv_class.setTextColor(getResources().getColor(R.color.center_gray));
		tv_video.setTextColor(getResources().getColor(R.color.center_gray));
		tv_teacher_go.setTextColor(getResources().getColor(R.color.center_gray));
		tv_student_go.setTextColor(getResources().getColor(R.color.center_gray));
		
		tv_ketang_price.setTextColor(getResources().getColor(R.color.center_gray));
		tv_video_price.setTextColor(getResources().getColor(R.color.center_gray));
		tv_teacher_go_price.setTextColor(getResources().getColor(R.color.center_gray));
		tv_student_go_price.setTextColor(getResources().getColor(R.color.center_gray));

		if (mode == 0) {
			ll_class.setBackgroundResource(R.drawable.cornor_biankuang_yellow);
			tv_class.setTextColor(getResources().getColor(R.color.support_yellow));
			tv_ketang_price.setTextColor(getResources().getColor(R.color.support_yellow));
		} else if (mode == 1) {
			ll_video.setBackgroundResource(R.drawable.cornor_biankuang_yellow);
			tv_video.setTextColor(getResources().getColor(R.color.support_yellow));
			tv_video_price.setTextColor(getResources().getColor(R.color.support_yellow));
		} else if (mode == 2) {
			ll_teacher_go.setBackgroundResource(R.drawable.cornor_biankuang_yellow);
			tv_teacher_go.setTextColor(getResources().getColor(R.color.support_yellow));
			tv_teacher_go_price.setTextColor(getResources().getColor(R.color.support_yellow));
		}else if (mode == 3) {
			ll_student_go.setBackgroundResource(R.drawable.cornor_biankuang_yellow);
			tv_student_go.setTextColor(getResources().getColor(R.color.support_yellow));
			tv_student_go_price.setTextColor(getResources().getColor(R.color.support_yellow));
		}

		// Enables confirmation only when a label is chosen and a mode is set; this method never
		// disables the button, which the label click does.
		if (!TextUtils.isEmpty(mXueDuanNianJiXueKe) && mode!=-1) {
			btn_ok.setBackgroundResource(R.drawable.button_land);
			btn_ok.setEnabled(true);
		}
	}
	
	/**
	 * Swaps the three tab icons and text colours so only tab i looks selected; any value other
	 * than 0, 1 or 2 changes nothing.
	 */
	private void ChangTextImage(int i) {
		if (i == 0) {

			img_ziliao.setImageResource(R.drawable.gerenzhuye);
			img_kecheng.setImageResource(R.drawable.kechengxinxi_unselect);
			img_anli.setImageResource(R.drawable.chenggonganli_unselect);
			text_ziliao.setTextColor(select_color);
			text_kecheng.setTextColor(un_select_color);
			text_anli.setTextColor(un_select_color);
		} else if (i == 1) {

			img_ziliao.setImageResource(R.drawable.geren_unselect);
			img_kecheng.setImageResource(R.drawable.kechengxinxi);
			img_anli.setImageResource(R.drawable.chenggonganli_unselect);
			text_ziliao.setTextColor(un_select_color);
			text_kecheng.setTextColor(select_color);
			text_anli.setTextColor(un_select_color);
		} else if (i == 2) {

			img_ziliao.setImageResource(R.drawable.geren_unselect);
			img_kecheng.setImageResource(R.drawable.kechengxinxi_unselect);
			img_anli.setImageResource(R.drawable.chenggong);
			text_ziliao.setTextColor(un_select_color);
			text_kecheng.setTextColor(un_select_color);
			text_anli.setTextColor(select_color);
		}
	}
	
	/**
	 * First entry of the loaded profile list, used by the tab fragments and header; null until the
	 * first successful load.
	 */
	public TeacherZhuyeBean2.ListBean teacherZhuYe;
	int leiXing;
	private String dingDanId;
	String keTangDaiJinQuanId;
	String yongHuDaiJinQuanId;
	private String type;
	/**
	 * Live permission flag copied from the profile; null until the load completes, while newView
	 * compares it with 1.
	 */
	private Integer mZhiboInt;

	Dialog jingXuanClassDialog;
	String changDiMing;
	private String friend_tag;
	double keTangJinDu;
	double keTangWeiDu;
	double mianZhi;
	double mianTiaoJian;
	boolean isVipPay;
	/**同意抢单订单id*/
	private String tongyiqiangdan_dingDanId;
	private String mBangDingJiaoXueDian;
	double keTangDanJia;

}
