/*
 * Lets the user pick one of five follow-up outcomes from a column of radio-style rows, then hands
 * the chosen code back to the screen that launched it. onCreate reads the current code from the
 * launching intent's "state" extra and turns on the icon of the matching row. Tapping a row turns
 * its icon on and the other four off, writes that row's code into the same intent under "state",
 * returns it with RESULT_OK and closes. The title-bar back button and the system back key close
 * the screen without calling setResult, so the caller gets Android's default cancelled result.
 */
package com.bralevo.shop.mobile.classroom.activity.ybm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.yd.R;

/**
 * 类名称：GengjinActivity
 * 类描述：跟进情况列表
 */
public class GengjinActivity extends UIFragmentActivity implements View.OnClickListener{

    private String name;
    /**
     * Holds the code passed in by the caller. It is read only while onCreate marks the initial
     * row, and the click handler does not update it.
     */
    private int state;/*选中状态*/
    /**
     * The rows map to codes in declaration order: wlx_rl is 0, yyx_rl is 1, wyx_rl is 2, st_rl is
     * 3 and rx_rl is 4, matching the values the click handler writes.
     */
    private RelativeLayout wlx_rl,yyx_rl,wyx_rl,st_rl,rx_rl;
    /**
     * Each icon belongs to the row with the same prefix and is switched between the sel_radio1_on
     * and sel_radio1_off drawables to show the selection.
     */
    private ImageView wlx_iv,yyx_iv,wyx_iv,st_iv,rx_iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gengjin);
        // The extra defaults to 0 when the caller does not supply it, so the first row is marked.
        state = getIntent().getIntExtra("state",0);/*0-未联系，1-有意向，2-无意向，3-试听，4-入学*/
        TextView  title_text = (TextView) findViewById(R.id.title_textView);
        title_text.setText("跟近结果");

        Button left_button = (Button)findViewById(R.id.left_button);
        left_button.setOnClickListener(this);


        wlx_rl = (RelativeLayout) findViewById(R.id.wlx_rl);
        yyx_rl = (RelativeLayout) findViewById(R.id.yyx_rl);
        wyx_rl = (RelativeLayout) findViewById(R.id.wyx_rl);
        st_rl = (RelativeLayout) findViewById(R.id.st_rl);
        rx_rl = (RelativeLayout) findViewById(R.id.rx_rl);
        wlx_rl.setOnClickListener(this);
        yyx_rl.setOnClickListener(this);
        wyx_rl.setOnClickListener(this);
        st_rl.setOnClickListener(this);
        rx_rl.setOnClickListener(this);


        wlx_iv = (ImageView) findViewById(R.id.wlx_iv);
        yyx_iv = (ImageView) findViewById(R.id.yyx_iv);
        wyx_iv = (ImageView) findViewById(R.id.wyx_iv);
        st_iv = (ImageView) findViewById(R.id.st_iv);
        rx_iv = (ImageView) findViewById(R.id.rx_iv);


        // A code outside 0 to 4 matches no branch, so every icon keeps the image set in the
        // layout.
        if(state==0){
            wlx_iv.setImageResource(R.drawable.sel_radio1_on);
        }else if(state==1){
            yyx_iv.setImageResource(R.drawable.sel_radio1_on);
        }else if(state==2){
            wyx_iv.setImageResource(R.drawable.sel_radio1_on);
        }else if(state==3){
            st_iv.setImageResource(R.drawable.sel_radio1_on);
        }else if(state==4){
            rx_iv.setImageResource(R.drawable.sel_radio1_on);
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.wlx_rl:
                // All five icons are set, not just the tapped one, so exactly one shows as on. For
                // example, tapping st_rl turns st_iv on and the rest off.
                wlx_iv.setImageResource(R.drawable.sel_radio1_on);
                yyx_iv.setImageResource(R.drawable.sel_radio1_off);
                wyx_iv.setImageResource(R.drawable.sel_radio1_off);
                st_iv.setImageResource(R.drawable.sel_radio1_off);
                rx_iv.setImageResource(R.drawable.sel_radio1_off);
                // Reuses the launching intent rather than creating a new one, so any extras the
                // caller put in come back unchanged, with only "state" overwritten.
                Intent intent = getIntent();
                intent.putExtra("state",0);
                // setResult has to run before finish for the caller's onActivityResult to receive
                // the code.
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.yyx_rl:
                wlx_iv.setImageResource(R.drawable.sel_radio1_off);
                yyx_iv.setImageResource(R.drawable.sel_radio1_on);
                wyx_iv.setImageResource(R.drawable.sel_radio1_off);
                st_iv.setImageResource(R.drawable.sel_radio1_off);
                rx_iv.setImageResource(R.drawable.sel_radio1_off);
                Intent intent2 = getIntent();
                intent2.putExtra("state",1);
                setResult(RESULT_OK,intent2);
                finish();
                break;
            case R.id.wyx_rl:
                wlx_iv.setImageResource(R.drawable.sel_radio1_off);
                yyx_iv.setImageResource(R.drawable.sel_radio1_off);
                wyx_iv.setImageResource(R.drawable.sel_radio1_on);
                st_iv.setImageResource(R.drawable.sel_radio1_off);
                rx_iv.setImageResource(R.drawable.sel_radio1_off);
                Intent intent3 = getIntent();
                intent3.putExtra("state",2);
                setResult(RESULT_OK,intent3);
                finish();
                break;
            case R.id.st_rl:
                wlx_iv.setImageResource(R.drawable.sel_radio1_off);
                yyx_iv.setImageResource(R.drawable.sel_radio1_off);
                wyx_iv.setImageResource(R.drawable.sel_radio1_off);
                st_iv.setImageResource(R.drawable.sel_radio1_on);
                rx_iv.setImageResource(R.drawable.sel_radio1_off);
                Intent intent4 = getIntent();
                intent4.putExtra("state",3);
                setResult(RESULT_OK,intent4);
                finish();
                break;
            case R.id.rx_rl:
                wlx_iv.setImageResource(R.drawable.sel_radio1_off);
                yyx_iv.setImageResource(R.drawable.sel_radio1_off);
                wyx_iv.setImageResource(R.drawable.sel_radio1_off);
                st_iv.setImageResource(R.drawable.sel_radio1_off);
                rx_iv.setImageResource(R.drawable.sel_radio1_on);
                Intent intent5 = getIntent();
                intent5.putExtra("state",4);
                setResult(RESULT_OK,intent5);
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
