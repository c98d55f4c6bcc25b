/*
 * Shows the school bus routes of the user's organisation in a vertical RecyclerView, or an
 * empty-state layout when there are none. onCreate binds the views with Butter Knife, opens the
 * private "USER" preferences and calls initViews. initViews wires the back button, attaches the
 * adapter to an empty list and starts the request with the stored "oid" value, or "" when none is
 * stored. The request's callback closes the progress dialog; a non-empty result goes to the
 * adapter, while a null or empty list, or a failure, hides the list and shows the empty layout.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bralevo.shop.mobile.classroom.adapter.BusLineAdapter;
import com.bralevo.shop.mobile.classroom.domain.BusLineBean;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.BaseCallModel;
import com.bralevo.shop.mobile.classroom.utils.CustomCallback;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.RetrofitManager;
import com.bralevo.shop.mobile.yd.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class QueryBusLineActivity extends UIFragmentActivity {

    @BindView(R.id.rv_query_bus_line)
    RecyclerView mRvQueryBusLine;
    @BindView(R.id.busline_empty_ly)
    LinearLayout mBuslineEmptyLy;
    @BindView(R.id.title_textView)
    TextView title_textView;
    @BindView(R.id.left_button)
    Button left_button;
    private BusLineAdapter mBusLineAdapter;
    /**
     * Starts empty so the adapter has a list before any data arrives; a successful response hands
     * the adapter a new list through setData rather than filling this one.
     */
    private List<BusLineBean> mData = new ArrayList<>();
    private SharedPreferences mSp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_bus_line);
        // Binding must follow setContentView so the views exist, and precede initViews, which uses
        // them at once.
        ButterKnife.bind(this);
        mSp = getSharedPreferences("USER", MODE_PRIVATE);
        initViews();
    }

    private void initViews() {
        title_textView.setText("校车路线");
        left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QueryBusLineActivity.this.finish();
            }
        });
        // 初始化适配器
        mBusLineAdapter = new BusLineAdapter(this);
        mBusLineAdapter.setData(mData);
        // RecycleView 的布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 设置RecycleView参数
        mRvQueryBusLine.setLayoutManager(layoutManager);
        mRvQueryBusLine.setAdapter(mBusLineAdapter);
        // 从网络请求数据
        getDataFormNet(mSp.getString("oid", ""));
    }


    /**
     * 根据机构id请求校车数据
     *
     * @param orgId
     */
    private void getDataFormNet(String orgId) {
        // Both the success and failure callbacks dismiss this dialog before touching the views.
        DialogUtil.showProgressDialog(this);
        RetrofitManager.talretixService().getBusRoute(orgId).enqueue(new CustomCallback<BaseCallModel<List<BusLineBean>>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<List<BusLineBean>>> response) {
                DialogUtil.dismissDialog();
                List<BusLineBean> data = response.body().data;
                // Null and zero-length results are treated alike: a response with an empty data
                // list shows the empty layout and leaves the adapter holding its previous list.
                if (data != null && data.size() > 0) {
                    mRvQueryBusLine.setVisibility(View.VISIBLE);
                    mBuslineEmptyLy.setVisibility(View.GONE);
                    mBusLineAdapter.setData(data);
                } else {
                    mRvQueryBusLine.setVisibility(View.GONE);
                    mBuslineEmptyLy.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String e) {
                DialogUtil.dismissDialog();
                mRvQueryBusLine.setVisibility(View.GONE);
                mBuslineEmptyLy.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
