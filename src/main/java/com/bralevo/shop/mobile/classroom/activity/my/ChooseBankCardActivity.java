/*
 * Lists the user's bank cards fetched from the server and returns the tapped card to the caller.
 * initData requests the list, turns each JSON entry into a BankCardBean and replaces both the list
 * and the adapter, so each load rebuilds the rows from scratch. The add icon opens
 * AddBankCardActivity. When an "action_add_card_success" broadcast arrives, the receiver calls
 * initData again, so the list refreshes while this screen is still alive. Tapping a row sets
 * RESULT_OK with the card's id, image, bankName and lastNum extras and finishes.
 */
package com.bralevo.shop.mobile.classroom.activity.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.adapter.CommonAdapter;
import com.bralevo.shop.mobile.classroom.adapter.CommonViewHolder;
import com.bralevo.shop.mobile.classroom.domain.BankCardBean;
import com.bralevo.shop.mobile.classroom.framework.AppManager;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChooseBankCardActivity extends UIFragmentActivity implements View.OnClickListener {
    private ListView mListView;
    private CommonAdapter<BankCardBean> mAdapter;
    /**
     * Replaced with a new list on every successful load and null until the first response arrives;
     * item clicks index into it by row position.
     */
    private List<BankCardBean> list;
    /**
     * Created and registered once in onStart and kept until onDestroy, so it also receives
     * broadcasts while this screen is stopped behind AddBankCardActivity.
     */
    public Receiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(R.layout.activity_choose_bankcard);
        initView();
        initData();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // 只注册一次，在 onDestroy 中注销
        if (receiver == null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("action_add_card_success");
            receiver = new Receiver();
            registerReceiver(receiver, filter);
        }
    }

    public void initView() {
        TextView title = (TextView) findViewById(R.id.title_textView);
        title.setText("选择银行卡");
        ImageView right_button = (ImageView) findViewById(R.id.iv_new_contact);
        right_button.setVisibility(View.VISIBLE);
        right_button.setOnClickListener(this);
        findViewById(R.id.left_button).setOnClickListener(this);
        mListView = (ListView) findViewById(R.id.bank_card_lst);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // A fresh intent rather than the launching one, so only these four extras reach
                // the caller.
                Intent intent = new Intent();
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("image", list.get(position).getImage());
                intent.putExtra("bankName", list.get(position).getBankName());
                intent.putExtra("lastNum", list.get(position).getLastNum());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    public void initData() {
        // The progress dialog is dismissed in both callbacks, and each refresh triggered by the
        // receiver shows it again.
        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        HttpUtil.startHttpList(app, HttpUtil.URL + "public/getBankList", params, new HttpUtil.HttpListCallBack() {
            @Override
            public void onOk(JSONArray arr) {
                Log.d("BankCard", "arr-----" + arr.length());
                DialogUtil.dismissDialog();
                // A new list is built each time, so a refresh never appends to rows from the
                // previous load. Fields are read with optString, so a missing key becomes an empty
                // string rather than an exception.
                list = new ArrayList<BankCardBean>();
                for (int i = 0; i < arr.length(); i++) {
                    BankCardBean bankCardBean = new BankCardBean();
                    JSONObject obj = arr.optJSONObject(i);
                    bankCardBean.setId(obj.optString("id"));
                    bankCardBean.setLastNum(obj.optString("lastNum"));
                    bankCardBean.setImage(obj.optString("image"));
                    bankCardBean.setCard(obj.optString("card"));
                    bankCardBean.setName(obj.optString("name"));
                    bankCardBean.setBankName(obj.optString("bankName"));
                    list.add(bankCardBean);
                }
                // A new adapter is set on every load instead of updating the old one. Each row
                // shows the bank name and last digits, and the logo URL is formed by prefixing the
                // image path with a fixed image host.
                mListView.setAdapter(mAdapter = new CommonAdapter<BankCardBean>(app, R.layout.choose_bak_card_item, list) {
                    @Override
                    public void convert(CommonViewHolder holder, BankCardBean bankCardBean) {
                        holder.setText(R.id.choose_bank_name_text, bankCardBean.getBankName());
                        holder.setText(R.id.choose_bank_lastnum_text, bankCardBean.getLastNum());
                        String url="http://img.cdn.example/" + bankCardBean.getImage();
                        if (!StringUtils.isEmpty(url)){
                        	holder.loadImageView(R.id.choose_bank_head_image, url);
                        }
                    }
                });
            }

            @Override
            public void onFail() {
                // On failure the adapter is left untouched, so any list from an earlier load stays
                // on screen.
                showToast("获取失败");
                DialogUtil.dismissDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                // No result is set on this path, so the caller sees the default RESULT_CANCELED
                // when this screen closes.
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.iv_new_contact:
                startActivity(new Intent(this, AddBankCardActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销广播
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    public class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads the whole list from the server for every matching broadcast; the broadcast's
            // extras are not read.
            initData();
        }
    }
}
