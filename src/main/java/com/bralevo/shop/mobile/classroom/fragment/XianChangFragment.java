/*
 * Loads the list of rooms for the stored oid and shows one scrollable tab and one
 * CameraListFragment page per room. It shows an empty layout instead when there are no rooms or
 * the request fails. curPosition follows the selected page and is sent to SelectRoomActivity from
 * the more button, and a returned selectPosition switches the pager. isLoading stops a second
 * request from starting while one is pending.
 */
package com.bralevo.shop.mobile.classroom.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.activity.SelectRoomActivity;
import com.bralevo.shop.mobile.classroom.domain.XianChangBean;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class XianChangFragment extends MainFragment {


    TabLayout xcRoomTablayout;
    ImageView xcRoomMore;//更多直播间
    ViewPager xcViewpager;
    LinearLayout mXianchangLlTab;
    LinearLayout no_video_ly;

    List<XianChangBean.DataBean.CrListBean> list = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private MyPagerAdapter adapter;
    /**
     * Updated by the page listener and sent with the room-chooser intent.
     */
    private int curPosition;//当前选中的位置
    private SharedPreferences mSp;
    /**
     * Set before a request and cleared in both callbacks. While it is true, getDataFromNet does
     * nothing.
     */
    private boolean isLoading = false;

    public static XianChangFragment getInstance() {
        return new XianChangFragment();
    }

    @Override
    protected int layoutResId() {
        return R.layout.fragment_xianchang2;
    }

    @Override
    protected void initView() {
        mSp = getActivity().getSharedPreferences("USER", Context.MODE_PRIVATE);
        xcRoomTablayout = (TabLayout) layout.findViewById(R.id.xc_room_tablayout);
        xcRoomMore = (ImageView) layout.findViewById(R.id.xc_room_more);
        xcViewpager = (ViewPager) layout.findViewById(R.id.xc_viewpager);
        mXianchangLlTab = (LinearLayout) layout.findViewById(R.id.xianchang_ll_tab);
        no_video_ly = (LinearLayout) layout.findViewById(R.id.no_video_ly);
        xcRoomMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SelectRoomActivity.class);
                // Passes the stored oid and the current page index. Request code 1 is checked
                // again in onActivityResult.
                intent.putExtra("oId", mSp.getString("oid", ""));
                intent.putExtra("curPosition", curPosition);
                startActivityForResult(intent, 1);
            }
        });

        xcViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                curPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initData() {
        getDataFromNet();
    }


    private void getDataFromNet() {
        if (!isLoading) {
            isLoading = true;
            RequestParams params = new RequestParams();
            // The oid comes from the USER preferences and defaults to an empty string when absent.
            params.put("oid", mSp.getString("oid", ""));
            DialogUtil.showProgressDialog(getActivity());
            HttpUtil.startHttp(getActivity(), HttpUtil.XIANCHANG_URL, params, new HttpUtil.HttpCallBack() {
                @Override
                public void onOk(JSONObject json) {
                    DialogUtil.dismissDialog();
                    XianChangBean bean = GsonUtils.json2Bean(json.toString(), XianChangBean.class);
                    isLoading = false;
                    // Success here is a code of 0. Any other code shows the empty layout and
                    // toasts the message from the reply.
                    if (bean.getCode() == 0) {
                        List<XianChangBean.DataBean.CrListBean> list = bean.getData().getCrList();

                        // Defaults to the empty layout and switches to the tabs only when the room
                        // list is non-null and non-empty.
                        mXianchangLlTab.setVisibility(View.GONE);
                        no_video_ly.setVisibility(View.VISIBLE);
                        if (list != null && list.size() > 0) {
                            // setFragments must run before createTab, because it binds the
                            // TabLayout to the pager, which creates the tabs that createTab fills.
                            setFragments(list);
                            createTab(list);
                            mXianchangLlTab.setVisibility(View.VISIBLE);
                            no_video_ly.setVisibility(View.GONE);
                        }
                    } else {
                        mXianchangLlTab.setVisibility(View.GONE);
                        no_video_ly.setVisibility(View.VISIBLE);
                        showToast(bean.getMsg());
                    }
                }

                @Override
                public void onFail() {
                    DialogUtil.dismissDialog();
                    mXianchangLlTab.setVisibility(View.GONE);
                    no_video_ly.setVisibility(View.VISIBLE);
                    isLoading = false;
                }
            });
        }

    }

    private void setFragments(List<XianChangBean.DataBean.CrListBean> list) {

        // Appends one entry per room, in list order, to the titles and fragments fields the
        // adapter reads, so tab i, page i and room i line up.
        for (XianChangBean.DataBean.CrListBean bean : list) {
            titles.add(bean.getRoomName());
            fragments.add(CameraListFragment.getInstance(bean.getId()));
        }

        // Scrollable mode lets any number of room tabs fit in one row.
        xcRoomTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        adapter = new MyPagerAdapter(getChildFragmentManager(), fragments, titles);
        xcViewpager.setAdapter(adapter);
        xcRoomTablayout.setupWithViewPager(xcViewpager);
        mXianchangLlTab.setVisibility(View.VISIBLE);
        no_video_ly.setVisibility(View.GONE);
    }


    private void createTab(List<XianChangBean.DataBean.CrListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            xcRoomTablayout.getTabAt(i).setCustomView(getTabView(list.get(i)));
            // Marks the first tab's custom view as selected, to match page 0, which the pager
            // shows once the adapter is set.
            if (i == 0) {
                xcRoomTablayout.getTabAt(i).getCustomView().setSelected(true);
            }
        }
    }


    //设置tablayout 自定义view
    private View getTabView(XianChangBean.DataBean.CrListBean bean) {
        // Inflated with no parent; the tab becomes its container through setCustomView.
        View customView = LayoutInflater.from(getActivity()).inflate(R.layout.xianchang_tab_layout, null);
        TextView tvTab = (TextView) customView.findViewById(R.id.tv_tab);
        tvTab.setText(bean.getRoomName());
        return customView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the room chooser, and result code 1 means a room was picked. Its
        // selectPosition, default 0, is applied only when it differs from the current page.
        if (requestCode == 1 && resultCode == 1) {
            int selectPosition = data.getIntExtra("selectPosition", 0);
            if (curPosition != selectPosition) {
                xcViewpager.setCurrentItem(selectPosition);
            }
        }
    }

    /**
     * Holds the same titles and fragments list references that setFragments fills, so each
     * position maps to the page and title added there.
     */
    public static class MyPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        private List<String> titles;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // A null fragment list counts as zero pages.
            return (fragments == null) ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
