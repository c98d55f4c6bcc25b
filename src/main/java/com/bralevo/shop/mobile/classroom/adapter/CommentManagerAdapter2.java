/*
 * Binds each parent comment row in a list. A row shows the avatar, name, time, text, score and the
 * names of users who praised it, plus a nested list of replies that can be collapsed, and an image
 * grid when type is 2. Buttons on the row call pointParise, showInput or deleteReplay, and each of
 * these posts to the server through HttpUtil. After a like or a delete it asks the owner's
 * ReflashCallBack to reload the list. After a reply it refetches only that comment and swaps its
 * reply list into the bean before redrawing. Whether a row's replies are expanded is kept on the
 * bean through isShow, so that state survives row recycling.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.activity.ImagePagerActivity;
import com.bralevo.shop.mobile.classroom.domain.LoginTokenInfo;
import com.bralevo.shop.mobile.classroom.domain.ParentCommentBean;
import com.bralevo.shop.mobile.classroom.ui.dialog.CommentDialog;
import com.bralevo.shop.mobile.classroom.ui.dialog.MyCommonDialog;
import com.bralevo.shop.mobile.classroom.utils.CommonUtils;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.ReflashCallBack;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.classroom.widget.GridViewForScrollView;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Items are ParentCommentBean comment entries held in the inherited myList; context also comes
 * from ListItemAdapter.
 */
public class CommentManagerAdapter2 extends ListItemAdapter<ParentCommentBean.DataBean.CommentListBean> {
    /**
     * Only the value 2 is checked, in getView, to decide whether the comment's image grid is
     * shown.
     */
    private int type;
    /**
     * Called after a successful like or reply deletion so the owner can reload the list; it is not
     * null-checked before use.
     */
    private ReflashCallBack mReflashCallBack;
    public CommentManagerAdapter2(Context context, int type, ReflashCallBack reflashCallBack) {
        super(context);
        this.type=type;
        mReflashCallBack=reflashCallBack;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        // Declared final because the click listeners below read it when tapped, long after getView
        // has returned.
        final ParentCommentBean.DataBean.CommentListBean listBean = myList.get(position);
        // Views are looked up once per inflated row and cached in a Holder stored as the tag.
        // Recycled rows reuse that holder, so every branch below must reset whatever it sets. That
        // is why each text field falls back to an empty string.
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(context,
                    R.layout.comment_manager_list_item, null);
            holder.comment_manager_item_head_img = (ImageView) convertView
                    .findViewById(R.id.comment_manager_item_head_img);
            holder.comment_object_name = (TextView) convertView
                    .findViewById(R.id.comment_object_name);
            holder.comment_time = (TextView) convertView
                    .findViewById(R.id.comment_time);
            holder.comment_content = (TextView) convertView
                    .findViewById(R.id.comment_content);
            holder.pinglu_ll=(LinearLayout) convertView.findViewById(R.id.pinglu_ll);
            holder.zhuiping_ll=(LinearLayout) convertView.findViewById(R.id.zhuiping_ll);

            holder.type_ll=(LinearLayout) convertView.findViewById(R.id.type_ll);
            holder.pic_gv=(GridViewForScrollView)convertView.findViewById(R.id.pic_gv);
            holder.pinglun_iv=(ImageView)convertView.findViewById(R.id.pinglun_iv);
            holder.pinglun_tv=(TextView) convertView.findViewById(R.id.pinglun_tv);
            holder.like_iv=(ImageView) convertView.findViewById(R.id.like_iv);
            holder.like_tv=(TextView) convertView.findViewById(R.id.like_tv);
            holder.parise_names=(TextView) convertView.findViewById(R.id.parise_names);
            holder.more_huifu_tv=(TextView) convertView.findViewById(R.id.more_huifu_tv);


            holder.ll_ketang_pinglun=(LinearLayout) convertView.findViewById(R.id.ll_ketang_pinglun);
            holder.rat_pingjia=(RatingBar) convertView.findViewById(R.id.rat_pingjia);
            holder.pingfen_pingjia=(TextView) convertView.findViewById(R.id.pingfen_pingjia);
            holder.parise_ll=(LinearLayout) convertView.findViewById(R.id.parise_ll);
            holder.huise_ll=(LinearLayout)convertView.findViewById(R.id.huise_ll);
            holder.shouqi_huifu_tv=(ImageView)convertView.findViewById(R.id.shouqi_huifu_tv);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // The avatar value is a path appended to the image host. When it is null the pending
        // Picasso load is cancelled first, so that a request started for the row's previous item
        // cannot finish later and replace the placeholder.
        if (listBean.getParentAvatar() != null) {
            Picasso.with(context)
                    .load("http://img.example/" + listBean.getParentAvatar())
                    .placeholder(R.drawable.icon_head_no_sign_in)
                    .into(holder.comment_manager_item_head_img);
        } else {
            Picasso.with(context).cancelRequest(holder.comment_manager_item_head_img);
            holder.comment_manager_item_head_img.setImageResource(R.drawable.icon_head_no_sign_in);
        }
        if (!StringUtils.isEmpty(listBean.getObjectName())) {
            holder.comment_object_name.setText(listBean.getObjectName());
        } else {
            holder.comment_object_name.setText("");
        }
        if (listBean.getCreateTime() != null) {
            holder.comment_time.setText(listBean.getCreateTime());
        } else {
            holder.comment_time.setText("");
        }
        if (listBean.getContent() != null) {
            holder.comment_content.setText(listBean.getContent());
        } else {
            holder.comment_content.setText("");
        }

        // The course-type strip is always hidden and the score area always shown here. The rating
        // bar and the score text both take getAllscore, and the text gets 分 appended.
        holder.ll_ketang_pinglun.setVisibility(View.VISIBLE);
        holder.pinglu_ll.setVisibility(View.VISIBLE);
        holder.type_ll.setVisibility(View.GONE);
        holder.rat_pingjia.setRating(listBean.getAllscore());
        holder.pingfen_pingjia.setText(listBean.getAllscore()+"分");

        if (listBean.getPariseUser() == null || listBean.getPariseUser().isEmpty()) {
            holder.parise_names.setVisibility(View.GONE);
        } else {
            holder.parise_names.setVisibility(View.VISIBLE);

        }
        // The icon and the label both send the same like request for this comment id. The row is
        // redrawn only after the owner refreshes.
        holder.like_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pointParise(listBean.getId());
            }
        });
        holder.like_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pointParise(listBean.getId());
            }
        });
        // An empty reply id and an empty target user mean a reply to the comment itself, which
        // replyComment reports as 评论成功.
        holder.pinglun_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInput(listBean, "", "");
            }
        });
        holder.pinglun_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInput(listBean, "", "");
            }
        });

        final List<ParentCommentBean.DataBean.CommentListBean.PariseUserBean> userBeanList = listBean.getPariseUser();
        final List<ParentCommentBean.DataBean.CommentListBean.ReplyComemntBean> commentReplyVos = listBean.getReplyComemnt();


        // The grey panel that holds praise names and replies is hidden only when both lists are
        // null or empty.
        if ((userBeanList==null||userBeanList.size()==0)&&(commentReplyVos==null||commentReplyVos.size()==0)){
            holder.huise_ll.setVisibility(View.GONE);
        }else {
            holder.huise_ll.setVisibility(View.VISIBLE);
        }
        // Praise names are joined with 、 and the trailing separator is cut off; names A and B
        // build "A、B、" and show "A、B". isPraised becomes true when any name equals the name of the
        // first org in the login token, and that selects the filled like icon.
        boolean isPraised = false;
        if (userBeanList != null && userBeanList.size() > 0) {
            holder.parise_ll.setVisibility(View.VISIBLE);
            String name = "";
            for (int i = 0; i < userBeanList.size(); i++) {
                name += userBeanList.get(i).getPariseUserName() + "、";
                if (userBeanList.get(i).getPariseUserName().equals(MyApplication.getInstance().getTokenInfo().getData().getOrg().get(0).getName()))
                    isPraised = true;
            }
            holder.parise_names.setText(name.substring(0, name.length() - 1));
        } else {
            holder.parise_ll.setVisibility(View.GONE);
        }
        if (isPraised) {
            holder.like_iv.setImageResource(R.drawable.icon_like);
        } else {
            holder.like_iv.setImageResource(R.drawable.icon_like_line);
        }
        // Reply views are rebuilt from scratch on each bind because the container may still hold
        // the rows of an earlier item.
        holder.zhuiping_ll.removeAllViews();
        if (commentReplyVos != null && commentReplyVos.size() > 0) {

            // The expand and collapse controls appear only when there are more than three replies,
            // and which one shows follows the bean's isShow flag. Each click flips the flag and
            // redraws the whole list through notifyDataSetChanged.
            if (commentReplyVos.size()>3){
                if (!listBean.isShow()){
                    holder.more_huifu_tv.setVisibility(View.VISIBLE);
                    holder.shouqi_huifu_tv.setVisibility(View.GONE);
                }else {
                    holder.more_huifu_tv.setVisibility(View.GONE);
                    holder.shouqi_huifu_tv.setVisibility(View.VISIBLE);
                }
                holder.more_huifu_tv.setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        listBean.setShow(true);
                        notifyDataSetChanged();
                    }

                });
                holder.shouqi_huifu_tv.setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        listBean.setShow(false);
                        notifyDataSetChanged();
                    }

                });
            }else {
                holder.more_huifu_tv.setVisibility(View.GONE);
                holder.shouqi_huifu_tv.setVisibility(View.GONE);
            }

            // Each reply gets its own inflated item_huifu view, added in reply order after
            // removeAllViews, so the child index equals i.
            for (int i = 0; i < commentReplyVos.size(); i++) {
                final ParentCommentBean.DataBean.CommentListBean.ReplyComemntBean comemntBean = commentReplyVos.get(i);
                View view = View.inflate(context, R.layout.item_huifu, null);
                TextView huifu_tv = (TextView) view.findViewById(R.id.huifu_tv);
                // Tapping a reply whose author id matches the token's user id opens a confirmation
                // dialog for deleteReplay. Tapping any other reply opens the input box to answer
                // that reply, passing its id and its author as the target.
                huifu_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (comemntBean.getReplyUserId().equals(MyApplication.getInstance().getTokenInfo().getData().getRuankoUserId())) {
                            new MyCommonDialog(context, "确定删除该条回复？", null, "取消", "确定").setOnDiaLogListener(new MyCommonDialog.OnDialogListener() {
                                @Override
                                public void dialogPositiveListener(View view, DialogInterface dialog, int which) {

                                }

                                @Override
                                public void dialogNegativeListener(View view, DialogInterface dialog, int which) {
                                    deleteReplay(comemntBean);
                                }
                            }).showDialog();
                        } else {
                            showInput(listBean, comemntBean.getId(), comemntBean.getReplyUserId());
                        }
                    }
                });
                // The text is the prefix "name 回复 target: ", or "name: " when there is no target,
                // followed by the content. Only the content part, from the prefix length to the
                // end, gets the colour span.
                if (!StringUtils.isEmpty(comemntBean.getToUserName())) {
                    String s = comemntBean.getReplyName() + " 回复 " + comemntBean.getToUserName() + ": ";
                    SpannableString ss = new SpannableString(s + comemntBean.getReplyContent());
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#308ff9")), s.length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    huifu_tv.setText(ss);
                } else {
                    String s = comemntBean.getReplyName() + ": ";
                    SpannableString ss = new SpannableString(s + comemntBean.getReplyContent());
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#308ff9")), s.length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    huifu_tv.setText(ss);
                }
                holder.zhuiping_ll.addView(view);

                // Replies from the fourth on (i of 3 or more) are hidden unless the bean is
                // expanded. With five replies collapsed, children 3 and 4 are GONE and three
                // remain visible.
                if (i>2) {
                    View view1 = holder.zhuiping_ll.getChildAt(i);
                    if (listBean.isShow()) {
                        view1.setVisibility(View.VISIBLE);
                    }else {
                        view1.setVisibility(View.GONE);
                    }
                }

            }
        }
        // Only when type is 2 does the row show images. CommonUtils.getImageList splits the image
        // field into a URL list, and an empty field hides the grid.
        if (type==2) {

            holder.pic_gv.setVisibility(View.VISIBLE);
            String image = listBean.getImage();
            if (!StringUtils.isEmpty(image)) {

                holder.pic_gv.setVisibility(View.VISIBLE);
                // The list is kept on the holder and read at tap time, so the pager gets the URLs
                // of the item currently bound to this row.
                holder.list = CommonUtils.getImageList(image);

                holder.imageAdapter = new CommonAdapter<String>(
                        context, R.layout.fengcai_item, holder.list) {
                    @Override
                    public void convert(com.bralevo.shop.mobile.classroom.adapter.CommonViewHolder helper, String item) {
                        helper.loadImageView(R.id.itemImage, item);
                    }
                };


                holder.pic_gv.setAdapter(holder.imageAdapter);
                holder.pic_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {

                        // Opens the full-screen pager on the whole URL list, starting at the
                        // tapped cell's position.
                        Intent intent = new Intent(
                                context,
                                ImagePagerActivity.class);

                        intent.putExtra("image_urls", holder.list);

                        intent.putExtra("image_index", position);

                        context.startActivity(intent);

                    }
                });
            } else {
                holder.pic_gv.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
    /**
     * Cached view references for one row. list and imageAdapter hold the image grid's data for the
     * item currently bound when type is 2.
     */
    final class Holder {
        ImageView comment_manager_item_head_img;
        TextView comment_object_name;
        TextView comment_time;
        TextView comment_content;
        LinearLayout pinglu_ll;
        LinearLayout zhuiping_ll;
        LinearLayout type_ll;
        GridViewForScrollView pic_gv;
        ArrayList<String> list;
        CommonAdapter<String> imageAdapter;
        ImageView pinglun_iv;
        ImageView like_iv;
        TextView pinglun_tv;
        TextView like_tv;
        TextView parise_names;
        TextView more_huifu_tv;
        LinearLayout ll_ketang_pinglun;
        RatingBar rat_pingjia;
        TextView pingfen_pingjia;
        LinearLayout parise_ll;
        LinearLayout huise_ll;
        ImageView shouqi_huifu_tv;
    }
    /**
     * Opens the shared comment dialog. Blank text only shows a toast; any other text goes to
     * replyComment with the given reply id and target user.
     */
    public void showInput(final ParentCommentBean.DataBean.CommentListBean bean, final String id, final String toUseId){
        CommentDialog.commentDialog(context, new CommentDialog.OnReplayResultListener() {
            @Override
            public void getText(String text) {
                if (StringUtils.isEmpty(text)){
                    Toast.makeText(context,"请输入回复内容",Toast.LENGTH_SHORT).show();
                }else{
                    replyComment(bean,id,toUseId,text);
                }
            }
        });
    }
    /**
     * Posts the reply while a progress dialog is shown. On code 0 it toasts 评论成功 for an empty id
     * or 回复成功 otherwise. It then fetches this comment's details and redraws, without asking the
     * owner for a full reload. A nonzero code shows the server's msg instead.
     */
    public void replyComment(final ParentCommentBean.DataBean.CommentListBean bean, final String id, String toUserId, String content){
        DialogUtil.showProgressDialog(context);
        RequestParams params=new RequestParams();
        params.put("commentId",bean.getId());
        params.put("replyId",id);
        params.put("toUserId",toUserId);
        params.put("content",content);
        params.put("ruankuUserName",MyApplication.getInstance().getTokenInfo().getData().getRuankoUserName());
        params.put("role",1);
        // The org id, like the name used for praise matching, comes from the first entry of the
        // token's org list, so that list must not be empty here.
        params.put("orgId",MyApplication.getInstance().getTokenInfo().getData().getOrg().get(0).getId());
        HttpUtil.startHttp(context, HttpUtil.REPLYCOMMENTV2, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                // The dialog is dismissed before the code check, so it closes on both success and
                // error replies; the refetch then opens a second one.
                DialogUtil.dismissDialog();
                int code=obj.optInt("code");
                String msg=obj.optString("msg");
                if (code==0){
                    if (StringUtils.isEmpty(id)){
                        Toast.makeText(context, "评论成功", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(context, "回复成功", Toast.LENGTH_SHORT).show();

                    }

                    DialogUtil.showProgressDialog(context);
                    HttpUtil.get(HttpUtil.findCommentDetailsById + "?commentId=" + bean.getId(), new HttpUtil.HttpCallBack() {
                        @Override
                        public void onOk(JSONObject obj) {
                            DialogUtil.dismissDialog();
                        final ParentCommentBean commentListBean = GsonUtils.json2Bean(obj.toString(), ParentCommentBean.class);
                        // Only the reply list is replaced, with the replies of the first comment
                        // returned. The bean's praise list and other fields keep their old values
                        // until a full refresh.
                        bean.setReplyComemnt(commentListBean.getData().getCommentList().get(0).getReplyComemnt());
                        notifyDataSetChanged();
                        }

                        @Override
                        public void onFail() {
                            DialogUtil.dismissDialog();
                        }
                    });
                }else {
                    Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }
        });
    }
    /**
     * Deletes one reply by its id, with no progress dialog. On code 0 it toasts 删除成功 and asks the
     * owner to reload; otherwise it shows the server's message.
     */
    public void deleteReplay(ParentCommentBean.DataBean.CommentListBean.ReplyComemntBean bean){
        RequestParams params=new RequestParams();
        params.put("replyId",bean.getId());
        HttpUtil.startHttp(context, HttpUtil.DELETEREPLYCOMMENT, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                int code=obj.optInt("code");
                String msg=obj.optString("msg");
                if (code==0){
                    Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                    mReflashCallBack.reFlash();
                }else {
                    Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail() {

            }
        });
    }
    /**
     * Sends a like for the comment id, together with the user's name and a role of 1. On code 0
     * the owner reloads the list, which is where the new praise names and icon appear; otherwise
     * the server's message is shown.
     */
    public void pointParise(String id){
        RequestParams params = new RequestParams();
        params.put("commentId", id);
        params.put("ruankuUserName",MyApplication.getInstance().getTokenInfo().getData().getRuankoUserName());
        params.put("role",1);
        HttpUtil.startHttp(context, HttpUtil.POINTPARISEV2, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                int code=obj.optInt("code");
                String msg=obj.optString("msg");
                if (code==0){
                    mReflashCallBack.reFlash();
                }else {
                    Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail() {

            }
        });
    }
}
