/*
 * Loads one teacher's course prices and shows them grouped by teaching mode, followed by the
 * teaching features and the address. The two flags come from arguments in onCreateView.
 * onActivityCreated reads the teacher id from the hosting TeacherDetailActivity and starts the
 * request, so the fragment must be hosted by that activity. Only the reply's first entry is used:
 * addSection adds each mode and skips modes without prices, and a notice appears when no section
 * was added.
 */
package com.bralevo.shop.mobile.classroom.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.activity.TeacherDetailActivity;
import com.bralevo.shop.mobile.classroom.domain.KeChengBean;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.NianJiXueKeUtil;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

import java.util.List;

/**
 * 老师详情的课程信息：按授课方式列出各学段、年级、学科的价格，并显示授课特点和授课地址。
 * 绑定了教学点（bangDingJiaoXueDian 为 1）的老师在认证课堂授课，没有绑定的（为 0）上门授课；
 * 有直播权限（zhiBoQuanXian 为 1）的老师另有视频辅导。
 */
public class KeChengZiLiaoFragment extends Fragment {
    private int bangDingJiaoXueDian;
    private int zhiBoQuanXian;
    private LinearLayout kecheng_container;
    private LinearLayout no_kecheng_ll;
    private TextView tedian_tv;
    private TextView dizhi_tv;

    public KeChengZiLiaoFragment() {
    }

    /** 两个标志放进 arguments，界面重建时随 fragment 一起恢复 */
    public KeChengZiLiaoFragment(int bangDingJiaoXueDian, int zhiBoQuanXian) {
        Bundle args = new Bundle();
        args.putInt("bangDingJiaoXueDian", bangDingJiaoXueDian);
        args.putInt("zhiBoQuanXian", zhiBoQuanXian);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() must be non-null, so the fragment has to be created through the
        // two-argument constructor. A missing key reads as 0, which selects the two visit-based
        // modes.
        bangDingJiaoXueDian = getArguments().getInt("bangDingJiaoXueDian");
        zhiBoQuanXian = getArguments().getInt("zhiBoQuanXian");
        View view = inflater.inflate(R.layout.teacher_kecheng2, container, false);
        kecheng_container = (LinearLayout) view.findViewById(R.id.kecheng_container);
        no_kecheng_ll = (LinearLayout) view.findViewById(R.id.no_kecheng_ll);
        tedian_tv = (TextView) view.findViewById(R.id.tedian_tv);
        dizhi_tv = (TextView) view.findViewById(R.id.dizhi_tv);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast ties this fragment to TeacherDetailActivity, and that activity's laoShiId must
        // be set before this point.
        getDataForNet(((TeacherDetailActivity) getActivity()).laoShiId);
    }

    private void getDataForNet(String laoShiId) {
        DialogUtil.showProgressDialog(getActivity());
        RequestParams params = new RequestParams();
        params.put("laoShiId", laoShiId);
        HttpUtil.startHttp(getActivity(), HttpUtil.URL_HUOQULAOSHIZHUYEKECHENGXINGXII, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject result) {
                DialogUtil.dismissDialog();
                KeChengBean keChengBean = GsonUtils.json2Bean(result.toString(), KeChengBean.class);
                // The code is compared as a string, so success must be exactly "1". A different
                // code, an empty list or a detached fragment returns early; the previous content
                // stays as it was and the progress dialog is already closed.
                if (!"1".equals(keChengBean.code) || keChengBean.list == null || keChengBean.list.isEmpty() || getActivity() == null) {
                    return;
                }
                KeChengBean.KeChengZ keChengZ = keChengBean.list.get(0);
                // Cleared first, so a repeated load does not stack the sections twice.
                kecheng_container.removeAllViews();
                // Flag values other than 0 and 1 add no in-person section. For example,
                // bangDingJiaoXueDian 0 with zhiBoQuanXian 1 can show up to three sections:
                // teacher visit, student visit and video.
                if (bangDingJiaoXueDian == 1) {
                    addSection("认证课堂", keChengZ.xieShangDiZhiList);
                } else if (bangDingJiaoXueDian == 0) {
                    addSection("老师上门", keChengZ.laoShiShangMenList);
                    addSection("学生上门", keChengZ.xueShengShangMenList);
                }
                if (zhiBoQuanXian == 1) {
                    addSection("视频辅导", keChengZ.shiPinList);
                }
                // The notice depends on the views actually added, so modes whose lists are null or
                // empty count as having no courses.
                no_kecheng_ll.setVisibility(kecheng_container.getChildCount() == 0 ? View.VISIBLE : View.GONE);
                // Features arrive comma-separated and are shown with two spaces between them, so
                // "a,b" becomes "a  b"; null or empty text shows the placeholder instead.
                tedian_tv.setText(TextUtils.isEmpty(keChengZ.shouKeTeDian) ? "暂无" : keChengZ.shouKeTeDian.replace(",", "  "));
                dizhi_tv.setText(TextUtils.isEmpty(keChengZ.shouKeDiZhi) ? "暂无" : keChengZ.shouKeDiZhi);
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }
        });
    }

    /** 一种授课方式：标题和它的各条价格，没有价格时不显示 */
    private void addSection(String title, List<KeChengBean.KeChengJiaGe> jiaGes) {
        if (jiaGes == null || jiaGes.isEmpty()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflating with the container as parent but without attaching gives the view the
        // container's layout params; addView then attaches it.
        TextView titleView = (TextView) inflater.inflate(R.layout.item_kecheng_title, kecheng_container, false);
        titleView.setText(title);
        kecheng_container.addView(titleView);
        for (KeChengBean.KeChengJiaGe jiaGe : jiaGes) {
            // Each row's name joins the stage, grade and subject labels looked up through
            // NianJiXueKeUtil, and the price is shown behind a currency sign.
            View row = inflater.inflate(R.layout.item_ketang, kecheng_container, false);
            ((TextView) row.findViewById(R.id.ketang_item_name)).setText(NianJiXueKeUtil.xueDuan(getActivity(), jiaGe.xueDuan)
                    + NianJiXueKeUtil.nianJi(getActivity(), jiaGe.nianJi)
                    + NianJiXueKeUtil.xueKe(getActivity(), jiaGe.xueKe));
            ((TextView) row.findViewById(R.id.ketang_keshi_tv)).setText("\u00a5" + jiaGe.jiaGe);
            kecheng_container.addView(row);
        }
    }
}
