/*
 * Shows one exam question: the stem as HTML in a web view and, below it, the answer views that
 * subclasses add for each sub-topic. A subclass factory passes the parameters through
 * withArguments into the fragment's arguments, and onCreate reads them back. onCreateView inflates
 * the layout, and onActivityCreated runs initDate once both the arguments and the views are ready.
 * initDate sets up the web view and the stem through a presenter built around this view, prepares
 * multList with one answer record per sub-topic, then calls addSubTopics. Subclasses report each
 * change through setZuoDa, which sends the whole multList to the host activity.
 */
package com.bralevo.shop.mobile.classroom.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import com.bralevo.shop.mobile.classroom.activity.IXuanZeTiPresenterImpl;
import com.bralevo.shop.mobile.classroom.activity.IXuanZeTiView;
import com.bralevo.shop.mobile.classroom.activity.OnShijuanDatiFragmentInteractionListener;
import com.bralevo.shop.mobile.classroom.activity.ScrollWebView;
import com.bralevo.shop.mobile.classroom.domain.RemMultTopicEntity;
import com.bralevo.shop.mobile.classroom.domain.ShiJuanTiMuInfo;
import com.bralevo.shop.mobile.classroom.domain.SubTopicListEntity;
import com.bralevo.shop.mobile.classroom.utils.FileUtil;
import com.bralevo.shop.mobile.yd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 试卷答题页一道题的共用部分（单选题、判断题、解答题）：参数、题干（WebView）、
 * 每个小题一条作答（multList，有保存的作答就接着用），作答改变时交给答题页。
 * 子类在 addSubTopics 里把每个小题的控件加进 rg_xuanzeti_daan。
 */
public abstract class ShijuanTiMuBaseFragment extends Fragment implements IXuanZeTiView {
    /**
     * These keys link withArguments and onCreate; a value must be written and read under the same
     * string, or it falls back to its default when read.
     */
    private static final String ARG_PARAM1 = "ShiJuanTiMuInfo";
    private static final String ARG_PARAM2 = "TimuPosition";
    private static final String ARG_PARAM3 = "zhiyuanleixign";
    private static final String ARG_PARAM4 = "isChangeMode";
    private static final String ARG_PARAM5 = "shiJuanDaTiZhuangTai";
    private static final String ARG_PARAM6 = "hidList";
    ShiJuanTiMuInfo mShiJuanTiMuInfo;
    int mTimuPosition;
    int zhiYuanLeiXing;
    boolean isChangeMode;
    protected int shiJuanDaTiZhuangTai = 0;
    protected ArrayList<String> hidList;
    protected OnShijuanDatiFragmentInteractionListener mListener;
    private View mView;
    private ScrollWebView mWebView;
    protected LinearLayout rg_xuanzeti_daan;
    IXuanZeTiPresenterImpl mIXuanZeTiPresenter;
    /**
     * One answer record per sub-topic, indexed by the same position as the sub-topic list;
     * initDate fills it before addSubTopics, so subclasses can already read it there.
     */
    protected List<RemMultTopicEntity> multList;

    /**
     * 把参数放进 fragment 的 arguments（重建后 onCreate 再读出来）
     */
    protected static <T extends ShijuanTiMuBaseFragment> T withArguments(T fragment, ShiJuanTiMuInfo shiJuanTiMuInfo,
                                                                        int timuPosition, int zhiYuanLeiXing,
                                                                        boolean isChangeMode, int shiJuanDaTiZhuangTai,
                                                                        ArrayList<String> hidList) {
        // The Bundle outlives the instance: when the system recreates the fragment, onCreate reads
        // the same values back. The type parameter lets each subclass factory return its own type.
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, shiJuanTiMuInfo);
        args.putInt(ARG_PARAM2, timuPosition);
        args.putInt(ARG_PARAM3, zhiYuanLeiXing);
        args.putBoolean(ARG_PARAM4, isChangeMode);
        args.putInt(ARG_PARAM5, shiJuanDaTiZhuangTai);
        args.putStringArrayList(ARG_PARAM6, hidList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; attaching to any other context fails at
        // once with this exception.
        if (context instanceof OnShijuanDatiFragmentInteractionListener) {
            mListener = (OnShijuanDatiFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mShiJuanTiMuInfo = (ShiJuanTiMuInfo) getArguments().getSerializable(ARG_PARAM1);
            mTimuPosition = getArguments().getInt(ARG_PARAM2);
            zhiYuanLeiXing = getArguments().getInt(ARG_PARAM3);
            isChangeMode = getArguments().getBoolean(ARG_PARAM4);
            shiJuanDaTiZhuangTai = getArguments().getInt(ARG_PARAM5);
            hidList = getArguments().getStringArrayList(ARG_PARAM6);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_shijuan_xuanzeti_mul, container, false);
        mWebView = (ScrollWebView) mView.findViewById(R.id.webView);
        rg_xuanzeti_daan = (LinearLayout) mView.findViewById(R.id.rg_xuanzeti_daan);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreate because initDate needs both the arguments read in
        // onCreate and the views found in onCreateView.
        initDate();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private void initDate() {
        // The web view is set up before the stem is loaded, and multList must exist before
        // addSubTopics runs because subclasses read it.
        mIXuanZeTiPresenter = new IXuanZeTiPresenterImpl(this);
        mIXuanZeTiPresenter.webViewSettring();
        mIXuanZeTiPresenter.loadData();
        // The sub-topic list must be non-null: it is iterated below and its size is passed to
        // addSubTopics.
        List<SubTopicListEntity> subTopics = mShiJuanTiMuInfo.getCompoundProblemAnswerVoList();
        // 有保存的作答就接着用，否则每个小题新建一条
        if (mShiJuanTiMuInfo.getExtra() != null && mShiJuanTiMuInfo.getExtra().getMultList() != null && mShiJuanTiMuInfo.getExtra().getMultList().size() > 0) {
            // The saved list is taken as it is, so its entries are expected in the same order as
            // the sub-topics.
            multList = mShiJuanTiMuInfo.getExtra().getMultList();
        } else {
            multList = new ArrayList<RemMultTopicEntity>();
            for (SubTopicListEntity subTopic : subTopics) {
                // A new record copies the sub-topic's type, display order, score and correct
                // answer; the learner's answer stays unset until setZuoDa.
                RemMultTopicEntity remMultTopicEntity = new RemMultTopicEntity();
                remMultTopicEntity.setSubType(subTopic.getSubType());
                remMultTopicEntity.setSubPosition(subTopic.getDisplayOrder());
                remMultTopicEntity.setScroe(subTopic.getSubScore());
                remMultTopicEntity.setZiTiDaAnNeiRong(subTopic.getAnswer());
                multList.add(remMultTopicEntity);
            }
        }
        // True only for exactly one sub-topic; a question with three sub-topics passes false.
        addSubTopics(subTopics, subTopics.size() == 1);
    }

    /**
     * 把每个小题的控件加进 rg_xuanzeti_daan
     *
     * @param isSingleSubTopic 这道题是否只有一个小题
     */
    protected abstract void addSubTopics(List<SubTopicListEntity> subTopics, boolean isSingleSubTopic);

    /**
     * 记下第 position 个小题的作答（null 为未作答），把全部小题的作答交给答题页
     */
    protected void setZuoDa(int position, String ziTiZuoDaNeiRong) {
        // position must be below multList.size(); it is the index the subclass gave that
        // sub-topic's view.
        RemMultTopicEntity entity = multList.get(position);
        entity.setZiTiZuoDaNeiRong(ziTiZuoDaNeiRong);
        // Overwrites the display order stored at creation with the list index, so a sub-topic with
        // display order 1 at index 0 now holds 0.
        entity.setSubPosition(position);
        if (mListener != null) {
            // The whole list is sent on every change, with mTimuPosition so the host knows which
            // question it belongs to.
            mListener.onSingle_Mulit_ShotAnser_Judge(multList, mTimuPosition);
        }
    }

    @Override
    public void initWebViewSetting() {
        WebSettings webSettings = mWebView.getSettings();
        // Text zoom is fixed at 100 percent so the system font size does not rescale the stem;
        // zooming and scroll bars are off, and the single-column layout fits content to the view's
        // width.
        webSettings.setTextZoom(100);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        mWebView.hideZoomController();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        webSettings.setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
    }

    //加载题目内容
    @Override
    public void loadData() {
        StringBuilder html = new StringBuilder();
        // The asset head is optional: when it comes back null it is skipped and the stem is still
        // shown.
        String head = FileUtil.getFromAssets(getActivity(), "loadhead.html");
        if (head != null) {
            html.append(head);
        }
        // The viewport tag fixes the page at device width with user scaling off, and the style
        // caps images at the page width so a wide picture shrinks instead of scrolling sideways.
        html.append("<html><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" />")
                .append("<style>img{max-width:100%;height:auto}</style>")
                .append(mShiJuanTiMuInfo.getContent()).append("</html>");
        mWebView.loadDataWithBaseURL(null, html.toString(), "text/html", "UTF-8", null);
    }

    @Override
    public void onDestroyView() {
        // The web view is emptied and destroyed with the fragment's view; onCreateView makes a new
        // one if the view is built again.
        super.onDestroyView();
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }
}
