/*
 * Shows one row per entry of a day schedule in a RecyclerView and opens a detail screen when a row
 * is tapped. onBindViewHolder fills each row from its DayDate.ListBean: an optional period title,
 * a type label chosen by getYeWuLeiXingV2, the time range and the student count. For type 3 the
 * name is the course name. For other types, getData fetches the whole lookup list from the server
 * on each bind and writes the composed name back later. A tag token on the name TextView makes
 * sure a late response only lands on the row that asked for it.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvenor.activity.TuoguanKeciDetailActivity;
import com.bralevo.shop.mobile.classroom.activity.KeCiDetailActivity;
import com.bralevo.shop.mobile.classroom.communication_module.bean.DayDate;
import com.bralevo.shop.mobile.classroom.domain.XueDuanNianJiXueKeList;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.LogUtils;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.json.JSONObject;

public class DayKebiaoAdapter extends RecyclerView.Adapter<DayKebiaoAdapter.ViewHolder> {

    /**
     * Held by reference, not copied. Its size gives both the item count and the position treated
     * as the last row.
     */
    private List<DayDate.ListBean> mList;
    private Context context;

    public DayKebiaoAdapter(Context context, List<DayDate.ListBean> mList) {
        this.context = context;
        this.mList = mList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params, while
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_day_kebiao, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        LogUtils.i("onBindViewHolder>>     " + position);

        // Final so the click listener created below captures this bind's entry.
        final DayDate.ListBean listEntity = mList.get(position);

        // Only the last position shows view2: with 5 entries, position 4 shows it and 0 to 3 hide
        // it. The else branch is needed because holders are recycled and may still carry VISIBLE
        // from a former last row.
        if (position == mList.size() - 1) {
            holder.view2.setVisibility(View.VISIBLE);


        } else {

            holder.view2.setVisibility(View.GONE);
        }

        // A new listener replaces the old one on each bind, so a recycled row opens the entry it
        // now shows.
        holder.item_day_kebiao_layout_onclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Types 1 and 4 open TuoguanKeciDetailActivity. Every other value, including
                // unknown ones, opens KeCiDetailActivity. Both send the same keCiId and erpDuuId
                // extras.
                if (listEntity.getYeWuLeiXingV2() == 1 || listEntity.getYeWuLeiXingV2() == 4) {
                    Intent intent = new Intent(context, TuoguanKeciDetailActivity.class);
                    intent.putExtra("keCiId", listEntity.getKeCiId());
                    intent.putExtra("erpDuuId", listEntity.getErpDaKeBiaoKeCiUuid());
                    // Started from the constructor's context. A non-Activity context would need
                    // FLAG_ACTIVITY_NEW_TASK for startActivity.
                    context.startActivity(intent);
                } else {

                    Intent intent = new Intent(context, KeCiDetailActivity.class);
                    intent.putExtra("keCiId", listEntity.getKeCiId());
                    intent.putExtra("erpDuuId", listEntity.getErpDaKeBiaoKeCiUuid());
                    context.startActivity(intent);
                }

            }
        });

        // The flag comes from the data; this adapter never computes which rows carry a title.
        if (listEntity.isShowTitle()) {
            holder.mTv_show_title.setVisibility(View.VISIBLE);

            // A getShiJianDuan of 0 gives the first label, 1 the second, and any other value falls
            // to the third.
            holder.mTv_show_title.setText(listEntity.getShiJianDuan() == 0 ? "上午" : listEntity.getShiJianDuan() == 1 ? "下午" : "晚上");

        } else {

            holder.mTv_show_title.setVisibility(View.GONE);
        }

        // Values outside 0 to 4 set neither text nor background, so a recycled holder keeps the
        // label of the row it showed before.
        if (listEntity.getYeWuLeiXingV2() == 0) {

            holder.biaoqian_tv.setText("一对一");
            holder.biaoqian_tv.setBackgroundResource(R.drawable.timeble_1t1);

        } else if (listEntity.getYeWuLeiXingV2() == 1) {

            holder.biaoqian_tv.setText("小组课");
            holder.biaoqian_tv.setBackgroundResource(R.drawable.timeble_little);

        } else if (listEntity.getYeWuLeiXingV2() == 2) {

            holder.biaoqian_tv.setText("多科强化班");
            holder.biaoqian_tv.setBackgroundResource(R.drawable.timeble_more);

        } else if (listEntity.getYeWuLeiXingV2() == 3) {

            holder.biaoqian_tv.setText("影课");
            holder.biaoqian_tv.setBackgroundResource(R.drawable.timeble_yingke);

        } else if (listEntity.getYeWuLeiXingV2() == 4) {

            holder.biaoqian_tv.setText("托管");
            holder.biaoqian_tv.setBackgroundResource(R.drawable.timeble_tuoguan);

        }

        // Setting the tag to null means a getData response still pending for this view no longer
        // matches its token and is dropped.
        if (listEntity.getYeWuLeiXingV2() == 3) {
            holder.mingcheng_tv.setTag(null);
            holder.mingcheng_tv.setText(listEntity.getKeChengMingCheng());

        } else {
            // Each bind of a non-type-3 row starts its own request, so scrolling back to a row
            // fetches the list again.
            getData(listEntity.getXueDuan(), listEntity.getNianJi(), listEntity.getXueKe(), holder.mingcheng_tv);

        }


        // Start and end are joined with "-". The count gets the 人 suffix, e.g. 12 becomes "12人".
        holder.shijianduan_tv.setText(listEntity.getQiShiShiJian() + "-" + listEntity.getJieZhiShiJian());
        holder.renshu_tv.setText(listEntity.getXueShengShu() + "人");


    }

    /**
     * Sends a request with no parameters for the full stage, grade and subject tables, then writes
     * the matching names into textView. The text is cleared when the request starts and is filled
     * only when the response code is 1 and textView was not rebound meanwhile. If
     * nothing matches, it is set to an empty string.
     */
    private void getData(final int xueduan, final int nianji, final int xueke, final TextView textView) {
        RequestParams params = new RequestParams();
        // A fresh object per call, compared by identity. Only the newest getData for this view can
        // write its text.
        final Object token = new Object();
        textView.setTag(token);
        // Cleared at once so a recycled row does not show the previous entry's name while the
        // request runs.
        textView.setText("");


        HttpUtil.startHttp(context, HttpUtil.xueDuanNianJiXueKeList, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                // Dismissed in both callbacks so a dialog cannot stay open whatever the outcome.
                DialogUtil.dismissDialog();


                String subjectStr = "";
                // The whole response is parsed with Gson. Names are composed only when its code is
                // 1; otherwise the view stays empty.
                XueDuanNianJiXueKeList xueDuanNianJiXueKeList = GsonUtils.json2Bean(obj.toString(), XueDuanNianJiXueKeList.class);
                if (xueDuanNianJiXueKeList.getCode() == 1) {
                    // Worked case: xueduan 2, nianji 7. The first stage with code 2 adds its name,
                    // then the first grade in that stage with code 7 adds its name. If no stage
                    // has code 2, no grade is searched at all.
                    outfor:
//            学段
                    for (XueDuanNianJiXueKeList.XueDuanNianJiListBean xueDuanList : xueDuanNianJiXueKeList.getXueDuanNianJiList()) {
                        {
                            if (xueDuanList.getCode() == xueduan) {

                        /*判断是学段  直接显示学段*/
                                subjectStr += xueDuanList.getName();
//                学习年级
                                for (XueDuanNianJiXueKeList.XueDuanNianJiListBean.NianJiListBean nianjiList : xueDuanList.getNianJiList()) {


                                    if (nianjiList.getCode() == nianji) {
                                        subjectStr += nianjiList.getName();
                                        break outfor;
                                    } else {

                                        continue;
                                    }
                                }
                                // only the first matching stage is used, even without a matching grade
                                break outfor;
                            } else {
                                continue;
                            }
                        }


                    }


                    // Reusing the label name outfor is legal because the first labeled loop has
                    // ended. The first subject whose code equals xueke is appended with no
                    // separator, giving stage + grade + subject text.
                    outfor:
//        学科
                    for (XueDuanNianJiXueKeList.XueKeListBean xuekeList : xueDuanNianJiXueKeList.getXueKeList()) {
                        {
                            if (xuekeList.getCode() == xueke) {
                                subjectStr += xuekeList.getName();
                                break outfor;
                            } else {
                                continue;
                            }
                        }

                    }

                    // A rebind sets a new token, or null for type 3, so a stale response for a
                    // recycled view is ignored here.
                    if (textView.getTag() == token) {
                        textView.setText(subjectStr);
                    }

                }


            }

            @Override
            public void onFail() {
                // On failure the name view stays empty.
                DialogUtil.dismissDialog();
            }
        });

    }

    @Override
    public int getItemCount() {

        return mList.size();
    }

    /**
     * Looks up the row's views once per inflated layout so binds avoid repeated findViewById
     * calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_day_kebiao_layout_onclick;
        TextView biaoqian_tv;
        TextView mingcheng_tv;
        TextView shijianduan_tv;
        TextView renshu_tv;
        TextView mTv_show_title;
        View view2;

        public ViewHolder(View itemView) {
            super(itemView);
            item_day_kebiao_layout_onclick = (LinearLayout) itemView.findViewById(R.id.item_day_kebiao_layout_onclick);
            biaoqian_tv = (TextView) itemView.findViewById(R.id.biaoqian_tv);
            shijianduan_tv = (TextView) itemView.findViewById(R.id.shijianduan_tv);
            mingcheng_tv = (TextView) itemView.findViewById(R.id.mingcheng_tv);
            renshu_tv = (TextView) itemView.findViewById(R.id.renshu_tv);
            mTv_show_title = (TextView) itemView.findViewById(R.id.tv_show_title);
            view2 = itemView.findViewById(R.id.view2);


        }
    }
}
