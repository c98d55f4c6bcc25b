/*
 * Shows one record's details for the id passed in the launching Intent, and lets the user add
 * follow-up notes. getData fetches the record and fills the contact fields, a dial action on the
 * phone number, up to four images and an optional voice clip. A follow-up note is posted with the
 * current state code. That state starts at 0 and is replaced by the result of GengjinActivity.
 * yiXiangId is set by initData before getData, and the click handlers read it. mediaPlayer,
 * isPlaying and voiceAnimation are shared between playVoice, the player callbacks set in
 * initMedia, and onDestroy.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bralevo.shop.mobile.classroom.activity.ybm.GengjinActivity;
import com.bralevo.shop.mobile.classroom.activity.ybm.HistoryRecordActivity;
import com.bralevo.shop.mobile.classroom.domain.YiXiangXiangQingBean;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.CommonUtils;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.OkhttpRequestManager;
import com.bralevo.shop.mobile.classroom.utils.ReqCallBack;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约明细
 *
 */

public class YuYueMingXiActivity extends UIFragmentActivity {

    /**
     * View fields like this are assigned by ButterKnife.bind in onCreate and are null until that
     * call.
     */
    @BindView(R.id.yymx_jiazhang_name)
    TextView mYymxJiazhangName;
    @BindView(R.id.yymx_haizi_xueduan)
    TextView mYymxHaiziXueduan;
    @BindView(R.id.yymx_yixiang_xueke)
    TextView mYymxYixiangXueke;
    @BindView(R.id.yymx_lianxi_dianhua)
    TextView mYymxLianxiDianhua;
    /**
     * Holds the last parsed detail response and is replaced on every successful getData.
     */
    private YiXiangXiangQingBean mYiXiangXiangQingBean;

    /**
     * Read from the "yiXiangId" extra in initData and null if that extra is absent. It is sent
     * with the detail request, each saved note, and the history screen's Intent.
     */
    private String yiXiangId;
    @BindView(R.id.recode_content_edt)
    EditText recode_content_edt;
    @BindView(R.id.save_record_tv)
    TextView save_record_tv;
    @BindView(R.id.history_tv)
    TextView history_tv;
    @BindView(R.id.gengjin_rl)
    RelativeLayout gengjin_rl;
    @BindView(R.id.gengji_tv)
    TextView gengji_tv;
    @BindView(R.id.pic1_iv)
    ImageView pic1_iv;
    @BindView(R.id.pic2_iv)
    ImageView pic2_iv;
    @BindView(R.id.pic3_iv)
    ImageView pic3_iv;
    @BindView(R.id.pic4_iv)
    ImageView pic4_iv;
    @BindView(R.id.pic_ll)
    LinearLayout pic_ll;
    @BindView(R.id.qita_ll)
    LinearLayout qita_ll;
    /**
     * Non-voice attachment URLs in server order. Entry i feeds the (i+1)th picture view, and the
     * list is cleared before each refill.
     */
    private ArrayList<String> urlList = new ArrayList<>();
    @BindView(R.id.yymx_voice_img)
    ImageView mYymxVoiceImg;
    @BindView(R.id.yymx_voice_time)
    TextView mYymxVoiceTime;
    @BindView(R.id.yymx_voice_play)
    RelativeLayout mYymxVoicePlay;
    /**
     * If several attachments have type 1, the loop keeps the URL of the last one.
     */
    private String voiceFilePath;
    /**
     * Created in initMedia. It is set to null on a playback error, on a data-source failure and in
     * onDestroy, and playVoice does nothing while it is null.
     */
    private MediaPlayer mediaPlayer;
    private AnimationDrawable voiceAnimation;
    /**
     * Toggle flag kept by playVoice and reset by the completion listener, independent of
     * MediaPlayer's own state.
     */
    private boolean isPlaying;
    @BindView(R.id.layout_default)
    LinearLayout layout_default;
    /**
     * Follow-up state code, 0 to 4 as labelled by setText. It starts at 0, is passed to
     * GengjinActivity, is updated from its result, and is sent with each save.
     */
    private int result_state = 0;

    /**
     * xUtils client used by doPost. onCreate gives it a 60000 ms timeout.
     */
    public HttpUtils http;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuyue_mingxi);
        // Binding must come after setContentView because the views are looked up in the inflated
        // layout. Every listener below uses bound fields.
        ButterKnife.bind(this);
        http = new HttpUtils();
        http.configTimeout(60000);
        TextView title_textView = (TextView) findViewById(R.id.title_textView);
        title_textView.setText("预约明细");
        Button left_button = (Button) findViewById(R.id.left_button);
        left_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shows the label for the initial state 0 before any result arrives.
        setText(result_state, gengji_tv);

        // layout_default is hidden while the editor has focus. It comes back on focus loss only if
        // the text is exactly empty, so even whitespace keeps it hidden.
        recode_content_edt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    if ("".equals(recode_content_edt.getText().toString())) {
                        layout_default.setVisibility(View.VISIBLE);
                    }
                } else {
                    layout_default.setVisibility(View.GONE);
                }
            }
        });
        history_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YuYueMingXiActivity.this, HistoryRecordActivity.class);
                intent.putExtra("id", yiXiangId);
                startActivity(intent);
            }
        });
        gengjin_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is the value onActivityResult checks. The current state goes
                // along so the picker knows it.
                startActivityForResult(new Intent(YuYueMingXiActivity.this, GengjinActivity.class)
                                .putExtra("state", result_state),
                        1);
            }
        });
        save_record_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The note is trimmed before sending, and the state sent is whatever result_state
                // holds at click time.
                String content = recode_content_edt.getText().toString().trim();
                savaRecord(content, result_state);
            }
        });
        mYymxVoicePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playVoice();
            }
        });
        // initData must run first because getData sends yiXiangId.
        initData();
        getData();
    }

    /**
     * Maps codes 0 to 4 to fixed labels, for example 3 to the fourth label. Any other value leaves
     * the TextView's text unchanged.
     */
    private void setText(int state, TextView tv) {
        if (state == 0) {
            tv.setText("未联系");
        } else if (state == 1) {
            tv.setText("有意向");
        } else if (state == 2) {
            tv.setText("无意向");
        } else if (state == 3) {
            tv.setText("试听");
        } else if (state == 4) {
            tv.setText("入学");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Only a RESULT_OK reply to request 1 changes the state, so a cancelled picker keeps the
        // previous one. A missing "state" extra yields 0.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            result_state = data.getIntExtra("state", 0);
            setText(result_state, gengji_tv);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void initData() {
        yiXiangId = getIntent().getStringExtra("yiXiangId");
    }

    /**
     * Posts content, intentionId and state as a JSON body. The progress dialog shown here is
     * dismissed in both callbacks.
     */
    public void savaRecord(String content, int state) {
        DialogUtil.showProgressDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("intentionId", yiXiangId);
        params.put("state", state);
        OkhttpRequestManager.getInstance(this).requestAsyn(HttpUtil.save_records, OkhttpRequestManager.TYPE_POST_JSON, params, new ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                DialogUtil.dismissDialog();
                // The editor is cleared only when the server confirms the save with code 1.
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.optInt("code");
                    // Only code 1 produces a confirmation. Other codes and unparsable bodies show
                    // a failure message.
                    if (code == 1) {
                        recode_content_edt.setText("");
                        showToast("保存成功");
                    } else {
                        showToast("保存失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("保存失败");
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // A transport failure only closes the dialog: no message is shown and the editor
                // keeps its text.
                DialogUtil.dismissDialog();
            }
        });
    }

    /**
     * Sends yiXiangId as a form parameter through HttpUtil. The dialog is closed in both onOk and
     * onFail.
     */
    public void getData() {
        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        params.put("yiXiangId", yiXiangId);
        HttpUtil.startHttp(this, HttpUtil.URL_JIAZHANGYIXIANGXIANGQING, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                // Here the success code is compared as the string "1", while savaRecord reads an
                // int.
                mYiXiangXiangQingBean = GsonUtils.json2Bean(obj.toString(), YiXiangXiangQingBean.class);
                if (mYiXiangXiangQingBean.getCode().equals("1")) {
                    // Only the first element of the returned list is displayed.
                    mListBean = mYiXiangXiangQingBean.getList().get(0);
                    mYymxJiazhangName.setText(mListBean.getJiaZhangXingMing());
                    mYymxHaiziXueduan.setText(mListBean.getXueDuanStr());
                    mYymxYixiangXueke.setText(mListBean.getXueKeStr());
                    mYymxLianxiDianhua.setText(mListBean.getDianHua());
                    // The listener reads mListBean when clicked, so it dials the number from the
                    // most recent load.
                    mYymxLianxiDianhua.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mListBean.getDianHua()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });
                    // Attachments with type 1 are treated as the voice clip, and all others as
                    // image URLs.
                    if (mListBean.getFjList().size() > 0) {
                        qita_ll.setVisibility(View.VISIBLE);
                        pic_ll.setVisibility(View.VISIBLE);
                        urlList.clear();
                        for (int i = 0; i < mListBean.getFjList().size(); i++) {
                            if (mListBean.getFjList().get(i).getLeiXing() == 1) {
                                mYymxVoicePlay.setVisibility(View.VISIBLE);
                                voiceFilePath = mListBean.getFjList().get(i).getUrl();
                            } else {
                                urlList.add(mListBean.getFjList().get(i).getUrl());
                            }
                        }
                        // A player is built only when a voice URL was found. For example, two
                        // image attachments and no type 1 skip initMedia.
                        if (!TextUtils.isEmpty(voiceFilePath)) {
                            initMedia();
                        }
                        // The switch counts only non-voice entries, and the images are loaded by
                        // index from that same list. Counts above four match no case, so
                        // no image is loaded.
                        switch (urlList.size()) {
                            // Every attachment was voice, so the other-info block stays visible
                            // and the image row is hidden.
                            case 0:
                                qita_ll.setVisibility(View.VISIBLE);
                                pic_ll.setVisibility(View.GONE);
                                break;
                            case 1:
                                Picasso.with(YuYueMingXiActivity.this).load(urlList.get(0)).placeholder(R.drawable.default_error).into(pic1_iv);
                                break;
                            case 2:
                                Picasso.with(YuYueMingXiActivity.this).load(urlList.get(0)).placeholder(R.drawable.default_error).into(pic1_iv);
                                Picasso.with(YuYueMingXiActivity.this).load(urlList.get(1)).placeholder(R.drawable.default_error).into(pic2_iv);
                                break;
                            case 3:
                                Picasso.with(YuYueMingXiActivity.this).load(urlList.get(0)).placeholder(R.drawable.default_error).into(pic1_iv);
                                Picasso.with(YuYueMingXiActivity.this).load(urlList.get(1)).placeholder(R.drawable.default_error).into(pic2_iv);
                                Picasso.with(YuYueMingXiActivity.this).load(urlList.get(2)).placeholder(R.drawable.default_error).into(pic3_iv);
                                break;
                            case 4:
                                Picasso.with(YuYueMingXiActivity.this).load(urlList.get(0)).placeholder(R.drawable.default_error).into(pic1_iv);
                                Picasso.with(YuYueMingXiActivity.this).load(urlList.get(1)).placeholder(R.drawable.default_error).into(pic2_iv);
                                Picasso.with(YuYueMingXiActivity.this).load(urlList.get(2)).placeholder(R.drawable.default_error).into(pic3_iv);
                                Picasso.with(YuYueMingXiActivity.this).load(urlList.get(3)).placeholder(R.drawable.default_error).into(pic4_iv);
                                break;
                        }
                    } else {
                        qita_ll.setVisibility(View.GONE);
                        pic_ll.setVisibility(View.GONE);
                    }
                } else {
                    // A code other than "1" shows the server's message and leaves the fields as
                    // they were.
                    showToast(mYiXiangXiangQingBean.getMessage());
                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }
        });
    }

    /**
     * 播放语音
     */
    private void playVoice() {
        // MediaPlayer start or pause throws IllegalStateException when the player is not in a
        // state that allows it. The toast reports that instead of crashing.
        try {
            if (mediaPlayer != null) {
                // isPlaying chooses between start and pause. pause keeps the position, so the next
                // tap resumes from there.
                if (!isPlaying) {
                    mYymxVoiceImg.setBackgroundResource(R.anim.voice_playing);
                    // The drawable is read back after setting the resource, and the cast needs
                    // R.anim.voice_playing to inflate as an AnimationDrawable.
                    voiceAnimation = (AnimationDrawable) mYymxVoiceImg.getBackground();
                    voiceAnimation.start();
                    mediaPlayer.start();
                    isPlaying = true;
                } else {
                    isPlaying = false;
                    if (voiceAnimation != null) {
                        voiceAnimation.stop();
                    }
                    mYymxVoiceImg.setBackground(getResources().getDrawable(R.drawable.icon_voice3));
                    mediaPlayer.pause();
                }
            }
        } catch (IllegalStateException e) {
            showToast("无法播放音频");
        }
    }

    private YiXiangXiangQingBean.ListBean mListBean;

    /**
     * The player is created, its prepared and error listeners are set, and it is reset. Then the
     * data source is set, asynchronous preparation starts, and the completion listener is
     * attached.
     */
    private void initMedia() {
        mediaPlayer = new MediaPlayer();
        // The listener is registered before prepareAsync() so it is already in place when preparation
        // completes.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                int durationMs = mp.getDuration();
                // Integer division truncates, so 12500 ms shows as "12s".
                mYymxVoiceTime.setText(durationMs / 1000 + "s");
                // Posts message 0 so mHandler makes the play row visible once the clip is ready.
                mHandler.sendEmptyMessage(0);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // The failed player is released and the play row hidden. Returning true marks the
                // error handled, so MediaPlayer does not then call the completion listener.
                mp.release();
                mediaPlayer = null;
                mYymxVoicePlay.setVisibility(View.GONE);
                return true;
            }
        });

        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(voiceFilePath);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // On natural end, the flag and icon go back to idle so the next tap starts
                    // playback again.
                    isPlaying = false;
                    if (voiceAnimation != null) {
                        voiceAnimation.stop();
                    }
                    mYymxVoiceImg.setBackground(getResources().getDrawable(R.drawable.icon_voice3));
                }
            });
        } catch (IOException e) {
            // If setDataSource or prepareAsync throws, the player is released and nulled and the
            // row is hidden, so playVoice becomes a no-op.
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            mYymxVoicePlay.setVisibility(View.GONE);
        }
    }

    /**
     * Handles only message 0, sent from onPrepared. Other codes are ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    mYymxVoicePlay.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * Checks connectivity first; with no network it reports failure with a null exception and an
     * empty message without sending anything. On a response, the body must parse as a JSON object,
     * otherwise onFailure receives the raw body. A null ResponseInfo triggers neither callback.
     */
    public void doPost(String url, com.lidroid.xutils.http.RequestParams params,
                       final httpCallBack callBack) {
        if (!CommonUtils.isNetWorkConnected(this)) {
            callBack.onFailure(null, "");
            return;
        }
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException exception, String message) {
                callBack.onFailure(exception, message);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (responseInfo != null) {
                    String jsonStr = responseInfo.result;
                    try {
                        // The parse only validates the body, and the parsed object is discarded.
                        new JSONObject(jsonStr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callBack.onFailure(null, jsonStr);
                        return;
                    }
                    // The success callback receives the whole ResponseInfo, so callers parse the
                    // body again themselves.
                    callBack.onSuccess(responseInfo);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releasing the player here stops any playing clip when the screen is destroyed. Nulling
        // it makes later playVoice calls no-ops.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Callback pair used by doPost. Exactly one method is called per request, except when the
     * ResponseInfo is null.
     */
    public interface httpCallBack {
        public void onSuccess(ResponseInfo<String> responseInfo);

        public void onFailure(HttpException error, String msg);
    }
}
