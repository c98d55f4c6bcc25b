/*
 * Binds friend-request rows from the inherited myList to list items and lets the user accept a
 * pending request. getView reuses rows through ViewHolder, hides every optional view, then shows
 * either the accept button or the "added" label according to haoYouBiaoZhi. Tapping accept posts
 * the request id to the server. When the reply code is "0", the bean is marked as a friend,
 * NewFriendsActivity.flag is set and the list is redrawn, so that row switches to the label.
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.bralevo.shop.mobile.classroom.adapter.ListItemAdapter;
import com.bralevo.shop.mobile.classroom.communication_module.activity.NewFriendsActivity;
import com.bralevo.shop.mobile.classroom.ui.CircleImageView;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

public class SwipeMenuListViewAdapter extends ListItemAdapter<NewFriendsBean.DataBean> {
    /**
     * Inflation, the HTTP call and toasts use this field, while Picasso and the progress dialog
     * use the inherited context.
     */
    private Context mContext;

	public SwipeMenuListViewAdapter(Context context) {
		super(context);
		this.mContext = context;
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated only when none is recycled, and its views are cached as the tag so
		// later binds skip findViewById.
		if(convertView==null){
			holder=new ViewHolder();
			convertView=View.inflate(mContext, R.layout.adapter_new_friend_item, null);
			holder.cir_touxiang=(CircleImageView) convertView.findViewById(R.id.cir_touxiang);
			holder.tv_xianshiming=(TextView) convertView.findViewById(R.id.tv_xianshiming);
			holder.tv_neiRong=(TextView) convertView.findViewById(R.id.tv_neiRong);
			holder.tv_yitianjia=(TextView) convertView.findViewById(R.id.tv_yitianjia);
			holder.btn_jieshou=(Button) convertView.findViewById(R.id.btn_jieshou);
			holder.tv_lettter=(TextView) convertView.findViewById(R.id.tv_lettter);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		// A recycled row may still show the state of the bean it showed before, so all three
		// optional views are hidden first.
		holder.btn_jieshou.setVisibility(View.GONE);//都默认不能看到
        holder.tv_yitianjia.setVisibility(View.GONE);
        holder.tv_lettter.setVisibility(View.GONE);
		final NewFriendsBean.DataBean bean=myList.get(position);

         //头像
        Picasso.with(context).load("http://images.example/"+ bean.getTouXiangUrl()).placeholder(R.drawable.icon_head_no_sign_in).into(holder.cir_touxiang);
        holder.tv_xianshiming.setText(bean.getXianShiMing());
        // Only the first entry's content is shown. With a null or empty list the text view is
        // cleared.
        if(bean.getNeiRongList()!=null&&bean.getNeiRongList().size()>0)
        {
            holder.tv_neiRong.setText(bean.getNeiRongList().get(0).getNeiRong());
        }else
        {
            holder.tv_neiRong.setText("");
        }
        // A new listener is set on each bind, so on a recycled row the captured bean always
        // matches the current position.
        holder.btn_jieshou.setOnClickListener(new View.OnClickListener()//点击接受好友申请
		{
			@Override
			public void onClick(View v) {
				acceptFriend(bean);
			}
		});
        // Any value other than 1 shows the accept button.
        if(bean.getHaoYouBiaoZhi()==1)//1是是好友，0是不是好友
        {
        	  holder.tv_yitianjia.setVisibility(View.VISIBLE);
        	  holder.tv_yitianjia.setText("已添加");
          	 holder.btn_jieshou.setVisibility(View.GONE);
        }else 
        {
       	 holder.btn_jieshou.setVisibility(View.VISIBLE);
       	 holder.tv_yitianjia.setVisibility(View.GONE);
        }
		return convertView;
	}

	/**
	 * Opens a non-cancelable progress dialog, which both callbacks dismiss, then sends
	 * liaoTianHaoYouShenQingId to the accept endpoint.
	 */
	private void acceptFriend(final NewFriendsBean.DataBean bean)
	{

        Log.d("SwipeMenuLVAdapter", "----------------------getDataForNet   ");
        DialogUtil.showProgressDialog_UnCancelable(context,"请稍后。。。");

		RequestParams param=new RequestParams();
		param.put("liaoTianHaoYouShenQingId", bean.getLiaoTianHaoYouShenQingId());
        Log.d("SwipeMenuLVAdapter", "-------------id "+bean.getLiaoTianHaoYouShenQingId());

		HttpUtil.startHttp(mContext, HttpUtil.URL+"centerDirectoryService/jieShouChengWeiHaoYou", param, new HttpUtil.HttpCallBack() {

			@Override
			public void onOk(JSONObject obj) {
				// optString returns "" for a missing key, so a reply without a code takes the else
				// branch and shows msg, which may also be empty.
				String code=obj.optString("code");
				String msg=obj.optString("msg");
                DialogUtil.dismissDialog_UnCancelable();
				if(code.equals("0"))
				{
                    Log.d("SwipeMenuLVAdapter", "-------------obj  "+obj);
					// Because the bean is changed in place, the redraw below sends this row
					// through the haoYouBiaoZhi==1 branch.
					bean.setHaoYouBiaoZhi(1);
					Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
					NewFriendsActivity.flag=true;
					SwipeMenuListViewAdapter.this.notifyDataSetChanged();
				}else
				{
					Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
				}
			}
			@Override
			public void onFail() {
                DialogUtil.dismissDialog_UnCancelable();

			}
		});
	}

	/**
	 * Caches one row's views as its tag. tv_lettter is hidden on every bind and never filled.
	 */
	class ViewHolder{
		CircleImageView cir_touxiang;
		TextView tv_xianshiming;
		TextView tv_neiRong;
		TextView tv_yitianjia;
		Button btn_jieshou;
		TextView tv_lettter;
	}

}
