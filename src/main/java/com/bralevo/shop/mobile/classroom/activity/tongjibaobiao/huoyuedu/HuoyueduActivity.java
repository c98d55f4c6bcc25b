/*
 * Shows activity counts and rates for the jiazhang and laoshi groups, each both overall and for
 * today. onCreate binds the views, opens the "USER" preferences and calls getData, which shows a
 * progress dialog and makes an asynchronous GET request to the liveness URL with the stored oid
 * appended. When the request succeeds, the JSON is parsed into Huoyuedu, and its four maps fill
 * eight count labels, four rate labels and four progress bars. When it fails, only the dialog is
 * closed. The two detail links both open TeacherJihuoActivity, differing only in their flag extra.
 */
package com.bralevo.shop.mobile.classroom.activity.tongjibaobiao.huoyuedu;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bralevo.shop.mobile.classroom.domain.Huoyuedu;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.OkhttpRequestManager;
import com.bralevo.shop.mobile.classroom.utils.ReqCallBack;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;

import java.util.HashMap;

public class HuoyueduActivity extends UIFragmentActivity implements View.OnClickListener
{

    @BindView(R.id.jiazhang_detail)
    TextView jiazhang_detail;
    @BindView(R.id.laoshi_detail)
    TextView laoshi_detail;

    @BindView(R.id.title_textView)
    TextView title_textView;
    @BindView(R.id.left_button)
    Button left_button;

    @BindView(R.id.jiazhang_jihuo_count1_tv)
    TextView jiazhang_jihuo_count1_tv;
    
    
    @BindView(R.id.jiazhang_jihuo_count2_tv)
    TextView jiazhang_jihuo_count2_tv;
    @BindView(R.id.jiazhang_jihuo_count3_tv)
    TextView jiazhang_jihuo_count3_tv;
    @BindView(R.id.jiazhang_jihuo_count4_tv)
    TextView jiazhang_jihuo_count4_tv;
    @BindView(R.id.laoshi_jihuo_count1_tv)
    TextView laoshi_jihuo_count1_tv;
    @BindView(R.id.laoshi_jihuo_count2_tv)
    TextView laoshi_jihuo_count2_tv;
    @BindView(R.id.laoshi_jihuo_count3_tv)
    TextView laoshi_jihuo_count3_tv;
    @BindView(R.id.laoshi_jihuo_count4_tv)
    TextView laoshi_jihuo_count4_tv;
    
    
    @BindView(R.id.jiazhang_pb1)
    ProgressBar jiazhang_pb1;
    @BindView(R.id.jiazhang_pb1_tv)
    TextView jiazhang_pb1_tv;
    
    @BindView(R.id.jiazhang_pb2)
    ProgressBar jiazhang_pb2;
    @BindView(R.id.jiazhang_pb2_tv)
    TextView jiazhang_pb2_tv;
    
    @BindView(R.id.laoshi_pb1)
    ProgressBar laoshi_pb1;
    @BindView(R.id.laoshi_pb1_tv)
    TextView laoshi_pb1_tv;
    @BindView(R.id.laoshi_pb2)
    ProgressBar laoshi_pb2;
    @BindView(R.id.laoshi_pb2_tv)
    TextView laoshi_pb2_tv;



    /**
     * Set in onCreate before getData runs, because getData reads oid from it to build the request
     * URL.
     */
    private SharedPreferences mSp;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
		  setContentView(R.layout.huoyuedu);
        ButterKnife.bind(this);
		  left_button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        
        // This must come before getData below, or mSp would still be null when the URL is built.
        mSp= getSharedPreferences("USER", MODE_PRIVATE);
        title_textView.setText("活跃度");
        jiazhang_detail.setOnClickListener(this);
        laoshi_detail.setOnClickListener(this);
        // The request is started last, after every view is bound and every listener is set, so the
        // callback can write to the fields.
        getData();
    }

    private void getData()
    {
        // Both callback branches close this dialog as their first step.
        DialogUtil.showProgressDialog(this);
        // The parameter map stays empty; the only value specific to this request is the oid
        // appended to the URL.
        HashMap<String, Object> map = new HashMap<String, Object>();
        OkhttpRequestManager.getInstance(this).requestAsyn(HttpUtil.liveness+mSp.getString("oid", "") , OkhttpRequestManager.TYPE_GET, map , new ReqCallBack<String>()
       {

           @Override
           public void onReqSuccess(String result)
           {
               // The dialog is closed before parsing, so it is gone even if a later step in this
               // method throws.
               DialogUtil.dismissDialog();
           
               
               // json2Bean maps the whole response to Huoyuedu. Its DataBean holds four maps:
               // parent overall, parent today, teacher overall and teacher today.
               Huoyuedu huoyuedu=GsonUtils.json2Bean(result, Huoyuedu.class);
               Huoyuedu.DataBean bean=huoyuedu.getData();
                // Each group fills four labels. Label 1 is the overall livenessNumber and label 2
                // is "/" followed by allNumber and "人". For example, 12 and 40 show as "12" and
                // "/40人". Label 3 is today's livenessNumber and label 4 is "/" followed by the
                // overall livenessNumber. Appending "" turns each value into a String before
                // setText.
                jiazhang_jihuo_count1_tv.setText(bean.getParentLivenessMap().getLivenessNumber()+"");
                jiazhang_jihuo_count2_tv.setText("/"+bean.getParentLivenessMap().getAllNumber()+"人");
                jiazhang_jihuo_count3_tv.setText(bean.getParentLivenessTodayMap().getLivenessNumber()+"");
                jiazhang_jihuo_count4_tv.setText( "/"+bean.getParentLivenessMap().getLivenessNumber()+"人");
                
                // The teacher labels follow the same pattern as the parent labels above, using the
                // teacher maps.
                laoshi_jihuo_count1_tv.setText(bean.getTeacherLivenessMap().getLivenessNumber()+"");
                laoshi_jihuo_count2_tv.setText("/"+bean.getTeacherLivenessMap().getAllNumber()+"人");
                laoshi_jihuo_count3_tv.setText(bean.getTeacherLivenessTodayMap().getLivenessNumber()+"");
                laoshi_jihuo_count4_tv.setText( "/"+bean.getTeacherLivenessMap().getLivenessNumber()+"人");
                
                // The rate strings are shown exactly as received; the progress bars below use only
                // the part before the dot.
                jiazhang_pb1_tv.setText(bean.getParentLivenessMap().getLivenessRate());
                jiazhang_pb2_tv.setText(bean.getParentLivenessTodayMap().getLivenessRate());
                laoshi_pb1_tv.setText(bean.getTeacherLivenessMap().getLivenessRate());
                laoshi_pb2_tv.setText( bean.getTeacherLivenessTodayMap().getLivenessRate());
        
                
                
                // progress is the integer part of the rate string
                if(StringUtils.isEmpty(bean.getParentLivenessMap().getLivenessRate())){
                    jiazhang_pb1.setProgress(0);
                }else{
                    // Worked example: a rate of "37.50" gives indexOf(".") = 2, so substring(0, 2)
                    // is "37" and the progress is 37. An empty rate was already sent to 0 by the
                    // branch above.
                    jiazhang_pb1.setProgress(Integer.parseInt(bean.getParentLivenessMap().getLivenessRate().substring(0, bean.getParentLivenessMap().getLivenessRate().indexOf("."))));
                }
                if(StringUtils.isEmpty(bean.getParentLivenessTodayMap().getLivenessRate())){
                    jiazhang_pb2.setProgress(0);
                }else{
                    // Today's parent rate and both teacher rates below follow the same
                    // empty-or-integer-part rule.
                    jiazhang_pb2.setProgress(Integer.parseInt(bean.getParentLivenessTodayMap().getLivenessRate().substring(0, bean.getParentLivenessTodayMap().getLivenessRate().indexOf("."))));
                }
                if(StringUtils.isEmpty(bean.getTeacherLivenessMap().getLivenessRate())){
                    laoshi_pb1.setProgress(0);
                }else{
                    laoshi_pb1.setProgress(Integer.parseInt(bean.getTeacherLivenessMap().getLivenessRate().substring(0, bean.getTeacherLivenessMap().getLivenessRate().indexOf("."))));
                }
                if(StringUtils.isEmpty(bean.getTeacherLivenessTodayMap().getLivenessRate())){
                    laoshi_pb2.setProgress(0);
                }else{
                    laoshi_pb2.setProgress(Integer.parseInt(bean.getTeacherLivenessTodayMap().getLivenessRate().substring(0, bean.getTeacherLivenessTodayMap().getLivenessRate().indexOf("."))));
                }
                
           }

           @Override
           public void onReqFailed(String errorMsg)
           {
               // On failure, errorMsg is not shown, and the labels keep whatever text the layout
               // gave them.
               DialogUtil.dismissDialog();
               
           }
        });
        
    }

    @Override
    public void onClick(View view)
    {
        // Only the two detail links register this listener; any other id falls through with no
        // action.
        switch(view.getId()){
        case R.id.jiazhang_detail:
            Intent i1=new Intent(this,TeacherJihuoActivity.class);
            // The two cases differ only in this flag extra: 0 for the jiazhang link and 1 for the
            // laoshi link.
            i1.putExtra("flag", 0);
            startActivity(i1);
            break;
        case R.id.laoshi_detail:
            Intent i2=new Intent(this,TeacherJihuoActivity.class);
            i2.putExtra("flag", 1);
            startActivity(i2);
            break;
        }
        
    }
}
