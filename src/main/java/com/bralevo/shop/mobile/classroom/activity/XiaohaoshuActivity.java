/*
 * Shows one month of statistics for the voucher named by the daiJinQuanId extra; the starting date
 * (nowDate) and the title also come from the launching intent. getData asks the server for that
 * month and fills a month label, an amount prefixed with ¥, and a list. A popup under the title
 * icon offers the current month and the five before it. Picking one rewrites nowDate and calls
 * getData again, so nowDate is the state that the first load and every later reload share.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.adapter.DataAdapter;
import com.bralevo.shop.mobile.classroom.adapter.XiaohaoAdapter;
import com.bralevo.shop.mobile.classroom.domain.XiaohaoBean;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * 消耗数
 */

public class XiaohaoshuActivity extends UIFragmentActivity {

    /**
     * Recreated each time the month popup opens; it only feeds the popup's list.
     */
    private DataAdapter adapter;
    private int mYear;
    private int mMonth;

    private String daiJinQuanId;
    private String nowDate;
    private String biaoti;

    private TextView xiaohao_yuefen_tv;
    private TextView xiaohao_zongyingshou_tv;
    private XiaohaoAdapter xiaohaoAdapter;
    /**
     * Starts empty and is handed to xiaohaoAdapter before any data arrives; the server's list
     * later replaces its contents through setList.
     */
    private List<XiaohaoBean.ListBean.XiaoHaoListBean> xiaoHaoListBeen = new ArrayList<>();
    /**
     * Month labels in year-character, month-character form, newest first; filled once in onCreate,
     * shown by the popup, and looked up by position when one is picked.
     */
    private List<String> list = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xiaohaoshu);

        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR); //获取当前年份
        mMonth = c.get(Calendar.MONTH) + 1;//获取当前月份
        // 当前月及之前五个月，跨年时年份随之回退
        for (int i = 0; i < 6; i++) {
            // Cloning keeps c on the current month, so each offset i is counted from now rather
            // than piling up across iterations; i runs 0 to 5, giving exactly six labels.
            Calendar month = (Calendar) c.clone();
            month.add(Calendar.MONTH, -i);
            // Calendar.MONTH is zero-based, hence the +1; the month is written without a leading
            // zero.
            list.add(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
        }

        // nowDate is sent unchanged on the first request, so the caller must pass it in the same
        // form the server accepts for the date parameter.
        daiJinQuanId = getIntent().getStringExtra("daiJinQuanId");
        nowDate = getIntent().getStringExtra("nowDate");
        biaoti = getIntent().getStringExtra("biaoti");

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
                // A new popup and a new adapter are built on every tap; nothing from an earlier
                // popup is reused.
                final PopupWindow popupWindow = new PopupWindow(XiaohaoshuActivity.this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View mMenuView = inflater.inflate(R.layout.jingxuan_pop_subject, null);
                popupWindow.setContentView(mMenuView);
                // The popup is one third of the width reported by app.
                popupWindow.setWidth(app.getWidth() / 3);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                // Focusable and outside-touchable, with a background drawable set, lets a tap
                // outside the popup close it.
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.pop_backgroud)));
                // Every touch on the popup's own view is consumed; a finger lifted below the
                // bottom edge of the list, in the empty part of the layout, closes the popup.
                mMenuView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int height = mMenuView.findViewById(R.id.jx_pop_subject_listview).getBottom();
                        int y = (int) event.getY();
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (y > height) {
                                popupWindow.dismiss();
                            }
                        }
                        return true;
                    }
                });
                ListView listView = (ListView) popupWindow.getContentView().findViewById(R.id.jx_pop_subject_listview);
                adapter = new DataAdapter(XiaohaoshuActivity.this);
                listView.setAdapter(adapter);
                adapter.setList(list);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        popupWindow.dismiss();
                        // Turns a label back into request form: the year character becomes a
                        // hyphen and the month character is dropped, so the label for month 3 of a
                        // year becomes that year followed by -3.
                        nowDate = list.get(position).replace("年", "-").replace("月", "");
                        getData();
                    }
                });
                popupWindow.showAsDropDown(title_data, 0, 20);
            }
        });

        xiaohao_yuefen_tv = (TextView) findViewById(R.id.xiaohao_yuefen_tv);
        xiaohao_zongyingshou_tv = (TextView) findViewById(R.id.xiaohao_zongyingshou_tv);
        ListView xiaohao_lv = (ListView) findViewById(R.id.xiaohao_lv);
        xiaohaoAdapter = new XiaohaoAdapter(this, xiaoHaoListBeen);
        xiaohao_lv.setAdapter(xiaohaoAdapter);
        getData();
    }

    private void getData() {
        // Both callbacks dismiss the progress dialog, so it is closed however the request ends.
        DialogUtil.showProgressDialog(this);
        // The voucher id and the current nowDate go straight into the query string without
        // encoding, and type is always 3.
        HttpUtil.get(HttpUtil.daiJinQuanTongJiDetails + "?daiJinQuanId=" + daiJinQuanId + "&type=" + 3 + "&date=" + nowDate, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                XiaohaoBean xiaohaoBean = GsonUtils.json2Bean(obj.toString(), XiaohaoBean.class);
                // The string code "1" means success; any other code shows the server's message and
                // leaves the previous figures on screen.
                if (xiaohaoBean.getCode().equals("1")) {
                    // Only the first entry of the returned list is read; its hyphenated date goes
                    // back to label form by swapping the hyphen for the year character and
                    // appending the month character.
                    xiaohao_yuefen_tv.setText(xiaohaoBean.getList().get(0).getDate().replace("-", "年") + "月");
                    xiaohao_zongyingshou_tv.setText("¥" + xiaohaoBean.getList().get(0).getZongYingShou());
                    xiaohaoAdapter.setList(xiaohaoBean.getList().get(0).getXiaoHaoList());
                } else {
                    showToast(xiaohaoBean.getMessage());
                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }
        });
    }
}
