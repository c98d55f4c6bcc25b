/*
 * A teacher profile screen. It fills its views from a data bean held by the host
 * TeacherDetailActivity and shows the profile text, a horizontal photo gallery, one review with
 * its pictures and reply entries, and five certification status icons. onCreateView binds every
 * widget to a field, and onActivityCreated then reads the bean and fills those fields, so the two
 * must run in that order. The helper methods inflate child views for teacher replies, follow-up
 * reviews and thumbnails. The shared itemLayoutParams carries the current thumbnail size into
 * addImageView.
 */
package com.bralevo.shop.mobile.classroom.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.activity.TeacherDetailActivity;
import com.bralevo.shop.mobile.classroom.activity.TeacherZhuyeBean2;
import com.bralevo.shop.mobile.classroom.communication_module.bean.ListViewAdapter;
import com.bralevo.shop.mobile.classroom.ui.CircleImageView;
import com.bralevo.shop.mobile.classroom.utils.DateUtils;
import com.bralevo.shop.mobile.classroom.utils.NianJiXueKeUtil;
import com.bralevo.shop.mobile.classroom.widget.MyHorizontalScrollView;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.ToolLinlUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class TeacherZiLiaoFragment extends Fragment implements View.OnClickListener {

	Intent intent;
	private TeacherDetailActivity activity;
	/**
	 * Same reference as the host activity's teacherZhuYe, read once in onActivityCreated. When it
	 * is null, every view keeps its layout default.
	 */
	private TeacherZhuyeBean2.ListBean teacherZhuYe;

	private TextView text_name;
	private TextView text_age;
	private TextView text_xueli;
	private TextView text_xuexiao;
	private TextView text_zhuanye;
	private TextView text_miaoshufen;
	private TextView text_taidufen;
	private TextView text_sudufen;
	private TextView text_zongpingjiashu;
	private TextView text_pingjunfen;

	private ImageView img_yixiaoshi;
	private ImageView img_xueli;
	private ImageView img_jiaoshi;
	private ImageView img_zhuanye;
	private ImageView img_shenfen;
	private MyHorizontalScrollView id_horizontalScrollView;

	private LinearLayout ll_xiangce;
	private ArrayList<String> XiangCeList = new ArrayList<String>();
	/**
	 * Size holder for thumbnails. It is created in onActivityCreated, and its width and height are
	 * set before each batch of addImageView calls. addImageView copies the values into each
	 * image's own params, so resizing later does not change images already added.
	 */
	LinearLayout.LayoutParams itemLayoutParams;
	private CircleImageView iv_jiazhang_touxiang;// 画圆形图像
	private TextView tv_jiazhang_mingzi;// 家长名字
	private TextView tv_nian_yue_ri;// 年月日
	private TextView tv_xueduan_nianji_kemu;// 学段  年级   科目
	private TextView tv_pingjia_neirong;// 评价内容
	private TextView tv_shouke_fangshi;// 授课方式
	private TextView tv_shijian;// 课时
	private LinearLayout ll_huifu;// 回复
	private LinearLayout ll_last_pingjia;// 最后一个的评价布局
	private LinearLayout ll_last_ivList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so this call does not apply the root's layout_ attributes. The
		// container argument is ignored.
		View view = View.inflate(getActivity(), R.layout.teacher_ziliao2, null);
		view.findViewById(R.id.rela_pingjia).setOnClickListener(this);
		text_name = (TextView) view.findViewById(R.id.text_name);
		ll_xiangce = (LinearLayout) view.findViewById(R.id.ll_xiangce);

		text_age = (TextView) view.findViewById(R.id.text_age);
		text_xueli = (TextView) view.findViewById(R.id.text_xueli);
		text_xuexiao = (TextView) view.findViewById(R.id.text_xuexiao);
		text_zhuanye = (TextView) view.findViewById(R.id.text_zhuanye);
		text_zongpingjiashu = (TextView) view
				.findViewById(R.id.text_zongpingjiashu);
		text_pingjunfen = (TextView) view.findViewById(R.id.text_pingjunfen);
		text_miaoshufen = (TextView) view.findViewById(R.id.text_miaoshufen);
		text_taidufen = (TextView) view.findViewById(R.id.text_taidufen);

		text_sudufen = (TextView) view.findViewById(R.id.text_sudufen);
		img_yixiaoshi = (ImageView) view.findViewById(R.id.img_yixiaoshi);
		img_xueli = (ImageView) view.findViewById(R.id.img_xueli);
		img_jiaoshi = (ImageView) view.findViewById(R.id.img_jiaoshi);
		img_zhuanye = (ImageView) view.findViewById(R.id.img_zhuanye);
		img_shenfen = (ImageView) view.findViewById(R.id.img_shenfen);
		id_horizontalScrollView = (MyHorizontalScrollView) view
				.findViewById(R.id.id_horizontalScrollView);

		// 最后一个评价布局
		iv_jiazhang_touxiang = (CircleImageView) view
				.findViewById(R.id.iv_jiazhang_touxiang);
		tv_jiazhang_mingzi = (TextView) view
				.findViewById(R.id.tv_jiazhang_mingzi);
		tv_nian_yue_ri = (TextView) view.findViewById(R.id.tv_nian_yue_ri);
		tv_pingjia_neirong = (TextView) view
				.findViewById(R.id.tv_pingjia_neirong);
		tv_shouke_fangshi = (TextView) view.findViewById(R.id.tv_shouke_fangshi);
		tv_shijian = (TextView) view.findViewById(R.id.tv_shijian);
		tv_xueduan_nianji_kemu = (TextView) view
				.findViewById(R.id.tv_xueduan_nianji_kemu);
		ll_huifu = (LinearLayout) view.findViewById(R.id.ll_huifu);

		ll_last_pingjia = (LinearLayout) view
				.findViewById(R.id.ll_last_pingjia);
		ll_last_ivList = (LinearLayout) view
				.findViewById(R.id.ll_last_ivList);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Throws ClassCastException unless the host is a TeacherDetailActivity. The bean must
		// already be set on the activity before this callback runs.
		activity = (TeacherDetailActivity) getActivity();
		teacherZhuYe = activity.teacherZhuYe;
		itemLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		if (null != teacherZhuYe) {
			text_name.setText(teacherZhuYe.xingMing);
			// Appending "" makes the argument a String. If the field is numeric, this avoids
			// setText(int), which would treat the value as a string resource id. The same holds
			// for the three score fields below.
			text_age.setText(teacherZhuYe.nianLing + "");
			text_xueli.setText(teacherZhuYe.xueLi);
			text_xuexiao.setText(teacherZhuYe.yuanXiao);
			text_zhuanye.setText(teacherZhuYe.zhuanYe);
			text_zongpingjiashu.setText("("+teacherZhuYe.zongPingJiaShu + "条评价)" );
			text_miaoshufen.setText(teacherZhuYe.miaoShuXiangFuPingJia + "");
			text_taidufen.setText(teacherZhuYe.jiaoXueTaiDuPingJia + "");
			text_sudufen.setText(teacherZhuYe.xiangYingSuDuPingJia + "");

			// The gallery appears only for a non-null, non-empty album list, and the adapter
			// receives the bean list itself. XiangCeList gets the image URLs in list order and
			// keeps growing if this method runs again.
			if (null !=teacherZhuYe.laoShiXiangCeList && 0 != teacherZhuYe.laoShiXiangCeList.size()) {
				for (int i=0;i<teacherZhuYe.laoShiXiangCeList.size();i++) {
					XiangCeList.add(teacherZhuYe.laoShiXiangCeList.get(i).tuPianUrl);
				}
				ll_xiangce.setVisibility(View.VISIBLE);
				GalleryAdapter picAdapter = new GalleryAdapter(getActivity());
				picAdapter.setList(teacherZhuYe.laoShiXiangCeList);
				id_horizontalScrollView.setAdapter(picAdapter);
			} else {
				ll_xiangce.setVisibility(View.GONE);
			}

			text_pingjunfen.setText(teacherZhuYe.pingJiaFenShu + "分");

			// Only the element at index 0 of pingLunList is rendered into the single review
			// layout. Any further reviews are not shown here.
			if (teacherZhuYe.pingLunList != null && teacherZhuYe.pingLunList.size() > 0) {
				ll_last_pingjia.setVisibility(View.VISIBLE);
				TeacherZhuyeBean2.ListBean.PingLunListBean lastPingJiaBean = teacherZhuYe.pingLunList.get(0);

				Picasso.with(getActivity())
						.load(lastPingJiaBean.pingJiaRenTouXiangUrl)
						.placeholder(R.drawable.icon_head_no_sign_in)
						.into(iv_jiazhang_touxiang);
				tv_jiazhang_mingzi.setText(lastPingJiaBean.pingJiaRenXingMing);

				// Expects the creation time to be a date part before the first space, with at
				// least three fields separated by "-". A null value throws NullPointerException,
				// and fewer than three fields throws ArrayIndexOutOfBoundsException. The three
				// fields are joined with the year, month and day characters.
				String nianYueRi = lastPingJiaBean.chuangJianShiJian
						.split(" ")[0];
				String[] nianYueRiStr = nianYueRi.split("-");
				tv_nian_yue_ri.setText(nianYueRiStr[0] + "年" + nianYueRiStr[1]
						+ "月" + nianYueRiStr[2] + "日");
				tv_pingjia_neirong.setText(lastPingJiaBean.neiRong);

				// Joins the three labels from NianJiXueKeUtil for the review's xueDuan, nianJi and
				// xueKe codes into one string, with no separator.
				tv_xueduan_nianji_kemu.setText(NianJiXueKeUtil.xueDuan(
						getActivity(), lastPingJiaBean.xueDuan)
						+ NianJiXueKeUtil.nianJi(getActivity(),
								lastPingJiaBean.nianJi)
						+ NianJiXueKeUtil.xueKe(getActivity(),
								lastPingJiaBean.xueKe));

				// Codes 0 to 3 each select a fixed label. Any other value leaves the text at
				// whatever the layout set.
				if (lastPingJiaBean.shouKeLeiXing == 0) {
					tv_shouke_fangshi.setText("老师上门");
				} else if (lastPingJiaBean.shouKeLeiXing == 1) {
					tv_shouke_fangshi.setText("学生上门");
				} else if (lastPingJiaBean.shouKeLeiXing == 2) {
					tv_shouke_fangshi.setText("认证课堂");
				}else if (lastPingJiaBean.shouKeLeiXing == 3){
					tv_shouke_fangshi.setText("视频辅导");
				}
				tv_shijian.setText(lastPingJiaBean.shiJianChangDu + "课时");

				if (lastPingJiaBean.laoShiPingJiaTuPianList != null
						&& lastPingJiaBean.laoShiPingJiaTuPianList.size() > 0) {
					// Fits four square thumbnails in a row. Each image after the first gets a 10
					// px left margin, so the 30 subtracted covers the three gaps. For example,
					// with getWidth() 1080 and dip2px giving 240: (1080 - 240 - 30) / 4 = 202 by
					// integer division. Height is then set equal to width.
					itemLayoutParams.width = (MyApplication.getInstance()
							.getWidth() - ToolLinlUtils.dip2px(getActivity(),
							80) - 30) / 4;
					itemLayoutParams.height = itemLayoutParams.width;
					ll_last_ivList.setVisibility(View.VISIBLE);
					// The whole picture list is passed with each item, along with its index. The
					// index decides that only the first image has no left margin.
					for (int pos = 0; pos < lastPingJiaBean.laoShiPingJiaTuPianList
							.size(); pos++) {
						ll_last_ivList.addView(addImageView(
								lastPingJiaBean.laoShiPingJiaTuPianList.get(pos),
								pos, lastPingJiaBean.laoShiPingJiaTuPianList));
					}
				} else {
					ll_last_ivList.setVisibility(View.GONE);
				}

				if (lastPingJiaBean.laoShiPingJiaHuiFuList != null
						&& lastPingJiaBean.laoShiPingJiaHuiFuList.size() > 0) {
					ll_huifu.setVisibility(View.VISIBLE);
					for(int pos=0;pos<lastPingJiaBean.laoShiPingJiaHuiFuList.size(); pos++){
						// Entries are appended in list order. Those whose huiFuLeiXing equals the
						// first literal become follow-up reviews, measured against the review's
						// own creation time. Those equal to the second become teacher replies, and
						// any other type is skipped. A null huiFuLeiXing throws
						// NullPointerException.
						if(lastPingJiaBean.laoShiPingJiaHuiFuList.get(pos).huiFuLeiXing.equals("追评")){
							ll_huifu.addView(addJiaZhangZhuiPing(lastPingJiaBean.laoShiPingJiaHuiFuList.get(pos).chuangJianShiJian,
									lastPingJiaBean.laoShiPingJiaHuiFuList.get(pos).neiRong, lastPingJiaBean.laoShiPingJiaHuiFuList.get(pos).laoShiPingJiaHuiFuTuPianList,lastPingJiaBean.chuangJianShiJian));
						}else if(lastPingJiaBean.laoShiPingJiaHuiFuList.get(pos).huiFuLeiXing.equals("回复")){
							ll_huifu.addView(addLaoShiHuiFu(lastPingJiaBean.laoShiPingJiaHuiFuList.get(pos).neiRong));
						}
					}
				} else {
					ll_huifu.setVisibility(View.GONE);
				}
			}else{
				ll_last_pingjia.setVisibility(View.GONE);
			}


			// Status codes map to icons as follows: 2, 1 and 3 each get their own drawable. Code 0
			// and every unmatched value get the same weirenzheng_img. The four blocks below apply
			// this same mapping to their own status fields.
			if (teacherZhuYe.yiJiaJiaoRenZhengZhuangTai == 0) {
				img_yixiaoshi.setImageResource(R.drawable.weirenzheng_img);
			} else if (teacherZhuYe.yiJiaJiaoRenZhengZhuangTai == 2) {
				img_yixiaoshi.setImageResource(R.drawable.yiyanzheng_img);
			}else if (teacherZhuYe.yiJiaJiaoRenZhengZhuangTai == 1) {
				img_yixiaoshi.setImageResource(R.drawable.shanchu_img);
			}else if (teacherZhuYe.yiJiaJiaoRenZhengZhuangTai == 3) {
				img_yixiaoshi.setImageResource(R.drawable.renzhengshibai_img);
			}else{
				img_yixiaoshi.setImageResource(R.drawable.weirenzheng_img);
			}

			if (teacherZhuYe.xueLiZhengRenZhengZhuangTai == 0) {
				img_xueli.setImageResource(R.drawable.weirenzheng_img);
			} else if (teacherZhuYe.xueLiZhengRenZhengZhuangTai == 2) {
				img_xueli.setImageResource(R.drawable.yiyanzheng_img);
			}else if (teacherZhuYe.xueLiZhengRenZhengZhuangTai == 1) {
				img_xueli.setImageResource(R.drawable.shanchu_img);
			}else if (teacherZhuYe.xueLiZhengRenZhengZhuangTai == 3) {
				img_xueli.setImageResource(R.drawable.renzhengshibai_img);
			}else{
				img_xueli.setImageResource(R.drawable.weirenzheng_img);
			}

			if (teacherZhuYe.jiaoShiZhengRenZhengZhuangTai == 0) {
				img_jiaoshi.setImageResource(R.drawable.weirenzheng_img);
			} else if (teacherZhuYe.jiaoShiZhengRenZhengZhuangTai == 2) {
				img_jiaoshi.setImageResource(R.drawable.yiyanzheng_img);
			}else if (teacherZhuYe.jiaoShiZhengRenZhengZhuangTai == 1) {
				img_jiaoshi.setImageResource(R.drawable.shanchu_img);
			}else if (teacherZhuYe.jiaoShiZhengRenZhengZhuangTai == 3) {
				img_jiaoshi.setImageResource(R.drawable.renzhengshibai_img);
			}else{
				img_jiaoshi.setImageResource(R.drawable.weirenzheng_img);
			}

			if (teacherZhuYe.zhuanYeZiZhiRenZhengZhuangTai == 0) {
				img_zhuanye.setImageResource(R.drawable.weirenzheng_img);
			} else if (teacherZhuYe.zhuanYeZiZhiRenZhengZhuangTai == 2) {
				img_zhuanye.setImageResource(R.drawable.yiyanzheng_img);
			}else if (teacherZhuYe.zhuanYeZiZhiRenZhengZhuangTai == 1) {
				img_zhuanye.setImageResource(R.drawable.shanchu_img);
			}else if (teacherZhuYe.zhuanYeZiZhiRenZhengZhuangTai == 3) {
				img_zhuanye.setImageResource(R.drawable.renzhengshibai_img);
			}else{
				img_zhuanye.setImageResource(R.drawable.weirenzheng_img);
			}

			if (teacherZhuYe.shenFenZhengRenZhengZhuangTai == 0) {
				img_shenfen.setImageResource(R.drawable.weirenzheng_img);
			} else if (teacherZhuYe.shenFenZhengRenZhengZhuangTai == 2) {
				img_shenfen.setImageResource(R.drawable.yiyanzheng_img);
			}else if (teacherZhuYe.shenFenZhengRenZhengZhuangTai == 1) {
				img_shenfen.setImageResource(R.drawable.shanchu_img);
			}else if (teacherZhuYe.shenFenZhengRenZhengZhuangTai == 3) {
				img_shenfen.setImageResource(R.drawable.renzhengshibai_img);
			}else{
				img_shenfen.setImageResource(R.drawable.weirenzheng_img);
			}
		}

	}

	/***
	 * 添加老师回复
	 * */

	private View addLaoShiHuiFu(String neiRong) {
		// Builds one reply row. A null or empty neiRong becomes "", so only the colored prefix
		// shows.
		View view = View.inflate(getActivity(), R.layout.view_laoshi_huifu,
				null);
		TextView tv_content = (TextView) view.findViewById(R.id.tv_content);

		// The content is concatenated into the HTML string. Any markup inside it is therefore
		// interpreted by Html.fromHtml rather than shown literally.
		tv_content.setText(Html.fromHtml("<font color=#0c678c>【老师回复】 : </font>"
				+ (TextUtils.isEmpty(neiRong) ? "" : neiRong)));

		return view;
	}
	
	/***
	 * @param chuanJianShiJian
	 *            ,回复的创建时间
	 * @param neiRong
	 *            ,评论内容
	 * @param imagePathList
	 *            ，评论图片列表
	 * @param shouPingShiJian
	 *            ，首评的创建时间
	 * */
	private View addJiaZhangZhuiPing(String chuanJianShiJian, String neiRong,
			List<TeacherZhuyeBean2.ListBean.PingLunListBean.LaoShiPingJiaHuiFuListBean.laoShiPingJiaHuiFuTuPian> imagePathList,String shouPingShiJian) {
		// Builds one follow-up review row. The prefix text depends on how many days passed between
		// the original review (shouPingShiJian) and this follow-up (chuanJianShiJian).
		View view = View.inflate(getActivity(), R.layout.view_jiazhang_zhuiping, null);
		TextView tv_pingjia_neirong = (TextView) view.findViewById(R.id.tv_pingjia_neirong);
		LinearLayout ll_imageview_list = (LinearLayout) view.findViewById(R.id.ll_imageview_list);
		
		// getDayTimeGap returns a String, which must parse as a long. Otherwise parseLong throws
		// NumberFormatException.
		long timeGapDay =Long.parseLong(DateUtils.getDayTimeGap(shouPingShiJian, chuanJianShiJian));
		// A gap below 1, including any negative value, uses the fixed within-one-day wording.
		// Otherwise the day count is shown, so a gap of 3 produces the label with 3 in it.
		if( timeGapDay < 1){
			tv_pingjia_neirong.setText(Html.fromHtml("<font color=#0c678c>"+
					"用户1天内追评:  " + "</font>"
					+ (TextUtils.isEmpty(neiRong) ? "" : neiRong)));
		}else{
			
			tv_pingjia_neirong.setText(Html.fromHtml("<font color=#0c678c>"+
			"用户"+(int)timeGapDay+"天后追评:  " + "</font>"
					+ (TextUtils.isEmpty(neiRong) ? "" : neiRong)));
		}

		if (imagePathList != null && imagePathList.size() > 0) {
			ll_imageview_list.setVisibility(View.VISIBLE);

			// Same four-per-row formula as for the review pictures, but with 100 dp subtracted
			// instead of 80. For example, with getWidth() 1080 and dip2px giving 300: (1080 - 300
			// - 30) / 4 = 187. This overwrites the shared width and height, so any later
			// addImageView call uses this size.
			itemLayoutParams.width = (MyApplication.getInstance().getWidth()-ToolLinlUtils.dip2px(getActivity(), 100)-30)/4;
			itemLayoutParams.height = itemLayoutParams.width;
			// All URLs are collected first, so that every thumbnail receives the complete list
			// rather than a partial one.
			List<String> list = new ArrayList<>();
			for(int pos=0;pos<imagePathList.size();pos++){
				String imagePath = imagePathList.get(pos).tuPianUrl;
				list.add(imagePath);
			}
			for (int pos = 0; pos < imagePathList.size(); pos++) {
				String imagePath = imagePathList.get(pos).tuPianUrl;
				ll_imageview_list.addView(addImageView(imagePath, pos,list));
			}
		} else {
			ll_imageview_list.setVisibility(View.GONE);
		}
		return view;
	}

	/***
	 * 封装ImageView
	 * 
	 */

	private View addImageView(String imgPath, int pos, final List<String> imgList) {

		// Inflates one thumbnail and sizes it from the current itemLayoutParams.
		View view = View.inflate(getActivity(), R.layout.view_imageview, null);
		ImageView iv_img = (ImageView) view.findViewById(R.id.iv_img);
		// Assigns fields of the image's existing params in place. The cast below assumes iv_img's
		// parent in view_imageview is a LinearLayout, otherwise it throws ClassCastException.
		iv_img.getLayoutParams().height = itemLayoutParams.height;
		iv_img.getLayoutParams().width = itemLayoutParams.width;
		// Index 0 gets no margin and every later index gets 10 px. Together with the -30 in the
		// width formulas, four images fill a row exactly.
		if (pos > 0) {
			((LinearLayout.LayoutParams) iv_img.getLayoutParams()).leftMargin = 10;
		} else {
			((LinearLayout.LayoutParams) iv_img.getLayoutParams()).leftMargin = 0;
		}
		
		// Picasso shows the placeholder drawable until the image at imgPath has loaded.
		Picasso.with(getActivity()).load(imgPath)
		.placeholder(R.drawable.icon_head_no_sign_in)
		.into(iv_img);
		
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rela_pingjia:
			break;
		default:
			break;
		}
	}

	/**
	 * Gallery adapter for the album. It relies on context and myList, which are inherited from
	 * ListViewAdapter, and myList is filled through setList in onActivityCreated.
	 */
	class GalleryAdapter extends
			ListViewAdapter<TeacherZhuyeBean2.ListBean.LaoShiXiangCeListBean> {

		public GalleryAdapter(Context context) {
			super(context);
		}

		@Override
		public View getView(final int position, View v, ViewGroup parent) {
			ImageView iv = null;
			// The holder pattern: a newly inflated row stores its ImageView as the tag, and a
			// recycled row reads it back instead of calling findViewById again.
			if (v == null) {
				v = View.inflate(context, R.layout.view_imageview_item, null);
				iv = (ImageView) v.findViewById(R.id.imageView1);
				v.setTag(iv);
			} else {
				iv = (ImageView) v.getTag();
			}
		
			// Loading into the same ImageView again replaces any earlier request for it, so a
			// recycled row shows the image for the current position.
			Picasso.with(TeacherZiLiaoFragment.this.getActivity())
			.load(myList.get(position).tuPianUrl)
			.placeholder(R.drawable.icon_head_no_sign_in)
			.into(iv);
			
			iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});

			return v;
		}
	}
}
