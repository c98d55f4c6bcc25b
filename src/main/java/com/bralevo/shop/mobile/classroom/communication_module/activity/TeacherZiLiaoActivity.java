/*
 * Shows a teacher's profile page with three switchable tabs below a header. initView binds the
 * views, shows the first tab and starts one request whose JSON reply fills the header. The tab row
 * calls showFragmment and then ChangTextImage, and both share currentIndex and the lazily filled
 * fragments array. GuanZhu picks a follow or unfollow request from the type flag that the profile
 * reply sets, then flips that flag when the server reports success. The static laoshiID is read
 * from the launching Intent, and every request sends it.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.communication_module.fragment.ChengGongZiLiaoFragment;
import com.bralevo.shop.mobile.classroom.communication_module.fragment.KeChengZiLiaoFragment;
import com.bralevo.shop.mobile.classroom.communication_module.fragment.TeacherZiLiaoFragment;
import com.bralevo.shop.mobile.classroom.ui.CircleImageView;
import com.bralevo.shop.mobile.classroom.domain.LandBean;
import com.bralevo.shop.mobile.classroom.domain.TeacherZhuYeBean;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.SmartImageView;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.talretix.wallet.classroom.utils.ToolLinlUtils;
import com.lidroid.xutils.util.LogUtils;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

/**
 * Fragment hosting activity that also handles clicks on the three tab rows, through onClick.
 */
public class TeacherZiLiaoActivity extends UIFragmentActivity implements View.OnClickListener {

    private Intent intent;
    private TextView text_ziliao;
    private TextView text_kecheng;
    private TextView text_anli;
    private View view1;
    private View view3;
    private View view2;
    private int un_select_color;
    private int select_color;
    /**
     * One slot per tab, indexed 0 to 2. A slot stays null until createFragment fills it the first
     * time that tab is shown.
     */
    private Fragment[] fragments = null;
    /**
     * Index of the tab now attached, or -1 before any has been shown. The -1 tells showFragmment
     * that there is nothing to detach yet.
     */
    private int currentIndex = -1;
    private RatingBar rat_ketang;
    public String laoshiName;
    private SharedPreferences mSp;
    /**
     * Static, so it can be read without an instance. Each new instance of this activity overwrites
     * it with its own Intent extra.
     */
    public static String laoshiID;
    private CircleImageView ziliao_touxiang;
    private SmartImageView img_beijing;
    private TextView ziliao_zhanghao;
    private TextView text_teacher;
    private TextView liulanliang_tv;
    private TextView keshi_tv;
    private TextView biji_tv;
    private TextView jiage_tv;
    private TextView jianjie_tv;
    private TextView text_jiaoling;
    private TextView text_xueduan_nianji_kemu;
    private TextView text_xingxing;
    /**
     * Follow flag taken from the profile reply. GuanZhu treats "1" as already followed, and treats
     * null or any other value as not followed.
     */
    private String type;
    private TeacherZhuYeBean.ListBean teacherZhuYe;
    TeacherZhuYeBean teacherZhuYeBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The map SDK is set up before super.onCreate and setContentView, so it is ready before
        // the layout is inflated.
        SDKInitializer.initialize(getApplicationContext());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_ziliao);
        initView();
    }

    /**
     * The order matters. mSp and laoshiID must be set before getDataForNet builds its parameters,
     * and the header views must be found before the network callback writes to them.
     */
    protected void initView() {

        mSp = getSharedPreferences("USER", MODE_PRIVATE);
        laoshiID = getIntent().getStringExtra("laoshiID");

        TextView title_textView = (TextView) findViewById(R.id.title_textView);
        title_textView.setText("老师详情");

        Button left_button = (Button) findViewById(R.id.left_button);
        left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        view1 = findViewById(R.id.view1);

        view2 = findViewById(R.id.view2);

        view3 = findViewById(R.id.view3);

        rat_ketang = (RatingBar) findViewById(R.id.rat_ketang);

        // Tab highlight colours are read once here and reused by every ChangTextImage call.
        select_color = getResources().getColor(R.color.theme);
        un_select_color = getResources().getColor(R.color.center_gray);
        liulanliang_tv = (TextView) findViewById(R.id.liulanliang_tv);
        keshi_tv = (TextView) findViewById(R.id.keshi_tv);
        biji_tv = (TextView) findViewById(R.id.biji_tv);
        jiage_tv = (TextView) findViewById(R.id.jiage_tv);
        jianjie_tv = (TextView) findViewById(R.id.jianjie_tv);
        findViewById(R.id.ll_ziliao).setOnClickListener(this);
        findViewById(R.id.ll_kecheng).setOnClickListener(this);
        findViewById(R.id.ll_anli).setOnClickListener(this);
        text_ziliao = (TextView) findViewById(R.id.text_ziliao);
        text_kecheng = (TextView) findViewById(R.id.text_kecheng);
        text_anli = (TextView) findViewById(R.id.text_anli);
        text_teacher = (TextView) findViewById(R.id.text_teacher);
        ziliao_touxiang = (CircleImageView) findViewById(R.id.ziliao_touxiang);
        img_beijing = (SmartImageView) findViewById(R.id.img_beijing);
        ziliao_zhanghao = (TextView) findViewById(R.id.ziliao_zhanghao);
        text_jiaoling = (TextView) findViewById(R.id.text_jiaoling);
        text_xueduan_nianji_kemu = (TextView) findViewById(R.id.text_xueduan_nianji_kemu);
        text_xingxing = (TextView) findViewById(R.id.text_xingxing);

        // Shows tab 0 but does not call ChangTextImage, so the first tab highlight comes from the
        // layout's own initial state.
        init_fragments();

        getDataForNet();
    }

    /**
     * Each tab row swaps the fragment first and then restyles the tab labels. Any other view id
     * falls through and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_ziliao:
                showFragmment(0);
                ChangTextImage(0);
                break;
            case R.id.ll_kecheng:
                showFragmment(1);
                ChangTextImage(1);
                break;
            case R.id.ll_anli:
                showFragmment(2);
                ChangTextImage(2);
                break;
        }

    }

    /**
     * Sends laoShiId, the stored user id and the app's current longitude and latitude. A missing
     * "YongHuId" preference is sent as an empty string. A progress dialog stays up until either
     * callback dismisses it.
     */
    private void getDataForNet() {
        RequestParams params = new RequestParams();
        params.put("laoShiId", laoshiID);
        params.put("yongHuId", mSp.getString("YongHuId", ""));
        params.put("jingDu", MyApplication.getInstance().Longitude);
        params.put("weiDu", MyApplication.getInstance().Latitude);
        // Logs the same request as a GET-style query string so it can be replayed by hand.
        LogUtils.i("huoQuLaoShiZhuYeGeRenXingxi>>>>" + HttpUtil.URL_HUOQULAOSHIZHUYEGERENXINGXI + "?laoShiId=" + laoshiID + "&yongHuId=" + mSp.getString("YongHuId", "") + "&jingDu=" + MyApplication.getInstance().Longitude + "&weiDu=" + MyApplication.getInstance().Latitude);
        DialogUtil.showProgressDialog(this);
        HttpUtil.startHttp(this, HttpUtil.URL_HUOQULAOSHIZHUYEGERENXINGXI, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject result) {
                DialogUtil.dismissDialog();
                // Every parse and display step is inside one try. If a step throws, for example a
                // non-numeric count, the error is printed and the fields after it stay as the
                // layout left them.
                try {
                    teacherZhuYeBean = GsonUtils.json2Bean(result.toString(), TeacherZhuYeBean.class);
                    if (teacherZhuYeBean.getCode().equals("1")) {
                        // Only the first element of the returned list is shown.
                        teacherZhuYe = teacherZhuYeBean.getList().get(0);
                        Picasso.with(TeacherZiLiaoActivity.this)
                                .load(teacherZhuYe.getTouXiangUrl())
                                .placeholder(R.drawable.icon_head_no_sign_in)
                                .error(R.drawable.icon_head_no_sign_in)
                                .into(ziliao_touxiang);
                        Picasso.with(TeacherZiLiaoActivity.this)
                                .load(teacherZhuYe.getBeiJingTu())
                                .placeholder(R.drawable.icon_demo2)
                                .error(R.drawable.icon_demo2)
                                .into(img_beijing);
                        laoshiName = teacherZhuYe.getXingMing();
                        ziliao_zhanghao.setText(laoshiName);
                        // Empty or zero view counts leave the text unchanged. For example, "25000"
                        // shows as "10000+" and "350" shows as "350".
                        if (!TextUtils.isEmpty(teacherZhuYe.getLiuLanLiang()) && Long.parseLong(teacherZhuYe.getLiuLanLiang()) > 0) {
                            if (Integer.parseInt(teacherZhuYe.getLiuLanLiang()) > 10000) {
                                liulanliang_tv.setText("10000+");
                            } else {
                                liulanliang_tv.setText(teacherZhuYe.getLiuLanLiang());
                            }
                        }
                        // Parsed as a double so fractional hours work. For example, "12000.5" gets
                        // the fixed capped label, while "120.5" is shown as is with the hour
                        // suffix.
                        if (Double.parseDouble(teacherZhuYe.getLeiJiShiChang()) > 10000) {
                            keshi_tv.setText("10000++课时");
                        } else {
                            keshi_tv.setText(teacherZhuYe.getLeiJiShiChang() + "课时");
                        }
                        // The note count can arrive as a decimal string. Everything from the first
                        // dot onward is cut off, so "12.0" becomes "12".
                        if (teacherZhuYe.getKeTangBiJiShu().contains(".")) {
                            biji_tv.setText("课堂笔记 " + teacherZhuYe.getKeTangBiJiShu().substring(0, teacherZhuYe.getKeTangBiJiShu().indexOf('.')));
                        } else {
                            biji_tv.setText("课堂笔记 " + teacherZhuYe.getKeTangBiJiShu());
                        }
                        if (!TextUtils.isEmpty(teacherZhuYe.getJiaoLing())) {
                            // Exactly "11.0" gets the fixed label for more than ten years. Any
                            // other value keeps only the part before the first dot, so "5.0"
                            // becomes "5", and an empty value shows zero years.
                            if (teacherZhuYe.getJiaoLing().equals("11.0")) {
                                text_jiaoling.setText("10年以上教龄");
                            } else {
                                text_jiaoling.setText(teacherZhuYe.getJiaoLing().split("\\.")[0] + "年教龄");
                            }
                        } else {
                            text_jiaoling.setText("0年教龄");
                        }

                        // Joins stage, grade and subject with no separator, and Fiter turns a
                        // missing part into an empty string.
                        text_xueduan_nianji_kemu.setText(Fiter(teacherZhuYe.getShanChangXueDuan()) + Fiter(teacherZhuYe.getShanChangNianJi()) + Fiter(teacherZhuYe.getShanChangXueKe()));
                        // A missing minimum price shows as ¥0.0 instead of a bare currency sign.
                        if (!StringUtils.isEmpty(teacherZhuYe.getShouKeZuiDiJiaGe())) {
                            jiage_tv.setText("¥" + teacherZhuYe.getShouKeZuiDiJiaGe());
                        } else {
                            jiage_tv.setText("¥0.0");
                        }
                        jianjie_tv.setText(teacherZhuYe.getGeRenQianMing());
                        text_xingxing.setText("" + teacherZhuYe.getPingJiaFenShu());
                        rat_ketang.setRating(teacherZhuYe.getPingJiaFenShu());
                        text_teacher.setText(teacherZhuYe.getDengJiMingCheng());
                        type = teacherZhuYe.getGuanZhuBiaoZhi();
                        if (type.equals("1")) {
                        }
                    } else {
                        // A reply code other than "1" only shows the server's message, and the
                        // header stays as the layout left it.
                        ToolLinlUtils.showToast(TeacherZiLiaoActivity.this, teacherZhuYeBean.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }
        });
    }

    /**
     * Returns an empty string for any value StringUtils.isEmpty rejects, so concatenation never
     * inserts "null".
     */
    private String Fiter(String str) {
        return StringUtils.isEmpty(str) ? "" : str;
    }

    /**
     * Toggles the follow state. If type is "1" it sends the unfollow request, and otherwise it
     * sends the follow request. It does not show a progress dialog.
     */
    private void GuanZhu() {
        String Post_Url;
        if (type == null) {
            Post_Url = HttpUtil.URL_JIAZHANGGUANZHULAOSHI;
        } else {
            if (type.equals("1"))
                Post_Url = HttpUtil.URL_JIAZHANGQUXIAOGUANZHULAOSHI;
            else
                Post_Url = HttpUtil.URL_JIAZHANGGUANZHULAOSHI;
        }
        RequestParams params = new RequestParams();
        params.put("yongHuId", mSp.getString("YongHuId", ""));
        params.put("laoShiId", laoshiID);
        // The callback compares against this copy of the chosen URL to know which request it
        // answered.
        final String s = Post_Url;
        HttpUtil.startHttp(this, Post_Url, params, new HttpUtil.HttpCallBack() {

            @Override
            public void onOk(JSONObject result) {
                LogUtils.i("返回取消或者关注:" + result);
                LandBean tiJiaoBean = null;
                try {
                    tiJiaoBean = GsonUtils.json2Bean(result.toString(), LandBean.class);
                    // type is updated only when the reply code is "1", so a rejected or unparsable
                    // reply leaves the previous follow state in place.
                    if (tiJiaoBean.code.equals("1")) {
                        if (s.equals(HttpUtil.URL_JIAZHANGQUXIAOGUANZHULAOSHI)) {
                            type = "0";
                        } else {
                            type = "1";
                        }
                        ToolLinlUtils.showToast(TeacherZiLiaoActivity.this, tiJiaoBean.message);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Allocates the three empty slots before the first showFragmment call, which indexes into the
     * array.
     */
    private void init_fragments() {
        fragments = new Fragment[3];
        showFragmment(0);
    }

    /**
     * Does nothing if the tab is already current. Otherwise it detaches the old fragment, which
     * keeps its instance in the array, then either creates and adds the new one or reattaches the
     * cached one, all in a single transaction.
     */
    public void showFragmment(int index) {
        if (index != currentIndex) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (currentIndex != -1) {
                // Detach instead of remove, so a later attach can reuse the same instance. For
                // example, going 0, 1, 0 adds tab 0, adds tab 1, then reattaches tab 0.
                ft.detach(fragments[currentIndex]);
            }
            //如果fragment还没有被创建，添加到Activity中
            if (fragments[index] == null) {
                createFragment(index);
                ft.add(R.id.content, fragments[index]);
            }
            //显示页面
            else {
                ft.attach(fragments[index]);

            }
            ft.commit();
            // Updated after commit is queued so the next call detaches the right fragment.
            currentIndex = index;
        }
    }

    //根据下标创建对应的Fragment
    private void createFragment(int index) {
        switch (index) {
            case 0:
                fragments[index] = new TeacherZiLiaoFragment();
                break;
            case 1:
                fragments[index] = new KeChengZiLiaoFragment();
                break;
            case 2:
                fragments[index] = new ChengGongZiLiaoFragment();
                break;
        }
    }

    /**
     * Highlights the label at index i in the theme colour and greys the other two. It also shows
     * only the matching indicator view. Any other index changes nothing.
     */
    private void ChangTextImage(int i) {
        if (i == 0) {
            text_ziliao.setTextColor(select_color);
            text_kecheng.setTextColor(un_select_color);
            text_anli.setTextColor(un_select_color);
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
        } else if (i == 1) {
            text_ziliao.setTextColor(un_select_color);
            text_kecheng.setTextColor(select_color);
            text_anli.setTextColor(un_select_color);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.GONE);
        } else if (i == 2) {
            text_ziliao.setTextColor(un_select_color);
            text_kecheng.setTextColor(un_select_color);
            text_anli.setTextColor(select_color);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.VISIBLE);
        }
    }

}
