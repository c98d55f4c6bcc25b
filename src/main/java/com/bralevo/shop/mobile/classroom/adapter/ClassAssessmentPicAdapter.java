/*
 * Shows the pictures attached to a class assessment in a RecyclerView, one cell per entry, each
 * with a delete button. Local entries load from a file path, the rest from a url, through Picasso
 * with a shared placeholder and error image. Tapping a picture opens Ex1ImageViewSampleActivity
 * with every entry's path joined into one string, plus the tapped index. Deleting removes the
 * entry from the list handed to the constructor, so the caller's list shrinks as well.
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

import java.io.File;
import java.util.ArrayList;

/**
 * 课堂点评 图片加号按钮 adapter
 *
 */

public class ClassAssessmentPicAdapter extends RecyclerView.Adapter<ClassAssessmentPicAdapter.Holder> {
    /**
     * The caller's own list object; deletions made here change it in place.
     */
    private ArrayList<PictureLocalAndNetBean> imgAllFileList;//图片集合
    private Context mContext;

    public ClassAssessmentPicAdapter(Context mContext, ArrayList<PictureLocalAndNetBean> imgAllFileList) {
        this.mContext = mContext;
        this.imgAllFileList = imgAllFileList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.classassessmentpicadapter, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {

        //加载本地图片的路径
        if (!TextUtils.isEmpty(imgAllFileList.get(position).getPhoto_url())) {
            // Entries marked local with a non-empty path are loaded as files. Other entries with a
            // non-empty url are loaded from that url.
            if (imgAllFileList.get(position).isLocal) {
                File file = new File(imgAllFileList.get(position).getPhoto_url());
                // Both the placeholder and the error image use default_error, so a cell shows it
                // while loading and again if loading fails.
                Picasso.with(mContext).load(file).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(holder.mImageview);
            } else {
                Picasso.with(mContext).load(imgAllFileList.get(position).getPhoto_url()).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(holder.mImageview);
            }
        }

        //每个图片点击进去看大图
        holder.mImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //给匹配的图片地址传递过去
                StringBuffer stringBuffer = new StringBuffer();
                // Each path is followed by a comma, trailing one included: entries a and b give
                // "a,b,". The viewer receives this with the tapped position as currentImage and an
                // empty title.
                for (PictureLocalAndNetBean imageItem : imgAllFileList) {//预览的图片集合
                    stringBuffer.append(imageItem.getPhoto_url());
                    stringBuffer.append(",");
                }
                mContext.startActivity(new Intent(mContext, Ex1ImageViewSampleActivity.class).putExtra("ImageAddress", stringBuffer.toString()).putExtra("currentImage", position).putExtra("title", ""));
            }
        });
        //删除图片
        holder.item_delete_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured at bind time, then rebinds every cell so the
                // remaining ones get listeners with their new positions.
                imgAllFileList.remove(position);
                notifyDataSetChanged();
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
        public ImageView item_delete_img;//删除按钮
        public RelativeLayout item_photo_layout;//布局,设置宽高

        public Holder(View itemView) {
            super(itemView);

            mImageview = (ImageView) itemView.findViewById(R.id.item_photo_image);
            item_delete_img = (ImageView) itemView.findViewById(R.id.item_delete_img);
            item_photo_layout = (RelativeLayout) itemView.findViewById(R.id.item_photo_layout);


            // Cell height is a third of (getWidth() minus dip2px(22)); for example, a width of
            // 1080 and an offset of 66 give (1080 - 66) / 3 = 338 pixels. Width fills the parent.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (MyApplication.getInstance().getWidth() - BitmapLinUtils.dip2px(mContext, 22)) / 3);//设置宽高
            item_photo_layout.setLayoutParams(layoutParams);

        }


    }

}
