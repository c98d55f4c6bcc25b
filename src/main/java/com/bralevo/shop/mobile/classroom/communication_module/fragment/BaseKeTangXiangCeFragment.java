/*
 * Abstract fragment that shows one classroom's photo album as square thumbnails, a third of the
 * screen width each, and lets the user add more; subclasses only supply the album type, which is
 * sent as leiXing. initView builds the grid adapter and the upload button, then loads the list.
 * getDataForNet refills both the adapter and the parallel photos URL list, and the full-screen
 * viewer and the 12-photo cap both read that list. Picked images come back through
 * onActivityResult to upPicture, which uploads them in one request and, on success, posts a
 * ClassRoomDateBean on EventBus and reloads. The classroom id comes from the USER shared
 * preferences under keTangId.
 */
package com.bralevo.shop.mobile.classroom.communication_module.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.activity.PhotoStrListViewPagerActivity;
import com.bralevo.shop.mobile.classroom.adapter.CommonLvAdapter;
import com.bralevo.shop.mobile.classroom.adapter.CommonLvViewHolder;
import com.bralevo.shop.mobile.classroom.communication_module.activity.KeTangXiangCeActivity;
import com.bralevo.shop.mobile.classroom.communication_module.bean.ClassRoomDateBean;
import com.bralevo.shop.mobile.classroom.domain.KeTangXiangCeLieBiaoBean;
import com.bralevo.shop.mobile.classroom.fragment.FragmentLin;
import com.bralevo.shop.mobile.classroom.utils.BitmapLinUtils;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.LogUtil;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.json.JSONObject;

/**
 * 课堂相册图片列表，相册类型由子类提供
 */

public abstract class BaseKeTangXiangCeFragment extends FragmentLin {

    /**
     * URLs of the listed photos in the same order as the adapter rows, so a grid position indexes
     * the same photo here; its size also drives the upload cap.
     */
    List<String> photos = new ArrayList<>();
    private TextView shangchuan_tv;
    private GridView gridView;
    CommonLvAdapter<KeTangXiangCeLieBiaoBean.ListEntity> commonLvAdapter;
    /**
     * Cached result of xiangCeLeiXing(), used for both loading and uploading.
     */
    private int xiangCeLeiXing;
    private SharedPreferences mSp;
    private int picWidth;
    @Override
    protected int layoutResId() {
        return R.layout.fragment_ketang_xiangce;
    }


    @Override
    protected void initData() {
        xiangCeLeiXing = xiangCeLeiXing();
        // Thumbnail side in pixels is the screen width minus two 2 dp gaps, divided by three with
        // integer division; for example, width 1080 with dip2px returning 6 gives (1080 - 12) / 3
        // = 356.
        picWidth = (MyApplication.getInstance().getWidth() - BitmapLinUtils.dip2px(mContext, 2) * 2) / 3;
    }

    @Override
    protected void initView() {
        // Must be set before getDataForNet at the end of this method, which reads keTangId from
        // this store.
        mSp = getActivity().getSharedPreferences("USER", Context.MODE_PRIVATE);
        shangchuan_tv = (TextView) layout.findViewById(R.id.shangchuan_tv);
        // When the activity's static flag is 1, the upload button is hidden and the album can only
        // be viewed.
        if (KeTangXiangCeActivity.flag ==1){
            shangchuan_tv.setVisibility(View.GONE);
        }
        gridView = (GridView) layout.findViewById(R.id.gridView);

        commonLvAdapter = new CommonLvAdapter<KeTangXiangCeLieBiaoBean.ListEntity>(mContext, new ArrayList<KeTangXiangCeLieBiaoBean.ListEntity>(), R.layout.adapter_item_tupian) {
            @Override
            public void convert(CommonLvViewHolder holder, KeTangXiangCeLieBiaoBean.ListEntity bean, int position) {
                ImageView iv_pic = holder.getView(R.id.iv_pic);

                Picasso.with(getActivity())
                        .load(bean.getKeTangTuPianUrl())
                        .placeholder(R.drawable.img_pic_default)
                        .resize(picWidth, picWidth)
                        .centerCrop()
                        .into(iv_pic);

                iv_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PhotoStrListViewPagerActivity.class);
                        // The cast holds because photos is created as an ArrayList and the shown
                        // code only clears and adds to it; the viewer receives every URL plus the
                        // tapped position as its starting index.
                        intent.putStringArrayListExtra("urlList", (ArrayList<String>) photos);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                });
            }
        };
        gridView.setAdapter(commonLvAdapter);

        shangchuan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cap counts photos from the last successful load; for example, with 9 listed,
                // the selector allows at most 3 more.
                if (photos.size() >= 12) {
                    showToast("最多只能上传12张照片");
                }else{
                    Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
// 是否显示调用相机拍照
                    intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, false);
// 最大图片选择数量
                    intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 12 - photos.size());
// 设置模式 (支持 单选/MultiImageSelectorActivity.MODE_SINGLE 或者 多选/MultiImageSelectorActivity.MODE_MULTI)
                    intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
                    startActivityForResult(intent, 1);
                }
            }
        });
        // Reads xiangCeLeiXing, so initData must already have run for the right album type to be
        // requested.
        getDataForNet(xiangCeLeiXing);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles confirmed results from the picker launched with request code 1; each
        // returned path becomes a File, and the whole batch goes up in one request.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // 获取返回的图片列表
            List<String> path = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            List<File> fileList = new ArrayList<>();
            for (String filePath : path) {
                File file = new File(filePath);
                fileList.add(file);
            }
            upPicture(xiangCeLeiXing, fileList);
        }
    }

    /**
     * Lists the album for the stored classroom id and type; the grid only changes on a response
     * code of "1", so on any other code or a failure it keeps its previous contents.
     */
    private void getDataForNet(int xiangCeLeiXing) {
        RequestParams params = new RequestParams();
        params.put("keTangId", mSp.getString("keTangId", ""));
        params.put("leiXing", String.valueOf(xiangCeLeiXing));
        LogUtil.i("URL_KETANGXIANGCELIEBIAO     " + HttpUtil.URL_KETANGXIANGCELIEBIAO + "?" + params.toString());
        HttpUtil.startHttp(mContext, HttpUtil.URL_KETANGXIANGCELIEBIAO, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject result) {
                KeTangXiangCeLieBiaoBean keTangXiangCeLieBiaoBean = GsonUtils.json2Bean(result.toString(), KeTangXiangCeLieBiaoBean.class);
                if ("1".equals(keTangXiangCeLieBiaoBean.getCode())) {
                    // photos is cleared and refilled together with setDatas so grid positions and
                    // viewer indices stay aligned; an empty or missing list empties both.
                    photos.clear();
                    if (keTangXiangCeLieBiaoBean.getList() != null && keTangXiangCeLieBiaoBean.getList().size() > 0) {
                        List<KeTangXiangCeLieBiaoBean.ListEntity> listEntities = keTangXiangCeLieBiaoBean.getList();
                        commonLvAdapter.setDatas(listEntities);
                        for (int i = 0; i < listEntities.size(); i++) {
                            photos.add(listEntities.get(i).getKeTangTuPianUrl());
                        }
                    } else {
                        commonLvAdapter.setDatas(new ArrayList<KeTangXiangCeLieBiaoBean.ListEntity>());
                    }
                }

            }

            @Override
            public void onFail() {

            }
        });
    }


    /**
     * Sends the files under the keys images[0], images[1] and so on. A file that throws
     * FileNotFoundException is skipped, leaving its index absent, while the others are still sent.
     * The progress dialog opened first is dismissed on both success and failure.
     */
    public void upPicture(final int leiXing, List<File> imgFileList) {

            DialogUtil.showProgressDialog(getActivity());
            RequestParams params = new RequestParams();
            params.put("keTangId",mSp.getString("keTangId",""));
            params.put("leiXing",leiXing);
            for (int i = 0; i < imgFileList.size(); i++) {
                try {
                    params.put("images[" + i + "]", imgFileList.get(i));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
            HttpUtil.startHttp(getActivity(), HttpUtil.URL_PILIANGSHANGCHUANKETANGXIANGCETUPIAN, params, new HttpUtil.HttpCallBack() {
                @Override
                public void onOk(JSONObject json) {
                    // The reply is not checked for a response code; any onOk posts the event to
                    // other subscribers and reloads this album, so the grid and the upload cap
                    // reflect the new photos.
                    DialogUtil.dismissDialog();
                    EventBus.getDefault().post(new ClassRoomDateBean());
                    getDataForNet(leiXing);
                }

                @Override
                public void onFail() {
                    DialogUtil.dismissDialog();
                }
            });

    }


    /**
     * Album type sent as leiXing by both the list request and the upload request; it is read once,
     * in initData.
     */
    abstract protected int xiangCeLeiXing();
}
