/*
 * Shows one compound question: a WebView renders the question HTML, and below it one
 * SingleOrMultChoice is added per sub-topic. newInstance stores the values in a Bundle, and
 * onCreate reads them back; onCreateView finds the views and onActivityCreated builds the content.
 * Answers live in multList, one entry per sub-topic in the same order, either reused from the
 * question's extra or built fresh from the sub-topic list. Each choice widget reports back through
 * whiecSelect with its index. That method records the checks as letters and passes the whole list
 * and the question position to the host activity. shiJuanDaTiZhuangTai selects answering (0) or
 * showing answers (1 or 2).
 */
package com.bralevo.shop.mobile.classroom.fragment;

import android.content.Context;
import android.os.Build;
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
import com.bralevo.shop.mobile.classroom.activity.SingleOrMultChoice;
import com.bralevo.shop.mobile.classroom.domain.RecordIsCheck;
import com.bralevo.shop.mobile.classroom.domain.RemMultTopicEntity;
import com.bralevo.shop.mobile.classroom.domain.ShiJuanTiMuInfo;
import com.bralevo.shop.mobile.classroom.domain.SubTopicListEntity;
import com.bralevo.shop.mobile.classroom.utils.FileUtil;
import com.bralevo.shop.mobile.yd.R;

import java.util.ArrayList;
import java.util.List;

public class ShijuanXuanzetiMulFragment extends Fragment implements IXuanZeTiView, SingleOrMultChoice.SingleOrMulTopicListener {
    /**
     * Bundle keys shared by newInstance and onCreate; both must use the same key for each value.
     */
    private static final String ARG_PARAM1 = "ShiJuanTiMuInfo";
    private static final String ARG_PARAM2 = "TimuPosition";
    private static final String ARG_PARAM3 = "zhiyuanleixign";
    private static final String ARG_PARAM4 = "isChangeMode";
    private static final String ARG_PARAM5 = "shiJuanDaTiZhuangTai";
    ShiJuanTiMuInfo mShiJuanTiMuInfo;
    int mTimuPosition;
    private OnShijuanDatiFragmentInteractionListener mListener;
    private View mView;
    private ScrollWebView mWebView;
    IXuanZeTiPresenterImpl mIXuanZeTiPresenter;
    int zhiYuanLeiXing;
    private LinearLayout rg_xuanzeti_daan;
    /**
     * One entry per sub-topic, indexed by the same subPosition the widgets report back.
     */
    private List<RemMultTopicEntity> multList;
    /**
     * True when multList came from the question's saved extra, which skips building fresh entries.
     */
    private boolean isOlreadDate;
    boolean isChangeMode;
    StringBuilder header;
    String content = "<p>选出下面文学常识搭配正确的一项（&nbsp;&nbsp;&nbsp; ）</p> <p>A．《最后一课》——德国——都德</p> <p>B．《社戏》——鲁迅——闰土</p> <p>C．《济南的冬天》——舒庆春——《骆驼祥子》</p> <p>D．《春》——何其芳——《温州的踪迹》</p> <p>&nbsp;</p>";
    String css = "\t<style type=\"text/css\"> \tbody{  background:#E5E5E5; width:100%; margin:0px; padding:0px; } \t\timg{          width:100%; margin:0px; padding:0px; } </style>";

    /*
    shiJuanDaTiZhuangTai = 0 作答模式
    shiJuanDaTiZhuangTai = 1 或 2 显示答案和作答信息
     */
    private int shiJuanDaTiZhuangTai = 0;

    public ShijuanXuanzetiMulFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the listener throws at once, so whiecSelect
        // can rely on mListener.
        if (context instanceof OnShijuanDatiFragmentInteractionListener) {
            mListener = (OnShijuanDatiFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores what newInstance stored; a missing mode key reads as 0, answering.
        if (getArguments() != null) {
            mShiJuanTiMuInfo = (ShiJuanTiMuInfo) getArguments().getSerializable(ARG_PARAM1);
            mTimuPosition = getArguments().getInt(ARG_PARAM2);
            zhiYuanLeiXing = getArguments().getInt(ARG_PARAM3);
            isChangeMode = getArguments().getBoolean(ARG_PARAM4);
            shiJuanDaTiZhuangTai = getArguments().getInt(ARG_PARAM5);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_shijuan_xuanzeti_mul, container, false);
        // findViews reads from mView, so the layout must be inflated first.
        findViews();
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Content is built here because SingleOrMultChoice needs getActivity() as its context.
        initDate();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public static ShijuanXuanzetiMulFragment newInstance(ShiJuanTiMuInfo shiJuanTiMuInfo,
                                                         int timuPosition,
                                                         int zhiYuanLeiXing,
                                                         boolean isChangeMode,
                                                         int shiJuanDaTiZhuangTai) {
        ShijuanXuanzetiMulFragment fragment = new ShijuanXuanzetiMulFragment();
        Bundle args = new Bundle();
        // Kept in the arguments Bundle, which the framework keeps with the fragment when it is
        // recreated.
        args.putSerializable(ARG_PARAM1, shiJuanTiMuInfo);
        args.putInt(ARG_PARAM2, timuPosition);
        args.putInt(ARG_PARAM3, zhiYuanLeiXing);
        args.putBoolean(ARG_PARAM4, isChangeMode);
        args.putInt(ARG_PARAM5, shiJuanDaTiZhuangTai);

        fragment.setArguments(args);
        return fragment;
    }

    private void findViews() {
        mWebView = (ScrollWebView) mView.findViewById(R.id.webView);
        rg_xuanzeti_daan = (LinearLayout) mView.findViewById(R.id.rg_xuanzeti_daan);
    }

    private void initDate() {
        // The presenter receives this fragment as its IXuanZeTiView.
        mIXuanZeTiPresenter = new IXuanZeTiPresenterImpl(this);
        mIXuanZeTiPresenter.webViewSettring();
        mIXuanZeTiPresenter.loadData();
        // Saved answers in the extra are reused as they are and no fresh entries are built.
        // multList is then the same list object as the extra.
        if (mShiJuanTiMuInfo != null && mShiJuanTiMuInfo.getExtra() != null && mShiJuanTiMuInfo.getExtra().getMultList() != null && mShiJuanTiMuInfo.getExtra().getMultList().size() > 0) {
            multList = mShiJuanTiMuInfo.getExtra().getMultList();
            isOlreadDate = true;
        } else {
            multList = new ArrayList<RemMultTopicEntity>();

        }
        //是否是一个大题只有一个小题
        boolean isSingleSubTopic = false;
        // Fresh entries copy each sub-topic's type, display order, score and answer; a list of
        // exactly one sub-topic marks the question as single.
        if (isOlreadDate == false) {

            List<SubTopicListEntity> compoundProblemAnswerVoList = mShiJuanTiMuInfo.getCompoundProblemAnswerVoList();

            if (compoundProblemAnswerVoList.size() == 1) {
                isSingleSubTopic = true;
            }
            for (int i = 0; i < compoundProblemAnswerVoList.size(); i++) {
                RemMultTopicEntity remMultTopicEntity = new RemMultTopicEntity();
                remMultTopicEntity.setSubType(compoundProblemAnswerVoList.get(i).getSubType());
                remMultTopicEntity.setSubPosition(compoundProblemAnswerVoList.get(i).getDisplayOrder());
                remMultTopicEntity.setScroe(compoundProblemAnswerVoList.get(i).getSubScore());
                remMultTopicEntity.setZiTiDaAnNeiRong(compoundProblemAnswerVoList.get(i).getAnswer());
                multList.add(remMultTopicEntity);
            }
        }

        int subPosition = 0;


        for (SubTopicListEntity subTopicListEntity : mShiJuanTiMuInfo.getCompoundProblemAnswerVoList()) {
            // multList is indexed in parallel with the sub-topic list. A saved list must hold
            // at least as many entries as there are sub-topics. Checks are restored only when the
            // saved list is non-empty.
            if (multList != null && multList.size() > 0 && multList.get(subPosition) != null && multList.get(subPosition).getRecordIsChecks() != null && multList.get(subPosition).getRecordIsChecks().size() > 0) {
                subTopicListEntity.setCheckList(multList.get(subPosition).getRecordIsChecks());
                // With a reused list the single flag comes from the saved list's size instead.
                if (multList.size() == 1) {
                    isSingleSubTopic = true;
                }
            } else {
                // No saved checks: one unchecked RecordIsCheck per option, so getTotalnum 4 gives
                // four entries.
                List<RecordIsCheck> list = new ArrayList<RecordIsCheck>();
                for (int i = 0; i < subTopicListEntity.getTotalnum(); i++) {
                    RecordIsCheck recordIsCheck = new RecordIsCheck();
                    list.add(recordIsCheck);
                }
                subTopicListEntity.setCheckList(list);
            }
            SingleOrMultChoice singleOrMultChoice = new SingleOrMultChoice(getActivity());
            singleOrMultChoice.setChoiceTopic(subTopicListEntity,true);
            // This index comes back as the position in whiecSelect and selects the matching
            // multList entry.
            singleOrMultChoice.setPosition(subPosition);
            singleOrMultChoice.setInterface(this);
            singleOrMultChoice.setShiJuanDaTiZhuangTai(shiJuanDaTiZhuangTai);
            // The title gets no text, only the sub-topic score and the single-sub-topic flag.
            singleOrMultChoice.setTopicTitle(null, subTopicListEntity.getSubScore(), true, isSingleSubTopic);
            singleOrMultChoice.setZhuangtai();
            // Modes 1 and 2 show the answer and answering details; mode 0 applies change mode; any
            // other value does neither.
            if (shiJuanDaTiZhuangTai == 1 || shiJuanDaTiZhuangTai == 2) {
                singleOrMultChoice.setShowDanAndZuoDaXinXiForZhauntTai(subTopicListEntity.getAnswer());
            }else if (shiJuanDaTiZhuangTai == 0){
                singleOrMultChoice.setChangeMode(isChangeMode, subTopicListEntity.getAnswer());
            }
            // Widgets are appended in sub-topic order, so the nth child matches multList index n.
            rg_xuanzeti_daan.addView(singleOrMultChoice);

            subPosition++;
        }
    }

    @Override
    public void initWebViewSetting() {
        // Fixed text zoom, no zoom controls or scrollbars, single-column layout and JavaScript on,
        // so the question renders at device width.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setTextZoom(100);
        // Plugin state is set only on API levels from FROYO up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            webSettings.setPluginState(WebSettings.PluginState.ON);

        }
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);// 设置内置缩放控件
        mWebView.hideZoomController();// 隐藏默认缩放控件
        webSettings.setUseWideViewPort(false);

        //设置LayoutAlgorithm.SINGLE_COLUMN会使webview宽度和页面一样
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        mWebView.setVerticalScrollbarOverlay(false);
        mWebView.setHorizontalScrollbarOverlay(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        webSettings.setJavaScriptEnabled(true);//支持js
        mWebView.setWebChromeClient(new WebChromeClient());

        mWebView.requestFocus(View.FOCUS_DOWN | View.FOCUS_UP);//可以获取焦点
        webSettings.setLightTouchEnabled(true);//设置用户操作时触点激活， webview就将被激活并处理触摸事件
    }

    //加载题目内容
    @Override
    public void loadData() {
        // The loadhead.html asset is prepended when it can be read. The question content follows
        // unescaped inside an html wrapper whose viewport disables scaling and whose style caps
        // image width at 100%.
        StringBuilder html = new StringBuilder();
        //读取头
        if (FileUtil.getFromAssets(getActivity(), "loadhead.html") != null) {
            html.append(FileUtil.getFromAssets(getActivity(), "loadhead.html"));
        }
        String headerString = "<html>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\" />\n" +
                "<style>\n" +
                " img{\n" +
                " max-width:100%;\n" +
                " height:auto\n" +
                " }\n" +
                "</style>" +
                mShiJuanTiMuInfo.getContent() + "</html>";
        html.append(headerString);

        // The data is passed as plain text with no base URL. The charset is given as the encoding.
        mWebView.loadDataWithBaseURL(null, html.toString(), "text/html", "UTF-8", null);
    }


    @Override
    public void whiecSelect(int position, List<RecordIsCheck> recordIsChecks, boolean isMultChoice) {
        // The widget's checks replace the entry's list; the answer text lists the checked indices
        // as letters. Example: indices 0 and 2 checked give "A;C;", trimmed to "A;C".
        multList.get(position).setRecordIsChecks(recordIsChecks);
        int i = 0;
        StringBuffer stringBuffer = new StringBuffer();
        for (RecordIsCheck recordIsCheck : multList.get(position).getRecordIsChecks()) {
            if (recordIsCheck.isCheck()) {
                // 选项序号转为字母 A、B、C...
                stringBuffer.append("" + (char) (i + 65)).append(";");
            }
            i++;
        }
        // With nothing checked the answer text is null rather than an empty string.
        if (stringBuffer.length() >= 1)
            multList.get(position).setZiTiZuoDaNeiRong(stringBuffer.substring(0, stringBuffer.length() - 1));
        else
            multList.get(position).setZiTiZuoDaNeiRong(null);

        // The stored position becomes the list index, replacing the display order copied when the
        // entry was built.
        multList.get(position).setSubPosition(position);
        // The host receives the whole list, not just the changed entry, together with the
        // question's position.
        mListener.onSingle_Mulit_ShotAnser_Judge(multList, mTimuPosition);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is cleared and destroyed with the fragment's view.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        }

    }
}
