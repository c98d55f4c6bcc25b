/*
 * Shows a swipeable, zoomable full-screen gallery of pictures passed in the starting intent, with
 * a page counter such as "2/5" in the title bar. A bottom popup, opened from the title bar or by
 * long-pressing a picture, offers deletion. When type is 0, deletion only edits the list and
 * returns the remaining pictures and the removed ids to the caller. For any other type, the
 * picture is deleted with a server request and an album update event is posted. The adapter holds
 * the same list object as the activity, so every removal is shown by setting the adapter again. A
 * separate chain runs when a cropped image comes back under DOWNLOADCODE: it is compressed,
 * uploaded, and the address the server returns is then sent as the album setting.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.github.chrisbanes.photoview.PhotoView;
import com.bralevo.shop.mobile.classroom.domain.BaseDataEntity;
import com.bralevo.shop.mobile.classroom.domain.PictureLocalAndNetBean;
import com.bralevo.shop.mobile.classroom.domain.UpdateAlbumEvent;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.EventCenter;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.ImageUtils;
import com.bralevo.shop.mobile.classroom.utils.OkhttpRequestManager;
import com.bralevo.shop.mobile.classroom.utils.ReqCallBack;
import com.bralevo.shop.mobile.classroom.widget.HackyViewPager;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Handles clicks on the title bar's back and event areas; the popup's rows use their own
 * listeners.
 */
public class PicViewPagerActivity extends UIFragmentActivity implements View.OnClickListener {
    @BindView(R.id.download_image)
    ImageView download_image;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Page to open first, taken from the intent and used as an index into the shortened list built
     * in initView.
     */
    int position;

    PicViewPagerActivity base;


    /**
     * Built in initView over the very list object held in urlList, so removals from urlList change
     * getCount without a new adapter.
     */
    SamplePagerAdapter adapter;

    /**
     * Request code whose OK result carries a file path under the extra "clipImageData"; that image
     * is then uploaded.
     */
    private static final int DOWNLOADCODE = 133; // 下载

    private static final int XINGXIANGCODE = 134; // 形象照




    private static final String ISLOCKED_ARG = "isLocked";

    @BindView(R.id.ll_Top_Back)
    LinearLayout ll_Top_Back;
    @BindView(R.id.ll_Top_Event)
    LinearLayout ll_Top_Event;
    @BindView(R.id.ll_BaseTitle)
    LinearLayout ll_BaseTitle;
    @BindView(R.id.tv_Top_Title)
    TextView tv_Top_Title;
    @BindView(R.id.iv_Top_Event)
    ImageView iv_Top_Event;
    public PopupWindow popupWindow;
    int COLOR_DEFAULT = Color.parseColor("#22000000");
    /**
     * Picture count at open, lowered by one after each deletion; the page-choice checks compare
     * against the count from before the removal.
     */
    int total;
    /**
     * Index of the page on screen, kept in step by onPageSelected and used as the list index of
     * the picture to delete.
     */
    int del_position = 0;
    /**
     * Comma-joined photo ids removed in local mode, e.g. deleting ids a then b gives "a,b";
     * returned to the caller as "delId".
     */
    private String delId = "";
    boolean isShowDelete = false;
    boolean isShowFengmian = false;
    /**
     * 0 selects local deletion with a result for the caller; any other value, including the
     * default -1, deletes on the server.
     */
    int type = -1;
    /**
     * Reacts only to message code 2; other codes pass through the switch untouched.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                case 2:
                    Toast.makeText(PicViewPagerActivity.this, "图片保存失败", Toast.LENGTH_SHORT);
                    break;
            }
        }

    };
    /**
     * Pictures being shown; replaced in initView by the list from the intent, which then is also
     * the adapter's list.
     */
    private ArrayList<PictureLocalAndNetBean> urlList = new ArrayList<PictureLocalAndNetBean>();
    File tempFile;
    Uri uriCopy;
    Uri uri;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_view_pager);

        ButterKnife.bind(this);
        // On restore, the saved lock flag is applied to the pager, which must then be a
        // HackyViewPager or the cast fails.
        if (savedInstanceState != null) {
            boolean isLocked = savedInstanceState.getBoolean(ISLOCKED_ARG, false);
            ((HackyViewPager) mViewPager).setLocked(isLocked);
        }
        // Window.setStatusBarColor exists only from Lollipop on, so older devices keep their
        // default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().setStatusBarColor(COLOR_DEFAULT);

        initView();
    }

    private void initView() {
        base = this;

        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);
        urlList = (ArrayList<PictureLocalAndNetBean>) intent
                .getSerializableExtra("urlList");
        // The first entry of the passed list is dropped before counting, titling and paging, so
        // the caller's list is one longer than what is shown.
        urlList.remove(0);
        isShowDelete = intent.getBooleanExtra("isShowDelect", false);
        // These flags must be read before initPop, which uses isShowFengmian to show or hide the
        // cover row once, when the popup is built.
        isShowFengmian = intent.getBooleanExtra("isShowFengmian", true);
        type = intent.getIntExtra("type", -1);
        initPop();
        del_position = position;
        total = urlList.size();

        // Pages are zero-based, so opening at position 1 of a four-picture list shows "2/4".
        setTitleText((position + 1) + "/" + urlList.size());

        adapter = new SamplePagerAdapter(urlList);

        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(position);
        // Keeps del_position and the title on the page the user lands on; e.g. swiping to index 2
        // of 5 sets del_position 2 and the title "3/5".
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                del_position = position;
                setTitleText(del_position + 1 + "/" + urlList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        ll_Top_Back.setOnClickListener(this);
        ll_Top_Event.setOnClickListener(this);


    }

    private void setTitleText(String title) {
        tv_Top_Title.setText("" + title);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_Top_Back:
                finish();
                break;
            case R.id.ll_Top_Event:
                // The title view only supplies a window to attach to; the popup is placed at the
                // bottom edge with no offset.
                popupWindow.showAtLocation(tv_Top_Title,
                        Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending handler messages so none is handled after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so data is only read when the result is OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case DOWNLOADCODE:
                    String tempAbsolutePath = data.getStringExtra("clipImageData");

                    Bitmap bitmap = null;
                    try {
                        // If decoding throws, bitmap stays null and the compress and upload steps
                        // below still run with it.
                        bitmap = ImageUtils.decodeFile(tempAbsolutePath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The target folder is created on demand before the compressed copy is written
                    // into it as fmclip.jpg.
                    File cacheFolder = new File(ImageUtils.Imgpath);
                    if (!cacheFolder.exists()) {
                        cacheFolder.mkdirs();
                    }
                    File file = ImageUtils.compressImage(bitmap, cacheFolder.getAbsolutePath(), "fmclip.jpg");
                    upPicture(file);

                    break;

                default:
                    break;
            }
        }
    }

    private void upPicture(File file) {
        List<File> tempFiles = new ArrayList<>();
        tempFiles.add(file);

        RequestParams params = new RequestParams();
        for (int i = 0; i < tempFiles.size(); i++) {
            try {
                // Files are sent under indexed keys; with the single file here the only key is
                // "images[0]".
                params.put("images[" + i + "]", tempFiles.get(i));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        HttpUtil.startHttp(this, HttpUtil.publicUploadPic, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject result) {
                BaseDataEntity baseDataEntity = JSON.parseObject(result.toString(), BaseDataEntity.class);
                // A code of 1 counts as success; only then, and only if "data" is non-empty, is
                // that returned value posted on as the album setting.
                if (baseDataEntity.getCode() == 1) {
                    if (!TextUtils.isEmpty(result.optString("data"))) {
                        upBackgroudPic(result.optString("data"));
                    }
                } else {
                    Toast.makeText(PicViewPagerActivity.this, baseDataEntity.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail() {
                Toast.makeText(PicViewPagerActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void upBackgroudPic(String photoStr) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("image", photoStr);
        // The value returned by the upload is sent as the "image" field of a JSON POST; a success
        // code gives a success toast, anything else shows the server's message.
        OkhttpRequestManager.getInstance(PicViewPagerActivity.this).requestAsyn(HttpUtil.settingTeacherAlbum, OkhttpRequestManager.TYPE_POST_JSON, params,
                new ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        BaseDataEntity baseEntity = JSON.parseObject(result, BaseDataEntity.class);
                        if (baseEntity.getCode() == 1) {
                            Toast.makeText(PicViewPagerActivity.this, "设置封面照片成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(PicViewPagerActivity.this, baseEntity.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        Toast.makeText(PicViewPagerActivity.this, "服务器错误", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //底部popwindow
    private void initPop() {
        // 实例化弹出窗体
        popupWindow = new PopupWindow(this);

        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mMenuView = inflater.inflate(R.layout.pop_picture, null);
        // 设置弹出窗体的View
        popupWindow.setContentView(mMenuView);
        // 设置弹出窗体的宽
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可获得焦点
        popupWindow.setFocusable(true);
        // 设置弹出窗体背景和动画效果
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.AnimBottom);

        LinearLayout ll_set_layout = (LinearLayout) mMenuView.findViewById(R.id.ll_set_layout);
        LinearLayout ll_set_pic = (LinearLayout) mMenuView.findViewById(R.id.ll_set_pic);
        LinearLayout layout = (LinearLayout) mMenuView.findViewById(R.id.ll_set_xingxiangzhao);

        LinearLayout ll_del_pic = (LinearLayout) mMenuView.findViewById(R.id.ll_del_pic);
        LinearLayout ll_canle_pic = (LinearLayout) mMenuView.findViewById(R.id.ll_canle_pic);

        // Hides the whole cover row when the intent asked for it, while ll_set_pic inside it keeps
        // its listener.
        ll_set_layout.setVisibility(isShowFengmian ? View.VISIBLE : View.GONE);
        ll_set_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no pictures left the popup stays open and a toast is shown; otherwise this
                // row only closes the popup.
                if (urlList.size() == 0) {
                    Toast.makeText(PicViewPagerActivity.this, "没图了", Toast.LENGTH_SHORT).show();
                } else {
                    popupWindow.dismiss();
                }

            }
        });
        ll_del_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards the list lookups below, which would fail on an empty list.
                if (urlList.size() == 0) {
                    Toast.makeText(PicViewPagerActivity.this, "没图了", Toast.LENGTH_SHORT).show();
                } else {
                    popupWindow.dismiss();
                    // Local mode: the picture leaves the list at once, nothing is sent to a
                    // server, and the outcome is handed back through setResult.
                    if (type == 0) {
                        if (!TextUtils.isEmpty(urlList.get(del_position).getPhotoId())) {
                            // Entries without a photo id are removed from the list but add nothing
                            // to delId.
                            if (TextUtils.isEmpty(delId))
                                delId = urlList.get(del_position).getPhotoId();
                            else
                                delId = delId + "," + urlList.get(del_position).getPhotoId();
                        }
                        // When the count says one picture is left, the list is emptied outright
                        // instead of removing by index.
                        if (total == 1) {
                            urlList.clear();
                        } else {
                            urlList.remove(del_position);
                        }
                        // Setting the same adapter again makes the pager rebuild its pages from
                        // the now shorter list.
                        mViewPager.setAdapter(adapter);
                        // Example with total 3: deleting index 0 keeps the first page and titles
                        // it with 1 of 2; deleting index 2 moves to index 1; deleting index 1
                        // stays on index 1, which now holds the former third picture.
                        if (del_position == 0) {
                            if (urlList.size() == 0) {
                                setTitleText("图片");
                            } else
                                setTitleText("图片 1/" + urlList.size());
                        } else if (del_position == (total - 1)) {
                            mViewPager.setCurrentItem(del_position - 1);
                            // When a single picture remains, its title and the delete index are
                            // set here directly.
                            if (urlList.size() == 1) {
                                setTitleText("图片 1/1");
                                del_position = 0;
                            }
                        } else {
                            mViewPager.setCurrentItem(del_position);
                        }
                        // Lowered only after the page choice above, which must compare against the
                        // count from before the deletion.
                        total--;

                        // The result is set again after every deletion, so the caller gets the
                        // latest remaining list and the full delId whenever the activity finishes.
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("paths", urlList);
                        intent.putExtra("LookPic", true);
                        intent.putExtra("delId", delId);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                    } else
                        delPicture(urlList.get(del_position).getPhotoId(), del_position);
                }
            }
        });
        ll_canle_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Asks the server to delete the given photo ids and changes the list only after a success
     * code. mPosition is captured when the request is made, and the list is shortened at that
     * index once the reply arrives.
     */
    private void delPicture(String delIds, int mPosition) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("photoIds", delIds);
        OkhttpRequestManager.getInstance(PicViewPagerActivity.this).requestAsyn(HttpUtil.deleteTeacherAlbum, OkhttpRequestManager.TYPE_POST_JSON, params,
                new ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        BaseDataEntity baseEntity = JSON.parseObject(result, BaseDataEntity.class);
                        if (baseEntity.getCode() == 1) {
                            UpdateAlbumEvent updateAlbumEvent = new UpdateAlbumEvent();
                            updateAlbumEvent.setUpdate(true);
                            // Posted before the local list changes, so listeners learn of the
                            // deletion even though this screen keeps showing the rest.
                            EventCenter.getInstance().post(updateAlbumEvent);
                            if (total == 1) {
                                urlList.clear();
                            } else {
                                urlList.remove(mPosition);
                            }
                            mViewPager.setAdapter(adapter);
                            // setAdapter goes back to the first page without a page change, so
                            // its index and title are set here; a later page change replaces them.
                            del_position = 0;
                            setTitleText(urlList.size() == 0 ? "图片" : "图片 1/" + urlList.size());
                            // Example with total 4: deleting index 3 moves to index 2, deleting
                            // index 1 stays on index 1 (the next picture), and deleting index 0
                            // leaves the first page in place.
                            if (mPosition != 0) {
                                if (mPosition == (total - 1)) {
                                    mViewPager.setCurrentItem(mPosition - 1);

                                } else {
                                    mViewPager.setCurrentItem(mPosition);
                                }
                            }
                            // Lowered after the comparison above, which needs the count from
                            // before this deletion.
                            total--;
                        } else {
                            Toast.makeText(PicViewPagerActivity.this, baseEntity.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        // The request's own error text is shown as is.
                        Toast.makeText(PicViewPagerActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Builds one zoomable PhotoView per page, loaded with Picasso, and keys each page by that view
     * itself.
     */
    class SamplePagerAdapter extends PagerAdapter {
        ArrayList<PictureLocalAndNetBean> urlList;

        public SamplePagerAdapter(ArrayList<PictureLocalAndNetBean> urlList) {
            this.urlList = urlList;
        }

        @Override
        public int getCount() {
            // Reads the shared list each time, so removals made by the activity show up once the
            // adapter is set again.
            return urlList.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());


            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Only local entries carry their path as the view tag. A local entry is loaded from its
            // file, any other from its address.
            if (urlList.get(position).isLocal()) {
                photoView.setTag(urlList.get(position).getPhoto_url());
                Picasso.with(container.getContext()).load(new File(urlList.get(position).getPhoto_url())).into(photoView);
            } else {
                Picasso.with(container.getContext()).load(urlList.get(position).getPhoto_url()).into(photoView);
            }
            // Long-pressing any picture opens the same bottom popup as the title bar's event area.
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    popupWindow.showAtLocation(tv_Top_Title,
                            Gravity.BOTTOM, 0, 0);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }

            });
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // instantiateItem returned the view as the page key, so the key can be removed from
            // the container directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are matched by identity because each page's key is its own view.
            return view == object;
        }
    }


}
