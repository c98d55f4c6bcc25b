/*
 * Shows the claim records of one voucher for one month, fetching them from the voucher statistics
 * endpoint and listing them with LingquAdapter. onCreate reads the voucher id, starting month and
 * title from the Intent and builds labels for the last six months. It then loads data through
 * getData. The title-bar date button opens a popup listing those six months. Picking one rewrites
 * nowDate into the year-month form the server takes and calls getData again, so nowDate is the
 * state shared between the popup and the request.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.adapter.DataAdapter;
import com.bralevo.shop.mobile.classroom.adapter.LingquAdapter;
import com.bralevo.shop.mobile.classroom.domain.LingQuBean;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * 名称： LingqushuActivity.java
 * 注释：   领取数
 *
 */
public class LingqushuActivity extends UIFragmentActivity {
    /**
     * 标题栏 名称
     */
    private String biaoti;
    /**
     * 代金券id
     */
    private String daiJinQuanId;
    /**
     * Shows the claim records of the month currently loaded; its adapter is replaced on each
     * successful response.
     */
    private ListView lingqu_lv;
    /**
     * 当前时间年
     */
    private int mYear;
    /**
     * 当前时间 月
     */
    private int mMonth;
    /**
     * Label for the month the server says the shown records belong to.
     */
    private TextView yingshou_yuefen_tv;
    private LingquAdapter lingquAdapter;
    /**
     * Month sent as the date parameter: first the caller's value, later the one picked in the
     * popup.
     */
    private String nowDate;
    /**
     * Created anew each time the month popup opens.
     */
    private DataAdapter adapter;
    /**
     * Six month labels, newest first, built once in onCreate and read by both the popup list and
     * its item click handler.
     */
    private List<String> list = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lingqushu);

        // The caller must supply these extras; nowDate from the Intent drives the first request
        // before any month is picked.
        daiJinQuanId = getIntent().getStringExtra("daiJinQuanId");
        nowDate = getIntent().getStringExtra("nowDate");
        biaoti = getIntent().getStringExtra("biaoti");
        // 获取当前时间
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12.
        mMonth = c.get(Calendar.MONTH) + 1;
        // 最近六个月，跨年时退到上一年
        for (int i = 0; i < 6; i++) {
            int year = mYear;
            int month = mMonth - i;
            // Going back past January wraps into the previous year: in month 2 the loop yields
            // months 2, 1, then 12, 11, 10 and 9 of the year before.
            if (month <= 0) {
                month += 12;
                year--;
            }
            // Labels use the 年/月 form, which the popup shows and the item click later turns back
            // into the request format.
            list.add(year + "年" + month + "月");
        }
        TextView title_textView = (TextView) findViewById(R.id.title_textView);
        title_textView.setText(biaoti);
        Button left_button = (Button) findViewById(R.id.left_button);
        left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        final ImageButton title_data = (ImageButton) findViewById(R.id.title_data);
        title_data.setVisibility(View.VISIBLE);
        title_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup and view tree are built on every tap, so nothing from an earlier
                // popup is reused.
                final PopupWindow popupWindow = new PopupWindow(LingqushuActivity.this); // 声明一个弹出框
                // 导入布局
                LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                final View mMenuView = inflater.inflate(R.layout.jingxuan_pop_subject, null);
                popupWindow.setContentView(mMenuView); // 为弹出框设定自定义的布局
                // Width is a third of the width reported by app; height follows the list content.
                popupWindow.setWidth(app.getWidth() / 3);
                popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                // Focusable and outside-touchable, together with the background drawable set
                // below, let a touch outside the popup close it.
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.pop_backgroud)));

                mMenuView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // A finger lifted below the list's bottom edge, in the empty part of the
                        // popup layout, dismisses it.
                        int height = mMenuView.findViewById(R.id.jx_pop_subject_listview).getBottom();
                        final int y = (int) event.getY();
                        if (event.getAction() == MotionEvent.ACTION_UP && y > height) {
                            popupWindow.dismiss();
                        }
                        // Returning true consumes every touch on the root view, so only the list
                        // itself reacts to taps.
                        return true;
                    }

                });
                ListView listView = (ListView) popupWindow.getContentView().findViewById(R.id.jx_pop_subject_listview);

                adapter = new DataAdapter(LingqushuActivity.this);
                listView.setAdapter(adapter);
                adapter.setList(list);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        popupWindow.dismiss();
                        // Turns a label such as Y年3月 into Y-3 by replacing 年 with a dash and
                        // dropping 月; the month is not zero-padded.
                        nowDate = list.get(position).replace("年", "-").replace("月", "");
                        getData();
                    }
                });
                // Drops the popup 20 pixels below the date button.
                popupWindow.showAsDropDown(title_data, 0, 20);

            }


        });

        lingqu_lv = (ListView) findViewById(R.id.lingqu_lv);
        yingshou_yuefen_tv = (TextView) findViewById(R.id.yingshou_yuefen_tv);

        // First load uses the nowDate from the Intent.
        getData();

    }

    private void getData() {
        // Both callbacks dismiss this progress dialog.
        DialogUtil.showProgressDialog(LingqushuActivity.this);
        RequestParams params = new RequestParams();
        params.add("daiJinQuanId", daiJinQuanId);
        params.add("type", "2");
        params.add("date", nowDate);
        // The voucher id, type 2 and month go into the query string of the URL itself.
        HttpUtil.get(HttpUtil.daiJinQuanTongJiDetails + "?daiJinQuanId=" + daiJinQuanId + "&type=2" + "&date=" + nowDate, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                LingQuBean lingQuBean = GsonUtils.json2Bean(obj.toString(), LingQuBean.class);
                // Code "1" marks success; only the first entry of the returned list is shown.
                if (lingQuBean.getCode().equals("1")) {
                    // Reverses the request format for display: a date of Y-3 becomes Y年3月.
                    yingshou_yuefen_tv.setText(lingQuBean.getList().get(0).getDate().replace("-", "年") + "月");
                    lingquAdapter = new LingquAdapter(LingqushuActivity.this, lingQuBean.getList().get(0).getLingQuList());
                    lingqu_lv.setAdapter(lingquAdapter);

                } else {
                    // On any other code the server's message is shown and the current list stays
                    // as it was.
                    showToast(lingQuBean.getMessage());
                }

            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }
        });

    }

}
