/*
 * Row holder for list adapters. get either inflates a new row tagged with its holder, or takes the
 * holder from a recycled row and updates its position. Child views are cached by id. The chained
 * setters fill text, colours, images, listeners and visibility, and Picasso loads remote images
 * into the cached ImageViews.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralevo.shop.mobile.yd.R;
import com.squareup.picasso.Picasso;

/**
 * CommonAdapter 的通用ViewHolder：一行的视图按id缓存，复用convertView
 */
public class CommonViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final Context mContext;
    /**
     * Not final, because a reused holder moves to a new row position on every get.
     */
    private int mPosition;

    private CommonViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.mContext = context;
        this.mPosition = position;
        this.mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * 取得行的ViewHolder：convertView为空时新建，否则复用并更新位置
     */
    public static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new CommonViewHolder(context, parent, layoutId, position);
        }
        CommonViewHolder holder = (CommonViewHolder) convertView.getTag();
        // A reused row keeps the holder from its first inflation, so only the position changes
        // here. The cached child views still belong to the same row view.
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 当前行的位置
     */
    public int getIndex() {
        // Returns the position from the most recent get. A click listener that reads it at click
        // time therefore sees the row's current position.
        return mPosition;
    }

    /**
     * 按id取行内的视图
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public CommonViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public CommonViewHolder setTextColor(int viewId, int color) {
        TextView tv = getView(viewId);
        tv.setTextColor(color);
        return this;
    }

    public CommonViewHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    /**
     * 加载网络图片
     */
    public CommonViewHolder loadImageView(int viewId, String url) {
        ImageView iv = getView(viewId);
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(mContext).load(url).into(iv);
        } else {
            // Cancels any load still pending for this recycled view, so an earlier row's image
            // cannot arrive after the view has been cleared.
            Picasso.with(mContext).cancelRequest(iv);
            iv.setImageDrawable(null);
        }
        return this;
    }

    /**
     * 加载圆形头像，没有地址或加载失败时显示默认头像
     */
    public CommonViewHolder loadCirImageView(int viewId, String url) {
        ImageView iv = getView(viewId);
        if (TextUtils.isEmpty(url)) {
            // Uses the same cancel as above, so a stale avatar request from a reused row cannot
            // replace the default image.
            Picasso.with(mContext).cancelRequest(iv);
            iv.setImageResource(R.drawable.icon_head_no_sign_in);
        } else {
            // The default avatar shows while loading and stays if the load fails.
            Picasso.with(mContext).load(url).placeholder(R.drawable.icon_head_no_sign_in)
                    .error(R.drawable.icon_head_no_sign_in).into(iv);
        }
        return this;
    }

    public CommonViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public CommonViewHolder setViewVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    /**
     * 显示或隐藏（GONE，不占位）
     */
    public CommonViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 显示或隐藏（INVISIBLE，保留位置）
     */
    public CommonViewHolder setVisible2(int viewId, boolean visible) {
        // The view keeps its space, so the row layout does not shift when it is hidden.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }
}
