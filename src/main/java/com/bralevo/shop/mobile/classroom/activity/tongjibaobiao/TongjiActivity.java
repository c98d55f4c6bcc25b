/*
 * Shows the statistics-report menu and opens one of four report screens when the user taps a row.
 * onCreate sets the layout, fills the annotated fields through ButterKnife, makes the back button
 * close the screen and sets the title. The four rows all share this activity as their click
 * listener. onClick then chooses the screen to open from the id of the tapped view.
 */
package com.bralevo.shop.mobile.classroom.activity.tongjibaobiao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bralevo.shop.mobile.classroom.activity.tongjibaobiao.huoyuedu.HuoyueduActivity;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.yd.R;

public class TongjiActivity extends UIFragmentActivity implements View.OnClickListener
{

    @BindView(R.id.chuqin_rl)
    RelativeLayout chuqin_rl;
    @BindView(R.id.neirong_rl)
    RelativeLayout neirong_rl;
    @BindView(R.id.jixiao_rl)
    RelativeLayout jixiao_rl;
    @BindView(R.id.huoyue_rl)
    RelativeLayout huoyue_rl;

    @BindView(R.id.title_textView)
    TextView title_textView;
    @BindView(R.id.left_button)
    Button left_button;

 

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tongji);
        // Binding must come after setContentView, so the views exist, and before the listener
        // calls below, because until then every field is null.
        ButterKnife.bind(this);

        left_button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        title_textView.setText("统计报表");


        // All four rows are handled by onClick(View) in this class, so a new row needs both a
        // listener here and a matching case below.
        chuqin_rl.setOnClickListener(this);
        neirong_rl.setOnClickListener(this);
        jixiao_rl.setOnClickListener(this);
        huoyue_rl.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.chuqin_rl:
                startActivity(new Intent(this , ChuqinActivity.class));
                
                break;
            case R.id.neirong_rl:
                startActivity(new Intent(this , NeirongActivity.class));
                
                
                break;
            case R.id.jixiao_rl:
                startActivity(new Intent(this , JixiaoActivity.class));
                
                
                break;
            case R.id.huoyue_rl:
                // Unlike the other three rows, this screen is in the huoyuedu subpackage, which is
                // why it is imported.
                startActivity(new Intent(this , HuoyueduActivity.class));
                
                
                break;
            // A view with any other id that uses this listener is ignored.
            default:
                break;
        }
        
    }
}
