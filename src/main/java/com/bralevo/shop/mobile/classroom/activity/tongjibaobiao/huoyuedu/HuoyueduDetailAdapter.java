/*
 * Supplies per-class liveness rows, each showing a class name, a liveness count and an unliveness
 * count, to a list view. setList replaces the backing list and refreshes the view. addList appends
 * to the current list, so setList must have set a non-null list first. getView reuses row views
 * through a ViewHolder kept in each view's tag. It also makes each row's jihuo_ll open
 * TeacherJihuoActivity with that row's class id as the "id" extra.
 */
package com.bralevo.shop.mobile.classroom.activity.tongjibaobiao.huoyuedu;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.domain.Fenban;
import com.bralevo.shop.mobile.yd.R;

import java.util.List;

public class HuoyueduDetailAdapter extends BaseAdapter
{
	/**
	 * Used both to create the inflater and, later, to start TeacherJihuoActivity from a row click.
	 */
	private Context context;

	private LayoutInflater inflater;
	/**
	 * This is null until setList is called; getCount treats null and empty alike as zero rows.
	 */
	private List<Fenban.DataBean.ClassLivenessListBean> list;


	public HuoyueduDetailAdapter(Context context)

	{
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	
	public void setList(List<Fenban.DataBean.ClassLivenessListBean> list)
	{
		// The caller's list object itself is kept, so addList later appends into that same object.
		this.list = list;
		this.notifyDataSetChanged();
	}

	public List<Fenban.DataBean.ClassLivenessListBean> getList()
	{
		return list;
	}
	
	
	public void addList(List<Fenban.DataBean.ClassLivenessListBean> list)
	{
		// This adds into whatever list setList stored, and then redraws the rows.
		this.list.addAll(list);
		this.notifyDataSetChanged();
	}
	
	
	@Override
	public int getCount() {
		 // Returning 0 for a null or empty list means getView is not asked for any row in that
		 // case.
		 return list!=null&&!list.isEmpty()?list.size():0;	
	}

	@Override
	public Object getItem(int position) {
		return list!=null&&!list.isEmpty()?list.get(position):0;
	}

	@Override
	public long getItemId(int position) {
		return list!=null&&!list.isEmpty()?position:0;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// position is in the range 0 to getCount()-1, so the list here is non-null and the index
		// is valid.
		final Fenban.DataBean.ClassLivenessListBean bean= list.get(position);
		ViewHolder holder;
		if(convertView==null){
			holder=new ViewHolder();
			convertView=inflater.inflate(R.layout.huoqudetail_item, null);
			
			holder.jihuo_ll=(LinearLayout) convertView.findViewById(R.id.jihuo_ll);
			holder.banji_name_tv=(TextView) convertView.findViewById(R.id.banji_name_tv);
			holder.yijihuo_tv=(TextView) convertView.findViewById(R.id.yijihuo_tv);
			holder.weijihuo_tv=(TextView) convertView.findViewById(R.id.weijihuo_tv);
			// The holder is stored in the tag so that a reused row skips the four findViewById
			// calls.
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		holder.banji_name_tv.setText(bean.getClassName());
		holder.yijihuo_tv.setText(bean.getLivenessNumber()+"");
		holder.weijihuo_tv.setText(bean.getUnLivenessNumber()+"");
		// The listener is set again on every bind, so a reused row opens the class of its current
		// item through the final bean it captures.
		holder.jihuo_ll.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            	Intent i=new Intent(context,TeacherJihuoActivity.class);
            	i.putExtra("id", bean.getClassId());
            	context.startActivity(i);
            }
        });
		
		
		return convertView;
	}
	
	
	


/**
 * Holds the four views of one row, found once when the row is inflated.
 */
static class ViewHolder {
	LinearLayout jihuo_ll;
	TextView  banji_name_tv;
	TextView  yijihuo_tv;
	TextView  weijihuo_tv;



}

}
