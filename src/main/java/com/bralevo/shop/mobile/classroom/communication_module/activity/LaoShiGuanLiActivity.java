/*
 * Lists the classroom's teachers with photo, name, lowest price, rating and a recommended badge.
 * onCreate sets up an empty adapter and starts getDataForNet, which sends the stored classroom id
 * and swaps in the returned list on success. Tapping a row opens TeacherZiLiaoActivity for that
 * teacher.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.adapter.CommonLvAdapter;
import com.bralevo.shop.mobile.classroom.adapter.CommonLvViewHolder;
import com.bralevo.shop.mobile.classroom.domain.LaoShiGuanLiListBean;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 老师管理：课堂的全部老师（课堂主页"更多"），点一位老师打开老师详情
 */
public class LaoShiGuanLiActivity extends UIFragmentActivity {
    /**
     * Created in onCreate before the click listener, which reads items back from it by position.
     */
    private CommonLvAdapter<LaoShiGuanLiListBean.ListEntity> mAdapter;
    private SharedPreferences mSp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laoshi_guanli);
        // Only "keTangId" is read from it. A missing id is sent as an empty string.
        mSp = getSharedPreferences("USER", MODE_PRIVATE);
        ((TextView) findViewById(R.id.title_textView)).setText("老师管理");
        findViewById(R.id.left_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView listView = (ListView) findViewById(R.id.laoshi_lv);
        // Stays visible until a successful response fills the list.
        listView.setEmptyView(findViewById(R.id.laoshi_empty_tv));
        mAdapter = new CommonLvAdapter<LaoShiGuanLiListBean.ListEntity>(this,
                new ArrayList<LaoShiGuanLiListBean.ListEntity>(), R.layout.item_laoshi_guanli) {
            @Override
            public void convert(CommonLvViewHolder holder, LaoShiGuanLiListBean.ListEntity bean, int position) {
                // The default head image shows while the photo loads. The real name is shown, or
                // the nickname when the real name is empty, and the price gets a yuan sign.
                Picasso.with(LaoShiGuanLiActivity.this).load(bean.getXingXiangZhaoUrl())
                        .placeholder(R.drawable.icon_head_no_sign_in)
                        .into((ImageView) holder.getView(R.id.laoshi_iv));
                ((TextView) holder.getView(R.id.laoshi_name)).setText(TextUtils.isEmpty(bean.getZhenShiXingMing())
                        ? bean.getNiCheng() : bean.getZhenShiXingMing());
                ((TextView) holder.getView(R.id.laoshi_money)).setText("¥" + bean.getShouKeZuiDiJiaGe());
                // An empty score counts as 0; otherwise the text is parsed, so "4.5" gives 4.5
                // stars and the label "4.5分".
                float fen = StringUtils.isEmpty(bean.getPingJiaFenShu()) ? 0f : Float.parseFloat(bean.getPingJiaFenShu());
                ((RatingBar) holder.getView(R.id.laoshi_rat)).setRating(fen);
                ((TextView) holder.getView(R.id.laoshi_pingfen)).setText(fen + "分");
                // 推荐的老师带"推荐"标记
                holder.getView(R.id.laoshi_tuijian).setVisibility(bean.getTuiJianBiaoZhi() == 1 ? View.VISIBLE : View.GONE);
            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(LaoShiGuanLiActivity.this, TeacherZiLiaoActivity.class);
                // The id goes under the key "laoshiID", and extra keys are case-sensitive.
                intent.putExtra("laoshiID", mAdapter.getItem(position).getLaoShiId());
                startActivity(intent);
            }
        });
        getDataForNet();
    }

    private void getDataForNet() {
        // Shown before the request and dismissed in both callbacks.
        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        params.put("keTangId", mSp.getString("keTangId", ""));
        HttpUtil.startHttp(this, HttpUtil.URL_KETANGDUANKETANGLAOSHILIEBIAO, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject result) {
                DialogUtil.dismissDialog();
                LaoShiGuanLiListBean bean = GsonUtils.json2Bean(result.toString(), LaoShiGuanLiListBean.class);
                // Code "1" replaces the list. Any other code keeps the current rows and shows the
                // server's message as a toast.
                if ("1".equals(bean.getCode())) {
                    mAdapter.setDatas(bean.getList());
                } else {
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void onFail() {
                // A failed request only closes the dialog; the list and the empty view stay as
                // they were.
                DialogUtil.dismissDialog();
            }
        });
    }
}
