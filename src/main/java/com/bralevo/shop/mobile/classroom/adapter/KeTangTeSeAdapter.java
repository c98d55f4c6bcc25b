/*
 * Shows tag entries from the inherited list, styling those flagged isDel in red with a visible
 * delete icon. Tapping the icon removes that entry. saveDate then joins the remaining tag names
 * with commas and posts them, with the keTangId read from the USER preferences and the type given
 * at construction, to the edit endpoint, and the list refreshes. A response code of "1" posts a
 * ClassRoomDateBean on EventBus, and a failed request shows a toast.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.communication_module.bean.ClassRoomDateBean;
import com.bralevo.shop.mobile.classroom.communication_module.bean.CodeAndMsgBean;
import com.bralevo.shop.mobile.classroom.domain.KeTangTeSeBean;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class KeTangTeSeAdapter extends ListItemAdapter<KeTangTeSeBean> {


    Context mContext;
    /**
     * Passed as leiXing and also picks the request field: 3 sends the joined tags as
     * keTangJiaoXueTeSe, 4 as keTangFuWuTeSe, and any other value sends neither field.
     */
    int type;

    public KeTangTeSeAdapter(Context context,int mType) {

        super(context);
        mContext = context;
        type = mType;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder mHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ketang_tese, null);
            mHolder = new Holder();
            mHolder.item_kt_tese_name = (TextView) convertView.findViewById(R.id.item_kt_tese_name);
            mHolder.item_kt_tese_del = (ImageView) convertView.findViewById(R.id.item_kt_tese_del);
            convertView.setTag(mHolder);
        } else {
            mHolder = (Holder) convertView.getTag();
        }
        // Both branches set background, icon visibility and text color, so a recycled row doesn't
        // keep the delete look of its previous entry.
        if (myList.get(position).isDel()) {
            mHolder.item_kt_tese_name.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_3));
            mHolder.item_kt_tese_del.setVisibility(View.VISIBLE);
            mHolder.item_kt_tese_name.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            mHolder.item_kt_tese_name.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_3));
            mHolder.item_kt_tese_del.setVisibility(View.GONE);
            mHolder.item_kt_tese_name.setTextColor(mContext.getResources().getColor(R.color.font_color666));
        }
        mHolder.item_kt_tese_name.setText(myList.get(position).getTagName());
        // A reported width below 1080 gets size 12 text and anything wider gets 14, both in sp,
        // the default unit of setTextSize(float).
        if (MyApplication.getInstance().getWidth() < 1080) {
            mHolder.item_kt_tese_name.setTextSize(12);
        } else {
            mHolder.item_kt_tese_name.setTextSize(14);
        }
        mHolder.item_kt_tese_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the entry at the position captured at this bind, sends the shortened
                // list to the server, then refreshes so every row rebinds with new positions.
                myList.remove(position);
                saveDate();
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Builds the joined string with no leading or trailing comma: tags A, B and C give "A,B,C", a
     * single tag gives just its name and an empty list gives an empty string.
     */
    public void saveDate(){
        SharedPreferences mUSER = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE);
        String teSeStr = "";
        for (int mI = 0;mI<myList.size();mI++){
            if(mI == 0) {
                teSeStr = myList.get(mI).getTagName();
            }else{
                teSeStr = teSeStr +","+ myList.get(mI).getTagName();
            }
        }
        RequestParams params = new RequestParams();
        params.put("keTangId", mUSER.getString("keTangId", ""));
        params.put("leiXing", type);
        // 3: 教学特色, 4: 服务特色
        if(type == 3) {
            params.put("keTangJiaoXueTeSe", teSeStr);
        }else if(type == 4){
            params.put("keTangFuWuTeSe", teSeStr);
        }
        HttpUtil.startHttp(context,
                HttpUtil.URL_XIUGAIKETANGZHUYEXINXI, params,
                new HttpUtil.HttpCallBack() {


                    @Override
                    public void onOk(JSONObject obj) {
                        CodeAndMsgBean mCodeAndMsgBean = GsonUtils.json2Bean(obj.toString(), CodeAndMsgBean.class);
                        // The code is compared as text, and only "1" announces the change to
                        // EventBus subscribers; other codes are ignored without a message.
                        if(mCodeAndMsgBean.getCode().equals("1")){
                            EventBus.getDefault().post(new ClassRoomDateBean());
                        }
                    }

                    @Override
                    public void onFail() {
                        Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    class Holder {
        ImageView item_kt_tese_del;
        TextView item_kt_tese_name;

    }
}
