/*
 * Shows a menu screen with three rows and a left button that closes the screen. The xiaoche row
 * opens QueryBusLineActivity, while the laoshi and jingying rows only show a not-yet-available
 * toast. Views are injected by ButterKnife through the generated binder, so the layout must be set
 * before binding.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.yd.R;

public class YuanquManagerActivity extends UIFragmentActivity implements View.OnClickListener {

    @BindView(R.id.title_textView)
    TextView title_textView;
    @BindView(R.id.left_button)
    Button left_button;
    @BindView(R.id.xiaoche_rl)
    RelativeLayout xiaoche_rl;
    @BindView(R.id.laoshi_rl)
    RelativeLayout laoshi_rl;
    @BindView(R.id.jingying_rl)
    RelativeLayout jingying_rl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yuanqu);
        // Must follow setContentView, because the binder looks up views in the inflated layout and
        // throws if any bound id is missing; the fields are null until this runs.
        ButterKnife.bind(this);
        title_textView.setText("园区管理");
        left_button.setOnClickListener(this);

        xiaoche_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(YuanquManagerActivity.this, QueryBusLineActivity.class));
            }
        });

        laoshi_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("功能建设中，敬请期待...");
            }
        });

        jingying_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("功能建设中，敬请期待...");
            }
        });

    }


    @Override
    public void onClick(View v) {
        // Only the back button uses this activity as its listener; the three rows have their own
        // anonymous listeners.
        switch (v.getId()) {

            case R.id.left_button:
                finish();
                break;
        }
    }
}
