/*
 * Shows the result of a finished transfer from the extras put by MoneyToErpActivity: school, note,
 * amount and new ERP balance, with money shown to two decimals. Back just closes the screen, while
 * confirm returns RESULT_OK so the starting screen, waiting on request code 1, closes as well.
 */
package com.talretix.wallet.classroom.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.yd.R;

public class MoneyToErpDeTail extends UIFragmentActivity implements View.OnClickListener {
    private TextView tv_agency_detail;
    private TextView tv_school_name;
    private TextView tv_erp_yue;
    private TextView tv_beizhu;
    private TextView tv_money;
    private String schoolName, erpYuE, beiZhu, balance;
    private Button btn_sure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_to_erp_detail);
        initView();
    }

    public void initView() {
        TextView titleText = (TextView) findViewById(R.id.title_textView);
        titleText.setText("转到账户ERP");
        findViewById(R.id.left_button).setOnClickListener(this);
        tv_agency_detail = (TextView) findViewById(R.id.tv_agency_detail);
        tv_agency_detail.setVisibility(View.GONE);
        tv_school_name = (TextView) findViewById(R.id.tv_school_name);
        tv_erp_yue = (TextView) findViewById(R.id.tv_erp_yue);
        tv_beizhu = (TextView) findViewById(R.id.tv_beizhu);
        tv_money = (TextView) findViewById(R.id.tv_money);
        btn_sure = (Button) findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(this);
        // Extras are read once here; the amount is formatted only when present, but the ERP
        // balance is always parsed, so callers must send erpYuE.
        schoolName = getIntent().getStringExtra("schoolName");
        erpYuE = getIntent().getStringExtra("erpYuE");
        beiZhu = getIntent().getStringExtra("beiZhu");
        balance = getIntent().getStringExtra("balance");
        tv_school_name.setText("所在校区:  " + schoolName);
        tv_beizhu.setText("备注说明:  " + beiZhu);
        if (!TextUtils.isEmpty(balance)) {
            // For example, a balance extra of "12.5" is shown as ￥12.50.
            tv_money.setText("￥" + String.format("%.2f", Double.parseDouble(balance)));
        }
        tv_erp_yue.setText(Html.fromHtml("ERP余额:  <font color=#ff3c2d>¥" + String.format("%.2f", Double.parseDouble(erpYuE)) + "</font>"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.btn_sure:
                // RESULT_OK is the value MoneyToErpActivity checks before finishing itself.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

}
