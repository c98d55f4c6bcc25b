/*
 * Shows a teacher's profile page: it requests the profile from the server and fills in the text
 * fields, a photo album, a preview with one review, and five certification tick icons from the
 * reply. initView looks up every view, creates the review list and calls getDataForNet last, so
 * the request callback finds all of these already set. The teacher id comes from a static field of
 * TeacherZiLiaoActivity and the user id from the "USER" preferences. A reply whose code is "1"
 * fills the page; any other code shows the server message as a toast; a failed request only closes
 * the progress dialog.
 */
package com.bralevo.shop.mobile.classroom.communication_module.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.activity.PingjiaActivity;
import com.bralevo.shop.mobile.classroom.adapter.CommonAdapter;
import com.bralevo.shop.mobile.classroom.adapter.CommonViewHolder;
import com.bralevo.shop.mobile.classroom.adapter.ListItemAdapter;
import com.bralevo.shop.mobile.classroom.communication_module.activity.TeacherZiLiaoActivity;
import com.bralevo.shop.mobile.classroom.ui.CircleImageView;
import com.bralevo.shop.mobile.classroom.domain.TeacherZhuYeBean;
import com.bralevo.shop.mobile.classroom.fragment.FragmentLin;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.NianJiXueKeUtil;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.classroom.widget.ListViewForScrollView;
import com.bralevo.shop.mobile.classroom.widget.MyHorizontalScrollView;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.talretix.wallet.classroom.utils.ToolLinlUtils;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Description：老师资料
 */
public class TeacherZiLiaoFragment extends FragmentLin {

    /**
     * The four text views are filled from the first entry of the reply list; age shows an empty
     * string when null, while the other three take whatever the getters return.
     */
    private TextView text_age;
    private TextView text_xueli;
    private TextView text_xuexiao;
    private TextView text_zhuanye;
    /**
     * Each tick icon shows icon_tickon only when its certification status string equals "2"; null
     * and other values show icon_tickoff, with one exception for img_shenfen handled in onOk.
     */
    private ImageView img_yixiaoshi;
    private ImageView img_xueli;
    private ImageView img_shenfen;
    private ImageView img_zhuanye;
    private ImageView img_jiaoshi;
    /**
     * Preferences file "USER", read only for YongHuId; an empty string is sent when that key is
     * missing.
     */
    private SharedPreferences mSp;
    /**
     * Gets a GalleryAdapter only when the album list is not empty; otherwise its container
     * xiangce_ll is hidden instead.
     */
    private MyHorizontalScrollView laoshi_xiangce_sv;
    private LinearLayout xiangce_ll;
    private LinearLayout zilia_pingjia_ll;
    private ListViewForScrollView zilia_pingjia_lv;
    private TextView pingjia_tv, more_pingjia;
    /**
     * Backs the review adapter. It holds at most the first review of the response.
     */
    private List<TeacherZhuYeBean.ListBean.PingLunListBean> pingLunList;
    /**
     * Created in onOk only when the reply holds at least one review, so it stays null for a
     * teacher with none.
     */
    private CommonAdapter adapter;
    /**
     * First entry of the reply list, assigned in onOk; null until a successful reply arrives.
     */
    private TeacherZhuYeBean.ListBean teacherZhuYe;

    /**
     * Gives the layout whose views initView looks up through layout.
     */
    @Override
    protected int layoutResId() {
        return R.layout.teacher_ziliao;
    }

    @Override
    protected void initView() {
        // getActivity must return an attached activity here, since the preferences and every later
        // request use it.
        mSp = getActivity().getSharedPreferences("USER", Context.MODE_PRIVATE);
        text_age = layout.findViewById(R.id.text_age);//年龄
        text_xueli = layout.findViewById(R.id.text_xueli);//学历
        text_xuexiao = layout.findViewById(R.id.text_xuexiao);//学校
        text_zhuanye = layout.findViewById(R.id.text_zhuanye);//专业

        img_yixiaoshi = layout.findViewById(R.id.img_yixiaoshi);//一小时
        img_xueli = layout.findViewById(R.id.img_xueli);//学历
        img_jiaoshi = layout.findViewById(R.id.img_jiaoshi);//教师
        img_zhuanye = layout.findViewById(R.id.img_zhuanye);//专业
        img_shenfen = layout.findViewById(R.id.img_shenfen);//身份

        laoshi_xiangce_sv = layout.findViewById(R.id.laoshi_xiangce_sv);//老师相册
        xiangce_ll = layout.findViewById(R.id.xiangce_ll);
        zilia_pingjia_ll = layout.findViewById(R.id.zilia_pingjia_ll);
        zilia_pingjia_lv = layout.findViewById(R.id.zilia_pingjia_lv);
        pingjia_tv = layout.findViewById(R.id.pingjia_tv);
        more_pingjia = layout.findViewById(R.id.more_pingjia);
        // Created before getDataForNet so onOk can add the first review to it and hand it to the
        // adapter.
        pingLunList = new ArrayList<>();
        getDataForNet();
    }

    /**
     * Left empty; loading starts from initView.
     */
    @Override
    protected void initData() {
    }

    /**
     * Description：请求老师资料
     */

    private void getDataForNet() {
        // The dialog opened here is closed in both onOk and onFail, so every reply path dismisses
        // it.
        DialogUtil.showProgressDialog(getActivity());
        RequestParams params = new RequestParams();
        // Read from a static field, so TeacherZiLiaoActivity must set laoshiID before this
        // fragment builds its view.
        params.put("laoShiId", TeacherZiLiaoActivity.laoshiID);
        params.put("yongHuId", mSp.getString("YongHuId", ""));
        // Longitude and latitude are taken from the application singleton as they stand when the
        // request is built.
        params.put("jingDu", MyApplication.getInstance().Longitude);
        params.put("weiDu", MyApplication.getInstance().Latitude);
        HttpUtil.startHttp(getActivity(), HttpUtil.URL_HUOQULAOSHIZHUYEGERENXINGXI, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject result) {
                // Dismissed before parsing so the dialog closes even when the code below throws.
                DialogUtil.dismissDialog();
                try {
                    // Any exception in this block, such as a null code, an empty list or a null
                    // sub-list, is caught below and only printed. For example, an empty getList
                    // makes get(0) throw, and every view keeps its layout defaults.
                    TeacherZhuYeBean teacherZhuYeBean = GsonUtils.json2Bean(result.toString(), TeacherZhuYeBean.class);
                    // Compared as the string "1"; any other code goes to the toast branch.
                    if (teacherZhuYeBean.getCode().equals("1")) {
                        teacherZhuYe = teacherZhuYeBean.getList().get(0);
                        text_age.setText(teacherZhuYe.getNianLing() == null ? "" : teacherZhuYe.getNianLing());
                        text_xueli.setText(teacherZhuYe.getXueLi());
                        text_xuexiao.setText(teacherZhuYe.getYuanXiao());
                        text_zhuanye.setText(teacherZhuYe.getZhuanYe());

                        // An album with one or more entries is shown; an empty one hides the whole
                        // album section.
                        if (teacherZhuYe.getLaoShiXiangCeList().size() > 0) {
                            GalleryAdapter picAdapter = new GalleryAdapter(mContext);
                            picAdapter.setList(teacherZhuYe.getLaoShiXiangCeList());
                            laoshi_xiangce_sv.setAdapter(picAdapter);
                        } else {
                            xiangce_ll.setVisibility(View.GONE);
                        }

                        if (teacherZhuYe.getPingLunList().size() > 0) {
                            // The header shows the server's total count, not the number of reviews
                            // returned: a total of 12 with 3 returned reads "用户评价(12条)".
                            pingjia_tv.setText("用户评价(" + teacherZhuYe.getZongPingJiaShu() + "条)");
                            // The adapter is built over pingLunList, which is still empty at this
                            // point. Rows appear only after entries are added and setList is
                            // called.
                            adapter = new CommonAdapter<TeacherZhuYeBean.ListBean.PingLunListBean>(getActivity(), R.layout.comment_manager_list_item, pingLunList) {
                                @Override
                                public void convert(CommonViewHolder holder, TeacherZhuYeBean.ListBean.PingLunListBean entity) {
                                    //设置头像
                                    if (!StringUtils.isEmpty(entity.getPingJiaRenTouXiangUrl())) {
                                        // The avatar is loaded only for a non-empty URL, with the
                                        // no-sign-in head as placeholder while it loads.
                                        Picasso
                                                .with(getActivity())
                                                .load(entity.getPingJiaRenTouXiangUrl())
                                                .placeholder(R.drawable.icon_head_no_sign_in)
                                                .into((CircleImageView) holder.getView(R.id.comment_manager_item_head_img));
                                    }
                                    //设置真实姓名
                                    if (!StringUtils.isEmpty(entity.getPingJiaRenXingMing())) {
                                        holder.setText(R.id.comment_object_name, entity.getPingJiaRenXingMing());
                                    }

                                    if (!StringUtils.isEmpty(entity.getChuangJianShiJian())) {
                                        // Keeps the text before the first space and splits it on
                                        // "-", so "Y-M-D hh:mm" becomes parts Y, M and D, shown as
                                        // "Y年M月D日". The date part must have at least three pieces,
                                        // or indexing str[2] throws.
                                        String[] str = entity.getChuangJianShiJian().split(" ")[0].split("-");
                                        holder.setText(R.id.comment_time, str[0] + "年" + str[1] + "月" + str[2] + "日");
                                    }
                                    if (!StringUtils.isEmpty(entity.getNeiRong())) {
                                        holder.setText(R.id.comment_content, entity.getNeiRong());
                                    }

                                    //设置学科
                                    holder.setText(R.id.type1_tv, NianJiXueKeUtil.xueKe(getActivity(), entity.getXueKe()));
                                    // The second tag shows the lesson length from
                                    // getShiJianChangDu, for example "认证课堂 2课时" for a value of 2.
                                    holder.setText(R.id.type2_tv, "认证课堂 " + entity.getShiJianChangDu() + "课时");
                                }
                            };

                            // Attached while the list is still empty; the single row appears after
                            // the add and setList below.
                            zilia_pingjia_lv.setAdapter(adapter);
                            // Only the first review is added to the list shown here. With two or
                            // more reviews, the "more" link opens the full review page.
                            pingLunList.add(teacherZhuYe.getPingLunList().get(0));
                            // Passes the same list instance the adapter was built over, now
                            // holding one review.
                            adapter.setList(pingLunList);
                            // With exactly one review the link is hidden; with two or more it is
                            // shown.
                            if (teacherZhuYe.getPingLunList().size() > 1) {
                                more_pingjia.setVisibility(View.VISIBLE);
                                more_pingjia.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // No extras are put on the intent, so PingjiaActivity gets
                                        // no teacher id from it.
                                        Intent intent = new Intent(getActivity(), PingjiaActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                more_pingjia.setVisibility(View.GONE);
                            }
                        } else {
                            // No reviews in the reply hides the whole review section, header
                            // included.
                            zilia_pingjia_ll.setVisibility(View.GONE);
                        }

                        // Null, "1", "3" and any other value all give icon_tickoff; only "2" gives
                        // icon_tickon. The same mapping is repeated for education, teacher
                        // certificate and major below.
                        if (teacherZhuYe.getYiJiaJiaoRenZhengZhuangTai() == null) {
                            img_yixiaoshi.setImageResource(R.drawable.icon_tickoff);
                        } else {
                            if (teacherZhuYe.getYiJiaJiaoRenZhengZhuangTai().equals("2")) {
                                img_yixiaoshi.setImageResource(R.drawable.icon_tickon);
                            } else if (teacherZhuYe.getYiJiaJiaoRenZhengZhuangTai().equals("1")) {
                                img_yixiaoshi.setImageResource(R.drawable.icon_tickoff);
                            } else if (teacherZhuYe.getYiJiaJiaoRenZhengZhuangTai().equals("3")) {
                                img_yixiaoshi.setImageResource(R.drawable.icon_tickoff);
                            } else {
                                img_yixiaoshi.setImageResource(R.drawable.icon_tickoff);
                            }
                        }
                        if (teacherZhuYe.getXueLiZhengRenZhengZhuangTai() == null) {//学历认证
                            img_xueli.setImageResource(R.drawable.icon_tickoff);
                        } else {
                            if (teacherZhuYe.getXueLiZhengRenZhengZhuangTai().equals("2")) {
                                img_xueli.setImageResource(R.drawable.icon_tickon);
                            } else if (teacherZhuYe.getXueLiZhengRenZhengZhuangTai().equals("1")) {
                                img_xueli.setImageResource(R.drawable.icon_tickoff);
                            } else if (teacherZhuYe.getXueLiZhengRenZhengZhuangTai().equals("3")) {
                                img_xueli.setImageResource(R.drawable.icon_tickoff);
                            } else {
                                img_xueli.setImageResource(R.drawable.icon_tickoff);
                            }
                        }
                        if (teacherZhuYe.getJiaoShiZhengRenZhengZhuangTai() == null) {//教师资格证认证
                            img_jiaoshi.setImageResource(R.drawable.icon_tickoff);
                        } else {
                            if (teacherZhuYe.getJiaoShiZhengRenZhengZhuangTai().equals("2")) {
                                img_jiaoshi.setImageResource(R.drawable.icon_tickon);
                            } else if (teacherZhuYe.getJiaoShiZhengRenZhengZhuangTai().equals("1")) {
                                img_jiaoshi.setImageResource(R.drawable.icon_tickoff);
                            } else if (teacherZhuYe.getJiaoShiZhengRenZhengZhuangTai().equals("3")) {
                                img_jiaoshi.setImageResource(R.drawable.icon_tickoff);
                            } else {
                                img_jiaoshi.setImageResource(R.drawable.icon_tickoff);
                            }
                        }
                        if (teacherZhuYe.getZhuanYeZiZhiRenZhengZhuangTai() == null) {
                            img_zhuanye.setImageResource(R.drawable.icon_tickoff);
                        } else {
                            if (teacherZhuYe.getZhuanYeZiZhiRenZhengZhuangTai().equals("2")) {
                                img_zhuanye.setImageResource(R.drawable.icon_tickon);
                            } else if (teacherZhuYe.getZhuanYeZiZhiRenZhengZhuangTai().equals("1")) {
                                img_zhuanye.setImageResource(R.drawable.icon_tickoff);
                            } else if (teacherZhuYe.getZhuanYeZiZhiRenZhengZhuangTai().equals("3")) {
                                img_zhuanye.setImageResource(R.drawable.icon_tickoff);
                            } else {
                                img_zhuanye.setImageResource(R.drawable.icon_tickoff);
                            }
                        }
                        // Unlike the other four, this chain only handles "2", "1", "3" and "0";
                        // any other non-null value leaves img_shenfen with the image from its
                        // layout.
                        if (teacherZhuYe.getShenFenZhengRenZhengZhuangTai() == null) {
                            img_shenfen.setImageResource(R.drawable.icon_tickoff);
                        } else {
                            if (teacherZhuYe.getShenFenZhengRenZhengZhuangTai().equals("2")) {
                                img_shenfen.setImageResource(R.drawable.icon_tickon);
                            } else if (teacherZhuYe.getShenFenZhengRenZhengZhuangTai().equals("1")) {
                                img_shenfen.setImageResource(R.drawable.icon_tickoff);
                            } else if (teacherZhuYe.getShenFenZhengRenZhengZhuangTai().equals("3")) {
                                img_shenfen.setImageResource(R.drawable.icon_tickoff);
                            } else if (teacherZhuYe.getShenFenZhengRenZhengZhuangTai().equals("0")) {
                                img_shenfen.setImageResource(R.drawable.icon_tickoff);
                            }
                        }
                    } else {
                        // Shows the server's message for any code other than "1"; none of the
                        // views are changed.
                        ToolLinlUtils.showToast(getActivity(), teacherZhuYeBean.getMessage());
                    }
                } catch (Exception e) {
                    // The exception is only printed; views already set before the throw keep their
                    // new values and the rest keep their defaults.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail() {
                // A failed request only closes the dialog, leaving the page with its layout
                // defaults.
                DialogUtil.dismissDialog();
            }
        });
    }

    /**
     * Description：老师相册图片适配器
     */
    class GalleryAdapter extends ListItemAdapter<TeacherZhuYeBean.ListBean.LaoShiXiangCeListBean> {

        /**
         * The context is passed up to ListItemAdapter, whose context and myList getView reads.
         */
        public GalleryAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView iv;
            // A new row is inflated only when there is no recycled view; its ImageView is stored
            // as the tag so a reused row skips findViewById.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.view_imageview_item, null);
                iv = (ImageView) convertView.findViewById(R.id.imageView1);
                convertView.setTag(iv);
            } else {
                iv = (ImageView) convertView.getTag();
            }
            // Loads the photo at this position into the reused ImageView, showing img_pic_small
            // while it loads and when the load fails.
            Picasso.with(context).load(myList.get(position).getTuPianUrl()).error(R.drawable.img_pic_small).placeholder(R.drawable.img_pic_small).into(iv);
            return convertView;
        }
    }
}
