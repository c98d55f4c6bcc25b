/*
 * Shows one pre-registration's details and records follow-ups against it. onCreate registers the
 * activity with AppManager, builds the views in initView, then getData posts the "id" extra to
 * studentDetail. If the response code is 0, getData fills in the parent, student, course and
 * payment texts, selects a follow-up tag and loads two images. The five follow-up tags work as a
 * single-choice group through changeState. Saving turns the selected tag's text into a state code
 * and posts it, with the trimmed note and the id, through saveFollowRecords. The detail field
 * links loading and calling: it is null until a response is parsed, and the phone action checks it
 * first.
 */
package com.bralevo.shop.mobile.classroom.activity.ybm;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bralevo.shop.mobile.classroom.communication_module.activity.MessageActivity;
import com.bralevo.shop.mobile.classroom.domain.StudentDetail;
import com.bralevo.shop.mobile.classroom.framework.AppManager;
import com.bralevo.shop.mobile.classroom.ui.CircleImageView;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.ui.dialog.PhoneDialog;
import com.bralevo.shop.mobile.classroom.utils.APPUtil;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

/**
 * 类名称：YbmDetailActivity
 * 类描述：预报名详细信息
 */
public class YbmDetailActivity extends UIFragmentActivity implements View.OnClickListener {

    private CircleImageView ybm_detail_iv/*家长图标*/,ybm_detail_course_iv/*课程图标*/;
    private TextView ybm_detail_name_tv/*家长名字*/,ybm_detail_stuName_tv/*学生姓名*/;
    private TextView detail_nianji_tv/*年级*/;
    private TextView stu_info_tv;/*学生备注信息*/
    private TextView detail_zhekou_tv/*订金*/,detail_dingjin_tv/*抵扣课程*/;
    private ListView ybm_detail_lv;
    private EditText detail_content_edt/*记录内容*/;
    private TextView history_tv/*历史跟进记录*/,save_history_tv/*保存记录*/;
    private EditText edit;
    /**
     * Null until getData's first response is parsed. After that it keeps the parsed response even
     * if the code is non-zero, which is why the phone action checks both.
     */
    private StudentDetail detail;
    private TextView ybm_detail_course_tv;
    /**
     * Set once from the launching intent and reused by getData, the history screen and saving a
     * record.
     */
    private String id;
        /*跟进状态*/
    private TextView[] state_tvs;
    private int selectedState;


    private TextView detail_beizhu_tv;

    private TextView mTv_add_friend;


    private TextView mTv_contact;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(R.layout.activity_baoming_detail);
        // Keeps the soft keyboard hidden when the screen opens, so the note EditText does not
        // bring it up on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        initView();

        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
            getData(id);
        }


    }

    private void initView() {
        TextView title_text = (TextView)findViewById(R.id.title_textView);
        Button left_button = (Button)findViewById(R.id.left_button);
        left_button.setOnClickListener(YbmDetailActivity.this);

        title_text.setText("预报名详情");

        mTv_add_friend = (TextView) findViewById(R.id.tv_add_friend);
        mTv_add_friend.setOnClickListener(YbmDetailActivity.this);
        mTv_contact = (TextView) findViewById(R.id.tv_contact);
        mTv_contact.setOnClickListener(YbmDetailActivity.this);


        ybm_detail_iv = (CircleImageView)findViewById(R.id.ybm_detail_iv);

        ybm_detail_name_tv = (TextView)findViewById(R.id.ybm_detail_name_tv);
        ybm_detail_stuName_tv = (TextView)findViewById(R.id.ybm_detail_stuName_tv);
        stu_info_tv = (TextView)findViewById(R.id.stu_info_tv);
        history_tv = (TextView)findViewById(R.id.history_tv);
        history_tv.setOnClickListener(YbmDetailActivity.this);
        save_history_tv = (TextView)findViewById(R.id.save_history_tv);
        save_history_tv.setOnClickListener(YbmDetailActivity.this);

        ybm_detail_course_tv = (TextView)findViewById(R.id.ybm_detail_course_tv);
        ybm_detail_course_iv = (CircleImageView)findViewById(R.id.ybm_detail_course_iv);

        detail_zhekou_tv = (TextView)findViewById(R.id.detail_zhekou_tv);
        detail_dingjin_tv = (TextView)findViewById(R.id.detail_dingjin_tv);
        detail_content_edt = (EditText)findViewById(R.id.detail_content_edt);
        //跟进状态标签
        state_tvs = new TextView[5];
        state_tvs[0] =  (TextView) findViewById(R.id.detail_state1_tv);
        state_tvs[1] =  (TextView) findViewById(R.id.detail_state2_tv);
        state_tvs[2] =  (TextView) findViewById(R.id.detail_state3_tv);
        state_tvs[3] =  (TextView) findViewById(R.id.detail_state4_tv);
        state_tvs[4] =  (TextView) findViewById(R.id.detail_state5_tv);
        // Has to run after all five array slots are filled, because the loop attaches a listener
        // to every element.
        initClick(state_tvs);
    }

    private void initClick(final TextView[] tvs) {
        for (int i = 0; i < tvs.length; i++) {
            // The anonymous listener can capture only an effectively final value, so each tag gets
            // its own copy of its index, 0 to 4.
            final int finalI = i;
            tvs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeState(finalI,tvs);
                }
            });


        }
    }

    /**
     * Deselects every tag and then selects one, so at most one tag is selected at a time. The save
     * handler depends on this when it takes the first selected tag.
     */
    private void changeState(int currentPosition,TextView[] tvs) {
        for (int i = 0; i < tvs.length; i++) {
            tvs[i].setSelected(false);
        }
        /*高亮显示当前项*/
        tvs[currentPosition].setSelected(true);
    }


    private void getData(String id) {
        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        params.put("id", id);
        HttpUtil.startHttp(this, HttpUtil.URL + "/course2_1_0/studentDetail", params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                // Parses the whole JSON object into StudentDetail. The result is stored before the
                // code is checked.
                detail = new Gson().fromJson(obj.toString(),StudentDetail.class);
                // A non-zero code leaves every view as laid out; the dialog has already been
                // dismissed at this point.
                if (detail.getCode() == 0){
                    StudentDetail.DataBean.RegDetailVoBean detailVoBean = detail.getData().getRegDetailVo();
                    // Uses the phone number as the display name when the parent name is empty.
                    if(!StringUtils.isEmpty(detailVoBean.getParentName())){
                        ybm_detail_name_tv.setText(detailVoBean.getParentName());
                    }else {
                        ybm_detail_name_tv.setText(detailVoBean.getPhone());
                    }
                    ybm_detail_stuName_tv.setText(detailVoBean.getStudentName());

                    // An empty remark hides the remark view instead of showing blank text.
                    if(StringUtils.isEmpty(detailVoBean.getRemark())){
                        stu_info_tv.setVisibility(View.GONE);
                    }else{
                        stu_info_tv.setText(detailVoBean.getRemark());
                    }


                    ybm_detail_course_tv.setText(detailVoBean.getCourseName());
                    detail_zhekou_tv.setText("预报名订金:"+detailVoBean.getPaymoney());
                    detail_dingjin_tv.setText("预报名抵扣课程:\u00a5"+detailVoBean.getSaleMoney());



                    // The server's state is used directly as an array index, so it has to be 0 to
                    // 4. Any other value throws ArrayIndexOutOfBoundsException.
                    changeState(detailVoBean.getState(),state_tvs);


                    // The image path from the response is appended to a fixed base URL. The
                    // placeholder drawable is shown while Picasso loads the image.
                    Picasso.with(YbmDetailActivity.this).load("http://cdn.example/" + detailVoBean.getAvatar()).
                            placeholder(R.drawable.icon_head_no_sign_in).into(ybm_detail_iv);
                    Picasso.with(YbmDetailActivity.this).load("http://cdn.example/" + detailVoBean.getImage()).
                            placeholder(R.drawable.icon_head_no_sign_in).into(ybm_detail_course_iv);
                }



            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }
        });



    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
            // Opens the messaging screen with toContactsBook set to true; no data from this
            // registration is passed.
            case R.id.tv_add_friend:
                Intent intent_msg = new Intent(this, MessageActivity.class);
                intent_msg.putExtra("toContactsBook", true);
                startActivity(intent_msg);
                break;
            case R.id.tv_contact:/*打电话*/
                // Skips the action if the details have not loaded yet or the load returned a
                // non-zero code, since the phone number comes from detail.
                if (detail == null || detail.getCode() != 0) {
                    break;
                }
                // The dialog gets the phone number. Its callback acts only when position is 1; any
                // other position does nothing.
                Dialog dialog = new PhoneDialog(this, detail.getData().getRegDetailVo().getPhone(), R.style.auth_dialog, new PhoneDialog.ClickListener() {
                    @Override
                    public void getText(int position) {
                        switch (position) {
                            case 1://打电话
                                // ACTION_DIAL opens the dialer with the number filled in but does
                                // not place the call, so no call permission is needed.
                                Intent intent_tell = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detail.getData().getRegDetailVo().getPhone()));
                                startActivity(intent_tell);
                                break;
                        }
                    }
                });
                // With cancelable set to false, the back key and taps outside the dialog do not
                // dismiss it.
                dialog.setCancelable(false);
                dialog.show();
                break;
            case R.id.history_tv:/*历史跟进记录*/
                Intent intent_history = new Intent(this, HistoryRecordActivity.class);
                intent_history.putExtra("id", id);
                startActivity(intent_history);
                break;
            case R.id.save_history_tv:
                // Stays "0" if no tag is selected or if the selected tag's text matches none of
                // the five labels.
                String state = "0";/*0-未联系，1-有意向，2-无意向，3-试听，4-入学*/
                // Maps the selected tag by its displayed text, not its index, so the layout labels
                // must match these strings exactly. For example, a selected tag reading 试听 gives
                // "3". The loop stops at the first selected tag.
                for (TextView tv : state_tvs) {
                    if (tv.isSelected()) {
                        if (tv.getText().toString().equals("未联系")) {
                            state = "0";
                        } else if (tv.getText().toString().equals("有意向")) {
                            state = "1";
                        } else if (tv.getText().toString().equals("无意向")) {
                            state = "2";
                        }else if (tv.getText().toString().equals("试听")) {
                            state = "3";
                        }else if (tv.getText().toString().equals("入学")) {
                            state = "4";
                        }
                        break;
                    }
                }


                // The note is trimmed, and an empty note is still sent.
                String content = detail_content_edt.getText().toString().trim();


                saveFollowRecords(state,content,id);
                break;

            default:
                break;
        }
    }

    /*添加跟进记录*/
    private void saveFollowRecords(String state,String content,String id) {
        // Posts state, content and registrationId to saveFollowRecords, with a progress dialog
        // that closes on both outcomes.
        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        params.put("state", state);
        params.put("content",content);
        params.put("registrationId",id);


        HttpUtil.startHttp(this, HttpUtil.URL + "/course2_1_0/saveFollowRecords", params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                // On code 0 only the note box is cleared; the selected tag stays as it is for the
                // next record.
                if (obj.optInt("code") == 0) {
                    APPUtil.showToast(YbmDetailActivity.this, "保存成功");
                    detail_content_edt.setText("");
                } else {
                    // For a non-zero code the server's msg field is shown as the toast text.
                    APPUtil.showToast(YbmDetailActivity.this, obj.optString("msg"));
                }
            }

            @Override
            public void onFail() {
                // On failure the note text is kept, so the user can try saving again.
                DialogUtil.dismissDialog();
            }
        });


    }


}
