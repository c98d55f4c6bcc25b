/*
 * Lists class attendance records in a RecyclerView, followed by one footer row whose visibility is
 * toggled by hideFooter. getItemCount adds one slot for the footer to a non-empty list, and
 * getItemViewType gives that last slot the footer type, so onCreateViewHolder and onBindViewHolder
 * branch on it. Each record row shows a month and day date, a title, optional note text, a
 * 学段/年级/学科 line, and up to three thumbnails loaded through Picasso. Row taps go to the listener
 * that was registered when the row was bound.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.domain.AttendanceImgListEntity;
import com.bralevo.shop.mobile.classroom.domain.ClassAttendanceBean;
import com.bralevo.shop.mobile.classroom.utils.APPUtil;
import com.bralevo.shop.mobile.classroom.utils.DateTimeFormatUtil;
import com.bralevo.shop.mobile.classroom.utils.NianJiXueKeUtil;
import com.bralevo.shop.mobile.classroom.widget.SquareImageView;
import com.bralevo.shop.mobile.yd.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 操作记录界面  主页面的listViewItem的  adapter
 */


public class ClassAttendanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Read only when the footer is bound, so a change shows after the footer is next rebound.
     */
    private boolean isHide = false;


    private Context mContext;
    private List<ClassAttendanceBean> list;

    public ClassAttendanceAdapter(Context mContext, List<ClassAttendanceBean> list) {
        this.mContext = mContext;
        this.list = list;
    }


    /**
     * Replaces the list and redraws; the footer slot is counted again from the new size.
     */
    public void setList(List<ClassAttendanceBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    private ClassAttendanceAdapter.OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(ClassAttendanceAdapter.OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;
    }



    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Redraws from the list already held, so changes appear only if they were made to that same
     * list object; use setList to swap in another list.
     */
    public void refresh(List<ClassAttendanceBean> list) {

        this.notifyDataSetChanged();

    }

    /**
     * Only stores the flag and does not notify the adapter.
     */
    public void hideFooter(boolean isHide) {

        this.isHide = isHide;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // TYPE_ITEM rows use the record layout and TYPE_FOOTER uses the footer layout; any other
        // type would return null.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.classattendanceitem, null);
            viewHolder = new ClassAttendanceAdapter.MyViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.market_comment_item_layout, parent, false);
            viewHolder = new ClassAttendanceAdapter.FootViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {

            // The listener is attached only if one was set before binding; rows bound earlier keep
            // no listener until they are rebound.
            if (onItemClickListener != null) {
                //为ItemView设置监听器
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the holder's current layout position at tap time, not the bound
                        // position, so the index stays correct after items move.
                        int position = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, position);
                    }
                });
            }

            ClassAttendanceBean bean = list.get(position);
            //时间yyyy-mm-dd

            if (!TextUtils.isEmpty(bean.getGengXinShiJian())) {
                // A two-character result is shown as is; otherwise it is split on '-', and only
                // with exactly three parts are the second and third shown as month 月 and day 日.
                // Any other shape leaves tv_time unchanged.
                String itemDate = DateTimeFormatUtil.dateToString(bean.getGengXinShiJian());
                if (itemDate.length() == 2) {//几号
                    ((MyViewHolder) holder).tv_time.setText(itemDate);
                } else {
                    String[] strDate = itemDate.split("-");
                    if (strDate.length == 3) {
                        ((MyViewHolder) holder).tv_time.setText(APPUtil.strToString(strDate[1]) + "月" + APPUtil.strToString(strDate[2]) + "日");
                    }
                }

            }

            //学生列表中的标题
            ((MyViewHolder) holder).tv_student_name.setText(list.get(position).getBiaoTi());


            // Empty note text hides the content view, so a recycled row does not show an earlier
            // record's note.
            if(TextUtils.isEmpty(bean.getBiJiNeiRong())){
                ((MyViewHolder) holder).tv_class_attendance_content.setVisibility(View.GONE);
            }
            else{
                ((MyViewHolder) holder).tv_class_attendance_content.setVisibility(View.VISIBLE);
                //笔记内容
                ((MyViewHolder) holder).tv_class_attendance_content.setText(bean.getBiJiNeiRong());

            }


            //学段 年级 学科
            String tempString = (TextUtils.isEmpty(bean.getXueDuan()) ? "" : NianJiXueKeUtil.xueDuan(mContext, bean.getXueDuan() + "")) + " " + (TextUtils.isEmpty(bean.getNianJi()) ? "" : NianJiXueKeUtil.nianJi(mContext, bean.getNianJi() + "")) + " " + (TextUtils.isEmpty(bean.getXueKe()) ? "" : NianJiXueKeUtil.xueKe(mContext, bean.getXueKe() + ""));
            // Each of 学段, 年级 and 学科 is mapped through NianJiXueKeUtil only when it is non-empty
            // and is blank otherwise; the three results are joined with single spaces.
            if(!TextUtils.isEmpty(tempString)){
                ((MyViewHolder) holder).tv_period_grade.setText(tempString);
            }

            // The picture area is shown only for a non-null, non-empty image list; one or two
            // images hide the unused squares, and three or more show all three.
            if (bean.getImgList() != null && (bean.getImgList() == null || bean.getImgList().size() != 0)) {
                ((MyViewHolder) holder).ll_class_pics.setVisibility(View.VISIBLE);//显示图片数量区域

                //图片的区域的多少
                if (bean.getImgList().size() == 1) {//第一张图片
                    ((MyViewHolder) holder).sq_iv1.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).sq_iv2.setVisibility(View.GONE);
                    ((MyViewHolder) holder).sq_iv3.setVisibility(View.GONE);
                } else if (bean.getImgList().size() == 2) {//第二张图片
                    ((MyViewHolder) holder).sq_iv1.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).sq_iv2.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).sq_iv3.setVisibility(View.GONE);
                } else if (bean.getImgList().size() >= 3) { //第3张图片
                    ((MyViewHolder) holder).sq_iv1.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).sq_iv2.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).sq_iv3.setVisibility(View.VISIBLE);
                }


                //处理第1,2,3张图片
                for (int i = 0; i < bean.getImgList().size(); i++) {
                    // Only indexes 0 to 2 load anything: with five images, the first three urls go
                    // to sq_iv1 to sq_iv3 and the rest are skipped.
                    if (i == 0) {//第一张图片
                        Picasso.with(mContext).load(bean.getImgList().get(0).getUrl()).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(((MyViewHolder) holder).sq_iv1);
                    } else if (i == 1) {//第二张图片
                        Picasso.with(mContext).load(bean.getImgList().get(1).getUrl()).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(((MyViewHolder) holder).sq_iv2);
                    } else if (i == 2) {//第3张图片
                        Picasso.with(mContext).load(bean.getImgList().get(2).getUrl()).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(((MyViewHolder) holder).sq_iv3);
                    }
                }

            } else {//隐藏图片数量区域
                ((MyViewHolder) holder).ll_class_pics.setVisibility(View.GONE);//隐藏图片数量区域
            }

        } else if (holder instanceof FootViewHolder) {


            if (isHide) {
                ((ClassAttendanceAdapter.FootViewHolder) holder).ll_footer_item.setVisibility(View.GONE);

            } else {
                ((ClassAttendanceAdapter.FootViewHolder) holder).ll_footer_item.setVisibility(View.VISIBLE);
            }


        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last slot is the footer; for example, three records give a count of 4, so position 3
        // is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {

        // An empty list shows nothing at all, footer included.
        if (list.size() == 0) {
            return 0;

        } else {
            return list.size() + 1;
        }

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_time, tv_student_name, tv_class_attendance_content, tv_period_grade;
        public SquareImageView sq_iv1, sq_iv2, sq_iv3;//3张图片
        public LinearLayout ll_class_pics;//图片的区域

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_student_name = (TextView) itemView.findViewById(R.id.tv_student_name);//学生的姓名等等简介
            tv_class_attendance_content = (TextView) itemView.findViewById(R.id.tv_class_attendance_content);//课堂记录的内容
            tv_period_grade = (TextView) itemView.findViewById(R.id.tv_period_grade);//学段年级学科

            sq_iv1 = (SquareImageView) itemView.findViewById(R.id.sq_iv1);
            sq_iv2 = (SquareImageView) itemView.findViewById(R.id.sq_iv2);
            sq_iv3 = (SquareImageView) itemView.findViewById(R.id.sq_iv3);
            ll_class_pics = (LinearLayout) itemView.findViewById(R.id.ll_class_pics);//图片数量区域

        }
    }

    /**
     * Holds the footer's outer layout, which onBindViewHolder shows or hides from isHide.
     */
    class FootViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_footer_item;

        public FootViewHolder(View view) {
            super(view);
            ll_footer_item = (LinearLayout) view.findViewById(R.id.ll_footer_item);

        }
    }


}
