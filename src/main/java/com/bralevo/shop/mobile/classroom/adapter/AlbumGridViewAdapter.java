/*
 * Binds a grid of local image files, one per cell, and marks a cell as chosen when its item is in
 * the selected list. The adapter only reads both lists. The registered OnItemClickListener is
 * expected to change the selection, and the caller then refreshes the grid. Each bind loads the
 * file through Picasso and re-wires the toggle so that a recycled cell reports its current
 * position.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.bralevo.shop.mobile.classroom.domain.ImageItem;
import com.bralevo.shop.mobile.yd.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * 相册九宫格：每格一张手机里的图片，点一下选中或取消（选中的格子显示勾）。
 */
public class AlbumGridViewAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<ImageItem> dataList;
	/**
	 * Held by reference, so items the caller adds or removes change the checkmarks on the next
	 * getView. Membership is decided by ImageItem's equals.
	 */
	private ArrayList<ImageItem> selectedDataList;
	private OnItemClickListener mOnItemClickListener;

	public AlbumGridViewAdapter(Context context, ArrayList<ImageItem> dataList, ArrayList<ImageItem> selectedDataList) {
		this.mContext = context;
		this.dataList = dataList;
		this.selectedDataList = selectedDataList;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_album_grid, parent, false);
			holder = new ViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.image_view);
			holder.toggleButton = (ToggleButton) convertView.findViewById(R.id.toggle_button);
			holder.choosetoggle = (Button) convertView.findViewById(R.id.choosedbt);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImageItem item = dataList.get(position);
		// Decodes the file down to 200 by 200 pixels, cropped to fill, and shows a placeholder
		// while it loads.
		Picasso.with(mContext).load(new File(item.getImagePath())).resize(200, 200).centerCrop()
				.placeholder(R.drawable.plugin_camera_no_pictures).into(holder.imageView);
		boolean selected = selectedDataList.contains(item);
		holder.toggleButton.setChecked(selected);
		// The choosetoggle button is shown only on selected cells and takes no space otherwise.
		holder.choosetoggle.setVisibility(selected ? View.VISIBLE : View.GONE);
		// A new listener on each bind captures this call's position and holder. With no listener
		// set, a click only flips the toggle visually.
		holder.toggleButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnItemClickListener != null) {
					// isChecked here is already the state after the click, because a ToggleButton
					// flips before its click listener runs.
					mOnItemClickListener.onItemClick(holder.toggleButton, position,
							holder.toggleButton.isChecked(), holder.choosetoggle);
				}
			}
		});
		return convertView;
	}

	public void setOnItemClickListener(OnItemClickListener l) {
		mOnItemClickListener = l;
	}

	public interface OnItemClickListener {
		void onItemClick(ToggleButton view, int position, boolean isChecked, Button chooseBt);
	}

	private class ViewHolder {
		ImageView imageView;
		ToggleButton toggleButton;
		Button choosetoggle;
	}
}
