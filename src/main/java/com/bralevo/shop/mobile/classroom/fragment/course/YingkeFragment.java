/*
 * Shows one unpaged list for the user's first organisation, refreshed by pull-down, with a footer
 * link that opens EndYkActivity. initData and each pull-down both call getData. Its response
 * replaces the adapter's whole list when the code is 0, and leaves the previous list in place
 * otherwise. Load more stays disabled, and its callback does nothing.
 */
package com.bralevo.shop.mobile.classroom.fragment.course;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.activity.EndYkActivity;
import com.bralevo.shop.mobile.classroom.adapter.YingkeAdapter;
import com.bralevo.shop.mobile.classroom.domain.YingkeListBean;
import com.bralevo.shop.mobile.classroom.fragment.MainFragment;
import com.bralevo.shop.mobile.classroom.utils.APPUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.widget.mylistview.XListView;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

public class YingkeFragment extends MainFragment {

    private YingkeAdapter adapter;
    private XListView shangying_lv;


    @Override
    protected int layoutResId() {
        return R.layout.yingke;
    }

    @Override
    protected void initView() {
        shangying_lv = (XListView) layout.findViewById(R.id.yingke_lv);
        // The whole list comes back in a single response, so there is no next page to pull.
        shangying_lv.setPullLoadEnable(false);
        shangying_lv.setPullRefreshEnable(true);
        shangying_lv.setXListViewListener(mIXListViewListener);
        adapter = new YingkeAdapter(getActivity());
        shangying_lv.setAdapter(adapter);

        // The footer is inflated without a parent and attached through addFooterView, so it
        // scrolls as the last row of the list.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.jieshu, null);
        TextView jieshu_tv = (TextView) view.findViewById(R.id.jieshu_tv);
        jieshu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), EndYkActivity.class);
                startActivity(intent);
            }
        });
        shangying_lv.addFooterView(view);
    }

    @Override
    protected void initData() {

        getData();
    }


    /**
     * Assigned as a field initializer, so it is already set when initView passes it to the list.
     */
    private XListView.IXListViewListener mIXListViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            getData();
        }

        @Override
        public void onLoadMore() {

        }
    };

    private void getData() {
        RequestParams params = new RequestParams();
        // Requires the token info to hold at least one organisation; get(0) on an empty list
        // throws.
        params.put("orgId", app.getTokenInfo().getData().getOrg().get(0).getId());

        HttpUtil.startHttp(getActivity(), HttpUtil.getPrimeCourseIng, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                // The indicator stops on both outcomes. Unlike CourseFragment, no progress dialog
                // is shown here.
                stopListRefresh();
                YingkeListBean bean = GsonUtils.json2Bean(obj.toString(), YingkeListBean.class);
                if (bean.getCode() == 0) {
                    adapter.setList(bean.getData());
                }
            }

            @Override
            public void onFail() {
                stopListRefresh();
                APPUtil.showToast(getActivity(), "连接服务器失败");
            }

            // Only the refresh indicator can be active here, because load more is never enabled.
            void stopListRefresh() {
                shangying_lv.stopRefresh();
                shangying_lv.setRefreshTime("刚刚");
            }
        });
    }
}
