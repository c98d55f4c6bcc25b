/*
 * Shows one course's detail screen. onCreate reads classId and picture from the intent, links two
 * header tabs to a two-page ViewPager, and calls getData, which sends classId and the first org id
 * from the login token to the server. On success the returned bean is stored, its price is shown,
 * and the bean is posted on the default EventBus. Either a video player or a cover image is shown,
 * and the action button is set up from isrepeat and reviewState. Depending on the state, a tap on
 * the button opens the order screen, starts a two-step dialog flow that can dial support or call
 * savePrimeCourseIntent, or shows a toast.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.activity.order.ConfirmOrderActivity;
import com.bralevo.shop.mobile.classroom.adapter.MyFmPagerAdapter;
import com.bralevo.shop.mobile.classroom.domain.YingkeDetailBean;
import com.bralevo.shop.mobile.classroom.fragment.FragmentDetailAll;
import com.bralevo.shop.mobile.classroom.fragment.FragmentDetailMulu;
import com.bralevo.shop.mobile.classroom.fragment.MainFragment;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.ui.dialog.ApplyDialog;
import com.bralevo.shop.mobile.classroom.ui.dialog.NoPermissonDialog;
import com.bralevo.shop.mobile.classroom.utils.APPUtil;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.ReflashCallBack;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class YingKeDetailActivity extends UIFragmentActivity implements ReflashCallBack {

    private TextView all_tv;
    private TextView mulu_tv;
    private View all_view;
    private View mulu_view;
    private RelativeLayout all_ll;
    private RelativeLayout mulu_ll;
    private ViewPager detail_vp;
    View rootView;
    TextView shangying_tv;
    JCVideoPlayerStandard jcVideoPlayerStandard;
    private TextView detail_course_price_tv;
    /**
     * Null until getData succeeds; the button's listener and savePrimeCourseIntent both read and
     * change this same instance.
     */
    private YingkeDetailBean.DataBean bean;
    String classId;
    /**
     * Cover image path from the intent, used only when the course has no video URL.
     */
    private String picture;
    private ImageView fengmian_iv, fengmian_back_iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater();
        rootView = LayoutInflater.from(this).inflate(R.layout.yk_detail, null);
        setContentView(rootView);
        picture = getIntent().getStringExtra("picture");
        classId = getIntent().getStringExtra("classId");
        jcVideoPlayerStandard = (JCVideoPlayerStandard) findViewById(R.id.videoplayer);
        detail_course_price_tv = (TextView) findViewById(R.id.detail_course_price_tv);
        fengmian_iv = (ImageView) findViewById(R.id.fengmian_iv);
        fengmian_back_iv = (ImageView) findViewById(R.id.fengmian_back_iv);
        all_tv = (TextView) findViewById(R.id.all_tv);
        mulu_tv = (TextView) findViewById(R.id.mulu_tv);
        all_view = findViewById(R.id.all_view);
        mulu_view = findViewById(R.id.mulu_view);
        all_ll = (RelativeLayout) findViewById(R.id.all_ll);
        mulu_ll = (RelativeLayout) findViewById(R.id.mulu_ll);
        // Tab index 0 and 1 must match the order in which pages are added to fragmentList below.
        all_ll.setOnClickListener(new TvListener(0));
        mulu_ll.setOnClickListener(new TvListener(1));
        List<MainFragment> fragmentList = new ArrayList<>();
        fragmentList.add(new FragmentDetailAll());
        fragmentList.add(new FragmentDetailMulu());
        detail_vp = (ViewPager) findViewById(R.id.detail_vp);
        // ViewPager raises values below 1 to 1, so the neighbouring page is still kept alive.
        detail_vp.setOffscreenPageLimit(0);
        detail_vp.setAdapter(new MyFmPagerAdapter<>(getSupportFragmentManager(), fragmentList));
        // Swipes and tab taps both arrive here through page changes, so the header colors and the
        // underline follow the page being shown.
        detail_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setViewpagerIndex(position);
                setBottomIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        shangying_tv = (TextView) findViewById(R.id.shangying_tv);
        ImageView backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getData(classId);
    }

    /**
     * Click handler for a header tab, bound to a fixed page index when it is created.
     */
    public class TvListener implements View.OnClickListener {
        private int index = 0;

        public TvListener(int position) {
            index = position;
        }

        @Override
        public void onClick(View v) {
            // Colors are set here directly because setCurrentItem on the page already shown does
            // not fire onPageSelected; in that case the underline is already correct.
            setViewpagerIndex(index);
            detail_vp.setCurrentItem(index);
        }
    }

    /**
     * Only indices 0 and 1 change anything: the selected tab gets the theme color and the other
     * gets the plain text color.
     */
    private void setViewpagerIndex(int index) {
        if (index == 0) {
            all_tv.setTextColor(getResources().getColor(R.color.theme));
            mulu_tv.setTextColor(getResources().getColor(R.color.text_color));
        } else if (index == 1) {
            all_tv.setTextColor(getResources().getColor(R.color.text_color));
            mulu_tv.setTextColor(getResources().getColor(R.color.theme));
        }
    }

    /**
     * Shows the underline under the selected tab only; any other index leaves both views as they
     * are.
     */
    private void setBottomIndex(int index) {
        if (index == 0) {
            all_view.setVisibility(View.VISIBLE);
            mulu_view.setVisibility(View.INVISIBLE);
        } else if (index == 1) {
            all_view.setVisibility(View.INVISIBLE);
            mulu_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void reFlash() {

    }

    /**
     * 提交上映申请
     *
     * @param detailId
     */
    private void savePrimeCourseIntent(String detailId) {
        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        // The class id is sent under classId, and the org is always the first org of the logged-in
        // token.
        params.put("classId", detailId);
        params.put("orgId", app.getTokenInfo().getData().getOrg().get(0).getId());
        HttpUtil.startHttp(this, HttpUtil.savePrimeCourseIntent, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                // The server message is shown whatever the code is; only code 0 changes local
                // state.
                APPUtil.showToast(YingKeDetailActivity.this, obj.optString("msg"));
                if(obj.optInt("code")==0){
                     // Marks the held bean as applied, so the next tap on the button takes the
                     // reviewState 0 branch and shows the waiting toast instead of the dialogs.
                     bean.setReviewState(0);
                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }
        });
    }

    /**
     * All setup that depends on the course happens in the success callback, so the price, player
     * and button keep their layout defaults until the response arrives.
     */
    private void getData(String classId) {
        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        params.put("classId", classId);
        params.put("orgId", app.getTokenInfo().getData().getOrg().get(0).getId());
        HttpUtil.startHttp(this, HttpUtil.primeCourseDatil, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                YingkeDetailBean yingkeDetailBean = GsonUtils.json2Bean(obj.toString(), YingkeDetailBean.class);
                // Here a numeric code of 0 means success.
                if (yingkeDetailBean.getCode() == 0) {
                    bean = yingkeDetailBean.getData();
                    detail_course_price_tv.setText("¥" + bean.getGroupTicketPrice());
                    // Any subscriber registered on the default EventBus receives the loaded course
                    // bean.
                    EventBus.getDefault().post(bean);
                    // A non-empty video URL shows the player and hides the cover; otherwise the
                    // cover and its own back icon are shown. Both paths build the full address by
                    // putting the same media host in front of the path.
                    if (!StringUtils.isEmpty(bean.getVideoUrl())) {
                        jcVideoPlayerStandard.setVisibility(View.VISIBLE);
                        fengmian_iv.setVisibility(View.GONE);
                        jcVideoPlayerStandard.setUp("http://media-cdn.example/" + bean.getVideoUrl(),
                                0, "");
                    } else {
                        jcVideoPlayerStandard.setVisibility(View.GONE);
                        fengmian_iv.setVisibility(View.VISIBLE);
                        fengmian_back_iv.setVisibility(View.VISIBLE);
                        fengmian_back_iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                        // Loads the picture passed in the intent, not a field of the loaded bean.
                        Picasso.with(YingKeDetailActivity.this).load("http://media-cdn.example/" + picture).into(fengmian_iv);
                    }
                    // An isrepeat of 1 turns the button into a disabled grey status label; any
                    // other value makes it active with a click listener.
                    if (bean.getIsrepeat() == 1) {
                        shangying_tv.setEnabled(false);
                        shangying_tv.setClickable(false);
                        shangying_tv.setBackgroundColor(Color.parseColor("#dcdcdc"));
                        shangying_tv.setText("已上映");
                    } else {
                        shangying_tv.setEnabled(true);
                        shangying_tv.setClickable(true);
                        shangying_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // reviewState is read at tap time, so a change made by
                                // savePrimeCourseIntent applies to the next tap; states other than
                                // 1, 3 and 0 make the tap do nothing.
                                if (bean.getReviewState() == 1) {
                                    // State 1 hands the whole bean to the order screen as a
                                    // Serializable under detail, then closes this screen.
                                    Intent intent = new Intent(YingKeDetailActivity.this, ConfirmOrderActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("detail", bean);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    finish();
                                } else if (bean.getReviewState() == 3) {
                                    // State 3 opens a bottom dialog. Choosing position 1 there
                                    // opens a second dialog, where position 0 opens the dialer
                                    // with the support number from resources and position 1
                                    // submits the application for this classId.
                                    Dialog dialog = new NoPermissonDialog(YingKeDetailActivity.this, R.style.my_dialog,
                                            new NoPermissonDialog.OnSureClickListener() {
                                                @Override
                                                public void getText(int position) {
                                                    if (position == 1) {
                                                        //确定权限申请
                                                        Dialog dialog = new ApplyDialog(YingKeDetailActivity.this, R.style.auth_dialog,
                                                                new ApplyDialog.ClickListener() {
                                                                    @Override
                                                                    public void getText(int position) {
                                                                        if (position == 0) {
                                                                            // ACTION_DIAL only fills in the dialer; the user
                                                                            // still places the call.
                                                                            Intent intent = new Intent(Intent.ACTION_DIAL,
                                                                                    Uri.parse("tel:" + getResources().getString(R.string.kf_tell)));
                                                                            startActivity(intent);
                                                                        } else if (position == 1) {
                                                                            savePrimeCourseIntent(classId);
                                                                        }

                                                                    }
                                                                });
                                                        dialog.setCancelable(false);
                                                        dialog.show();
                                                    }
                                                }
                                            });
                                    // Window attributes are set before show, so the dialog spans
                                    // the full width and sits at the bottom.
                                    Window dialogWindow = dialog.getWindow();
                                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                    lp.gravity = Gravity.BOTTOM;
                                    dialogWindow.setAttributes(lp);
                                    // Neither dialog can be cancelled with back; the user has to
                                    // pick an option.
                                    dialog.setCancelable(false);
                                    dialog.show();
                                } else if (bean.getReviewState() == 0) {
                                    //已申请过
                                    APPUtil.showToast(YingKeDetailActivity.this, "你已申请过，请耐心等待");
                                }
                            }
                        });
                    }
                } else {
                    // On a non-zero code only a toast is shown; bean stays null on the first load,
                    // so the button gets no click action.
                    APPUtil.showToast(YingKeDetailActivity.this, yingkeDetailBean.getMsg());
                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
                // A failed request shows a fixed connection-timeout message.
                APPUtil.showToast(YingKeDetailActivity.this, "连接服务器超时");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (JCVideoPlayer.backPress()) {
            return;
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // A true result from JCVideoPlayer.backPress means the player handled the press itself, so
        // the screen stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player when the screen leaves the foreground, so playback does not
        // continue in the background.
        JCVideoPlayer.releaseAllVideos();
    }


}
