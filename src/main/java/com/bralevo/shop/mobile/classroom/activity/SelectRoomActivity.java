/*
 * Shows the rooms returned by a network request for the "oId" intent extra as a three-column grid,
 * and returns the tapped room's index to the caller. onCreate builds the grid around an empty list
 * and adapter, then getDataFromNet hands the adapter the rooms once the response arrives. The
 * "curPosition" extra sets which cell starts highlighted, and a tap replaces it, redraws the grid
 * and finishes through back with that index.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.adapter.CommonRyAdapter;
import com.bralevo.shop.mobile.classroom.adapter.CommonRyViewHolder;
import com.bralevo.shop.mobile.classroom.domain.CameraBean;
import com.bralevo.shop.mobile.classroom.domain.XianChangBean;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.APPUtil;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SelectRoomActivity extends UIFragmentActivity {
    private CameraAdapter cameraAdapter;
    private String oId;
    private RecyclerView rv_cemera;
    private List<CameraBean.DataBean.CListBean> list;
    /**
     * Index of the highlighted room; it defaults to 1 when the caller passes no "curPosition"
     * extra, so the second cell is highlighted then.
     */
    private int curPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_camera);
        initViews();
        getDataFromNet();
    }

    private void initViews() {
        Button left_button = findViewById(R.id.left_button);
        left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        oId = getIntent().getStringExtra("oId");
        curPosition = getIntent().getIntExtra("curPosition", 1);
        rv_cemera = findViewById(R.id.rv_camera);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // Cells and rows are 15 dp apart, and includeEdge is false, so the outer edges get no gap.
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, APPUtil.dp2px(this, 15), false);
        rv_cemera.setLayoutManager(gridLayoutManager);
        rv_cemera.addItemDecoration(decoration);
        rv_cemera.setItemAnimator(new DefaultItemAnimator());

        list = new ArrayList<>();
        cameraAdapter = new CameraAdapter(this, list, R.layout.item_select_room);
        rv_cemera.setAdapter(cameraAdapter);
    }

    /**
     * Splits the spacing across the columns so that the right inset of one cell plus the left
     * inset of the next always adds up to the full spacing, and each cell gets nearly the same
     * total horizontal inset.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect,View view, RecyclerView parent, RecyclerView.State state)
        {
            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;

            if (includeEdge)
            {
                // With edges, spacing 45 and three columns give left/right insets of 45/15, 30/30
                // and 15/45 for columns 0 to 2, so both outer edges and each gap between cells are
                // 45.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                // Only the first row gets a top inset, and every row gets a bottom inset, which
                // also spaces the rows apart.
                if (position < spanCount)
                {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else
            {
                // Without edges, spacing 45 gives left/right insets of 0/30, 15/15 and 30/0, so
                // each gap between neighbours is 45 and the outer edges get none.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                // Rows after the first take the row gap as their top inset, so the first row sits
                // flush with the top.
                if (position >= spanCount)
                {
                    outRect.top = spacing;
                }
            }
        }
    }

    /**
     * Posts the oId as "oid" to HttpUtil.XIANCHANG_URL behind a progress dialog, which both
     * callbacks dismiss.
     */
    public void getDataFromNet() {
        DialogUtil.showProgressDialog(SelectRoomActivity.this);
        RequestParams params = new RequestParams();
        params.put("oid", oId);

        HttpUtil.startHttp(SelectRoomActivity.this, HttpUtil.XIANCHANG_URL, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject json) {
                DialogUtil.dismissDialog();
                XianChangBean xianChangBean = GsonUtils.json2Bean(json.toString(), XianChangBean.class);
                // A code of 0 means success, and any other code shows the server message as a
                // toast.
                if (xianChangBean.getCode() == 0) {
                    List<XianChangBean.DataBean.CrListBean> crList = xianChangBean.getData().getCrList();
                    // A missing or empty room list leaves the adapter untouched, so the grid keeps
                    // whatever it showed before.
                    if (crList != null && crList.size() > 0) {
                        cameraAdapter.setDatas(crList);
                    }
                } else {
                    showToast(xianChangBean.getMsg());
                }
            }

            @Override
            public void onFail() {
                // A failed request only closes the dialog and shows no message.
                DialogUtil.dismissDialog();
            }
        });
    }

    class CameraAdapter extends CommonRyAdapter<XianChangBean.DataBean.CrListBean> {
        public CameraAdapter(Context context, List list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        public void convert(CommonRyViewHolder holder, XianChangBean.DataBean.CrListBean bean, final int position) {
            TextView tv_name = holder.getView(R.id.item_room_name);
            // The position goes into the view's tag so the click listener reads the tapped cell's
            // index back from the view.
            tv_name.setTag(position);
            // Names longer than five characters are cut to their first five plus "...", so
            // "ABCDEFGH" becomes "ABCDE...".
            if (bean.getRoomName().length() > 5) {
                tv_name.setText(bean.getRoomName().substring(0, 5) + "...");
            } else {
                tv_name.setText(bean.getRoomName());
            }
            // Only the cell whose position equals curPosition is drawn selected, which is the
            // highlight.
            tv_name.setSelected(curPosition == position);

            holder.setOnClickListener(R.id.item_room_name, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    curPosition = (int) v.getTag();
                    notifyDataSetChanged();
                    back(curPosition);
                }
            });
        }
    }

    /**
     * Returns the index with result code 1, which is Activity.RESULT_FIRST_USER rather than
     * RESULT_OK, so the caller must test for 1.
     */
    private void back(int position) {
        Intent intent = new Intent();
        intent.putExtra("selectPosition", position);
        setResult(1, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
