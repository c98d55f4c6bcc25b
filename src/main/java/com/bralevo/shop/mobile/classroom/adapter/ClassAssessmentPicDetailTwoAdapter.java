/*
 * Shows the pictures of a class assessment read-only on its detail page, one RecyclerView cell per
 * entry, with no delete button. Each non-empty photo url is loaded with Picasso as a url, without
 * a placeholder or error image. Tapping a picture opens Ex1ImageViewSampleActivity with all urls
 * joined by commas and the tapped index as currentImage. Cells are sized the same way as in the
 * editable picture grid.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.activity.Ex1ImageViewSampleActivity;
import com.bralevo.shop.mobile.classroom.domain.PictureLocalAndNetBean;
import com.bralevo.shop.mobile.classroom.utils.BitmapLinUtils;
import com.bralevo.shop.mobile.yd.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * 课堂点评 图片  查看详情页的啊adapter
 *
 */

public class ClassAssessmentPicDetailTwoAdapter extends RecyclerView.Adapter<ClassAssessmentPicDetailTwoAdapter.Holder> {
    private ArrayList<PictureLocalAndNetBean> imgAllFileList;//图片集合
    private Context mContext;

    public ClassAssessmentPicDetailTwoAdapter(Context mContext, ArrayList<PictureLocalAndNetBean> imgAllFileList) {
        this.mContext = mContext;
        this.imgAllFileList = imgAllFileList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.classassessmentpicdetailadapter, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {

        //加载网络图片的路径
        if(!TextUtils.isEmpty(imgAllFileList.get(position).getPhoto_url())){
            // The path is always treated as a url here, so isLocal is never checked; an empty url
            // starts no load for the cell.
            Picasso.with(mContext)
                    .load(imgAllFileList.get(position).getPhoto_url())
                   .into(holder.mImageview);
        }

        //每个图片点击进去看大图
        holder.mImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //给匹配的图片地址传递过去
                StringBuffer stringBuffer = new StringBuffer();
                // The joined string ends with a comma after the last url; the title extra is sent
                // empty.
                for (PictureLocalAndNetBean imageItem : imgAllFileList) {//预览的图片集合
                    stringBuffer.append(imageItem.getPhoto_url());
                    stringBuffer.append(",");
                }
                mContext.startActivity(new Intent(mContext, Ex1ImageViewSampleActivity.class).putExtra("ImageAddress", stringBuffer.toString()).putExtra("currentImage", position).putExtra("title", ""));
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgAllFileList.size();
    }

    //ViewHolder
    class Holder extends RecyclerView.ViewHolder {

        public ImageView mImageview;//找到list的主图显示
        public RelativeLayout item_photo_layout;//布局,设置宽高

        public Holder(View itemView) {
            super(itemView);

            mImageview = (ImageView) itemView.findViewById(R.id.item_photo_image);
            item_photo_layout = (RelativeLayout) itemView.findViewById(R.id.item_photo_layout);


            // Height is (getWidth() minus dip2px(22)) / 3, so three rows of cells fill roughly one
            // screen width; the width matches the parent.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (MyApplication.getInstance().getWidth() - BitmapLinUtils.dip2px(mContext, 22)) / 3);//设置宽高
            item_photo_layout.setLayoutParams(layoutParams);

        }


    }

}
