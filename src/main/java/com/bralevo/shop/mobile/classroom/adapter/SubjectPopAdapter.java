/*
 * Renders subject options as rows of text plus a marker image, reading entries from the myList
 * inherited from ListViewAdapter. A checked entry shows its text in the theme color with the
 * marker visible, and an unchecked one shows it in high_black with the marker hidden.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.communication_module.bean.ListViewAdapter;
import com.bralevo.shop.mobile.classroom.domain.StandardSubject;
import com.bralevo.shop.mobile.yd.R;

public class SubjectPopAdapter extends ListViewAdapter<StandardSubject.DataBean> {
	/**
	 * Kept here for inflating rows and resolving colors, and also passed to the superclass.
	 */
	Context context;
	public SubjectPopAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// The two views are inflated and cached only when no recycled row is passed in; otherwise
		// the holder comes from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_jingxuan_leixing, null);
			viewHolder=new ViewHolder();
			viewHolder.item_jingxuan_leixing_text= (TextView) convertView.findViewById(R.id.item_jingxuan_leixing_text);
			viewHolder.item_jingxuan_leixing_img= (ImageView) convertView.findViewById(R.id.item_jingxuan_leixing_img);
			convertView.setTag(viewHolder);
		}else {
			viewHolder=(ViewHolder)convertView.getTag();
		}
		viewHolder.item_jingxuan_leixing_text.setText(myList.get(position).getTextValue());

		// Both branches set the color and the visibility, so a recycled row never keeps the look
		// of its previous entry. INVISIBLE keeps the marker's space, so the text stays aligned.
		if(myList.get(position).isChecked()){
			viewHolder.item_jingxuan_leixing_text.setTextColor(context.getResources().getColor(R.color.theme));
			viewHolder.item_jingxuan_leixing_img.setVisibility(View.VISIBLE);
		}else{
			viewHolder.item_jingxuan_leixing_text.setTextColor(context.getResources().getColor(R.color.high_black));
			viewHolder.item_jingxuan_leixing_img.setVisibility(View.INVISIBLE);
		}


		return convertView;
	}

	class ViewHolder{
		TextView item_jingxuan_leixing_text;
		ImageView item_jingxuan_leixing_img;
	}

}
