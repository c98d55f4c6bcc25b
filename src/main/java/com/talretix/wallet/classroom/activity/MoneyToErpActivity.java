/*
 * Lets a signed-in user move money from the wallet into an ERP student account. onCreate builds
 * the views and the account picker popup, then fetches the ERP accounts and the wallet's available
 * amount, preselecting the first account; picking a popup row overwrites the same account fields.
 * The confirm button checks the typed amount against the available amount, formats it to two
 * decimals and opens a six-digit password dialog. A complete password sends the transfer, and the
 * reply code leads to a detail screen, a retry or lock dialog, or a toast. The detail screen's OK
 * result then finishes this activity.
 */
package com.talretix.wallet.classroom.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.adapter.ListItemAdapter;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.LogUtils;
import com.bralevo.shop.mobile.yd.R;
import com.google.gson.JsonSyntaxException;
import com.talretix.wallet.classroom.bean.HuoQuErpXueShengXinXiLieBiaoBean;
import com.talretix.wallet.classroom.utils.FilterUtil;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.talretix.wallet.classroom.utils.NetUtils;
import com.talretix.wallet.classroom.utils.ToolLinlUtils;
import com.talretix.wallet.classroom.widget.NetHttpCallBack;
import com.talretix.wallet.classroom.widget.PasswordInputView;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

public class MoneyToErpActivity extends UIFragmentActivity implements View.OnClickListener {
    private TextView tv_my_agency;
    private EditText et_toerp_money, et_note;
    private ImageView img_point;
    private Button btn_sure;
    private PopupWindow popupWindow;
    private ListView popList;
    private HuoQuErpXueShengXinXiLieBiaoBean.XueShengXinXiBean xueShengXinXiBean;
    /**
     * These are the selected account's fields, set from the first list item on load or from the
     * popup row clicked; balance holds the amount string being transferred and zhiFuMiMa the last
     * six-digit password. walletToErp reads all of them when it builds the request.
     */
    private String studentId, studentName, schoolName, erpYuE, schoolId, corpCode, balance, zhiFuMiMa;
    private SharedPreferences mSp;
    private TextView tv_talretix_money;
    /**
     * Holds the last successful parse; sureMoneyToErp uses its keYongJinE as the cap on the
     * amount, so while it is null every amount is refused as insufficient.
     */
    private HuoQuErpXueShengXinXiLieBiaoBean huoQuErpXueShengXinXiLieBiaoBean;
    private SelectStudentAdapter mSelectStudentAdapter;
    private AlertDialog pswErrorAlertDialog;
    private AlertDialog inputPsWAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_to_erp);
        // The order matters: the fetch callback writes to views found in initView and to the
        // adapter created in initPwJiGou, so both must exist before getDataForNet starts.
        initView();
        initPwJiGou();
        getDataForNet();
    }

    public void initView() {
        mSp = getSharedPreferences("USER", MODE_PRIVATE);
        TextView titleText = (TextView) findViewById(R.id.title_textView);
        titleText.setText("转到账户ERP");
        findViewById(R.id.left_button).setOnClickListener(this);
        btn_sure = (Button) findViewById(R.id.btn_sure);
        img_point = (ImageView) findViewById(R.id.img_point);
        tv_my_agency = (TextView) findViewById(R.id.tv_my_agency);
        tv_talretix_money = (TextView) findViewById(R.id.tv_talretix_money);
        et_toerp_money = (EditText) findViewById(R.id.et_toerp_money);
        et_note = (EditText) findViewById(R.id.et_note);
        // The note drops emoji through the shared filter and is capped at 20 characters; it is
        // sent as the transfer remark and passed to the detail screen.
        et_note.setFilters(new InputFilter[]{FilterUtil.FILTER_EMOJI, new InputFilter.LengthFilter(20)});
        btn_sure.setOnClickListener(this);
        findViewById(R.id.rl_choice_account).setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the detail screen started after a successful transfer; its OK button
        // returns RESULT_OK, so this form closes too instead of staying open with the finished
        // amount.
        if (resultCode == RESULT_OK && requestCode == 1) {
            this.finish();
        }
    }

    /**
     * 初始化PopupWindow
     */
    private void initPwJiGou() {
        popupWindow = new PopupWindow(mContext);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mMenuView = inflater.inflate(R.layout.select_student, null);
        popList = (ListView) mMenuView.findViewById(R.id.select_student_listview);
        popList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The adapter's item is the bean itself, so the clicked account's ids, name and
                // balance replace those set on load; the popup then closes and the arrow flips
                // back to its down state.
                HuoQuErpXueShengXinXiLieBiaoBean.XueShengXinXiBean bean = (HuoQuErpXueShengXinXiLieBiaoBean.XueShengXinXiBean) adapterView.getAdapter().getItem(position);
                tv_my_agency.setText(bean.schoolName);
                studentId = bean.studentId;
                studentName = bean.studentName;
                schoolName = bean.schoolName;
                erpYuE = bean.balance;
                schoolId = bean.schoolId;
                corpCode = bean.corpCode;
                popupWindow.dismiss();
                img_point.setBackgroundResource(R.drawable.go_xia);
            }
        });
        mSelectStudentAdapter = new SelectStudentAdapter(mContext);
        popList.setAdapter(mSelectStudentAdapter);

        // The popup width is the screen width kept in MyApplication minus 152dp converted to
        // pixels; for example, if that conversion gives 456px on a 1080px-wide screen, the popup
        // is 624px wide.
        int pwWidth = MyApplication.width - ToolLinlUtils.dip2px(mContext, 152.0F);
        popupWindow = new PopupWindow(mMenuView, pwWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        // Because the popup is not focusable, it closes only when the account row is tapped again
        // or a row is chosen.
        popupWindow.setFocusable(false);
    }

    private void getDataForNet() {
        RequestParams params = new RequestParams();
        params.put("ruankoId", app.getTokenInfo().getData().getRuankoUserId());
        params.put("yongHuMing", app.getTokenInfo().getData().getRuankoUserName());
        // xiTongLaiYuan is sent as 0 here and again in the transfer request.
        params.put("xiTongLaiYuan", 0);
        DialogUtil.showProgressDialog(this);
        LogUtils.i("获取erp学生信息列表>>>   " + HttpUtil.URL_HUOQUERPXUESHENGXINXILIEBIAO + "?yongHuId=" + app.getTokenInfo().getData().getRuankoUserId());
        NetUtils.doPost(mContext, HttpUtil.URL_HUOQUERPXUESHENGXINXILIEBIAO, params, new NetHttpCallBack() {
            @Override
            public void onOk(String json) {
                try {
                    // A malformed body ends the load with a toast and leaves the previous bean in
                    // place (null on first load), so amount checks keep failing as insufficient.
                    huoQuErpXueShengXinXiLieBiaoBean = GsonUtils.json2Bean(json, HuoQuErpXueShengXinXiLieBiaoBean.class);
                } catch (JsonSyntaxException e) {
                    DialogUtil.dismissDialog();
                    showToast("数据解析失败");
                    return;
                }
                // Only code "1" with at least one account counts as success; an empty list also
                // falls to the else branch and toasts the server message.
                if ("1".equals(huoQuErpXueShengXinXiLieBiaoBean.code) && huoQuErpXueShengXinXiLieBiaoBean.list != null
                        && huoQuErpXueShengXinXiLieBiaoBean.list.size() > 0) {

                    xueShengXinXiBean = huoQuErpXueShengXinXiLieBiaoBean.list.get(0);
                    tv_my_agency.setText(xueShengXinXiBean.schoolName);
                    studentId = xueShengXinXiBean.studentId;
                    studentName = xueShengXinXiBean.studentName;
                    schoolName = xueShengXinXiBean.schoolName;
                    erpYuE = xueShengXinXiBean.balance;
                    schoolId = xueShengXinXiBean.schoolId;
                    corpCode = xueShengXinXiBean.corpCode;
                    // The available amount is shown only when present; sureMoneyToErp separately
                    // rejects an empty value.
                    if (!TextUtils.isEmpty(huoQuErpXueShengXinXiLieBiaoBean.keYongJinE)) {
                        tv_talretix_money.setText("￥" + huoQuErpXueShengXinXiLieBiaoBean.keYongJinE);
                    }

                    if (huoQuErpXueShengXinXiLieBiaoBean.list != null && huoQuErpXueShengXinXiLieBiaoBean.list.size() > 0) {
                        // The popup lists every account, including the preselected first one.
                        mSelectStudentAdapter.setList(huoQuErpXueShengXinXiLieBiaoBean.list);
                    }
                } else {
                    showToast(huoQuErpXueShengXinXiLieBiaoBean.message);
                }
                DialogUtil.dismissDialog();
            }

            @Override
            public void onFail(String json, Throwable error) {
                // On a network failure only the progress dialog is hidden; studentId stays unset,
                // so a later walletToErp call sends nothing.
                DialogUtil.dismissDialog();
            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {
            }
        });
    }

    /**
     * Checks run in this order: empty, leading dot, zero, more than two decimals, then against the
     * available amount. Only when all pass is the amount reformatted and the password dialog
     * shown.
     */
    private void sureMoneyToErp() {
        balance = et_toerp_money.getText().toString();
        if (TextUtils.isEmpty(balance)) {
            showToast("请输入转入金额");
        } else if (balance.startsWith(".")) {
            showToast("请输入正确的金额");
        } else if (Double.parseDouble(balance) == 0.0) {
            showToast("金额不能为0");
        } else {
            if (balance.contains(".")) {
                // A limit of -1 keeps the trailing empty piece, so "5." splits into "5" and "" and
                // passes the two-decimal rule, while "5.123" has a three-character fraction and is
                // rejected.
                String[] s = balance.split("\\.", -1);
                if (s[1].length() > 2 || balance.startsWith(".")) {
                    showToast("请输入正确的金额");
                    return;
                } else {
                    if (balance.endsWith(".")) {
                        // A trailing dot is padded, so "5." becomes "5.0" before the %.2f
                        // formatting below turns it into "5.00".
                        balance = balance + "0";
                    }
                }
            }
            // A null bean (load failed or pending) and an empty or non-positive available amount
            // all give the same insufficient-balance toast.
            if (huoQuErpXueShengXinXiLieBiaoBean == null || TextUtils.isEmpty(huoQuErpXueShengXinXiLieBiaoBean.keYongJinE)) {
                showToast("余额不足");
            } else if (Double.parseDouble(huoQuErpXueShengXinXiLieBiaoBean.keYongJinE) <= 0.0) {
                showToast("余额不足");
            } else {
                // Amounts are compared as doubles, and an amount equal to the available amount is
                // allowed.
                if (Double.parseDouble(balance) > Double.parseDouble(huoQuErpXueShengXinXiLieBiaoBean.keYongJinE)) {
                    showToast("转入金额不能大于账户余额");
                } else {
                    // Locale.US keeps a dot as the decimal separator, so an input of "12.5" is
                    // sent and shown as "12.50".
                    balance = String.format(Locale.US, "%.2f", Double.parseDouble(balance));
                    inputPswDialog("请输入支付密码", "示例移动钱包转入ERP", "￥" + balance);
                }
            }
        }

    }

    /**
     * This runs after the password dialog sets zhiFuMiMa; if no account was selected (studentId
     * empty), nothing is sent and no message appears.
     */
    private void walletToErp() {
        if (!TextUtils.isEmpty(studentId)) {
            RequestParams params = new RequestParams();
            params.put("ruankoId", app.getTokenInfo().getData().getRuankoUserId());
            params.put("yongHuMing", app.getTokenInfo().getData().getRuankoUserName());
            params.put("zhiFuMiMa", zhiFuMiMa);
            params.put("studentId", studentId);
            params.put("studentName", studentName);
            params.put("schoolId", schoolId);
            params.put("schoolName", schoolName);
            params.put("money", balance);
            params.put("remark", et_note.getText().toString());
            params.put("corpCode", corpCode);
            params.put("xiTongLaiYuan", 0);
            DialogUtil.showProgressDialog(this);
            LogUtils.i("钱包转入到erp   " + HttpUtil.URL_ZHUANRUERP);
            NetUtils.doPost(mContext, HttpUtil.URL_ZHUANRUERP, params, new NetHttpCallBack() {
                @Override
                public void onOk(String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String code = jsonObject.optString("code");
                        String message = jsonObject.optString("message");
                        if ("1".equals(code)) {
                            // The new ERP balance for the detail screen is worked out here as the
                            // account's old balance plus the amount sent, for example 100.00 +
                            // 12.50 = 112.5, rather than taken from the reply.
                            double yuE = Double.parseDouble(erpYuE) + Double.parseDouble(balance);
                            Intent intent = new Intent(mContext, MoneyToErpDeTail.class);
                            intent.putExtra("schoolName", tv_my_agency.getText().toString());
                            intent.putExtra("erpYuE", yuE + "");
                            intent.putExtra("beiZhu", et_note.getText().toString());
                            intent.putExtra("balance", balance);
                            // It is started for a result with request code 1 so onActivityResult
                            // can close this screen once the user confirms there.
                            startActivityForResult(intent, 1);
                            // Reports the success to a second endpoint, whose reply message is
                            // shown as a toast.
                            setMsgTosys(code, studentName, schoolName, balance);
                        } else if ("-60".equals(code)) {
                            // wrong payment password
                            pswErrorPswDialog(0);
                        } else if ("-50".equals(code)) {
                            // payment locked
                            pswErrorPswDialog(1);
                        } else {
                            showToast(message);
                        }
                    } catch (JSONException e) {
                        // An unparseable body is only logged; the progress dialog is still
                        // dismissed below.
                        e.printStackTrace();
                    }
                    DialogUtil.dismissDialog();
                }

                @Override
                public void onFail(String json, Throwable error) {
                    DialogUtil.dismissDialog();
                }

                @Override
                public void onProgress(int bytesWritten, int totalSize) {
                }
            });
        }
    }

    /**
     * A new dialog is built on each call and stored in inputPsWAlertDialog, which its listeners
     * dismiss; the retry path in pswErrorPswDialog calls this again with the same amount text.
     */
    private void inputPswDialog(String first_title, String second_title, String change_text) {
        inputPsWAlertDialog = new AlertDialog.Builder(mContext).create();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_sim_zhifu, null);
        TextView tv_first_title = (TextView) view.findViewById(R.id.tv_first_title);
        TextView tv_second_title = (TextView) view.findViewById(R.id.tv_second_title);
        TextView tv_change_text = (TextView) view.findViewById(R.id.tv_change_text);
        ImageView imgExit = (ImageView) view.findViewById(R.id.img_exit);
        PasswordInputView psw_input = (PasswordInputView) view.findViewById(R.id.psw_input);
        tv_first_title.setText(first_title);
        tv_second_title.setText(second_title);
        tv_change_text.setText(change_text);
        imgExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputPsWAlertDialog.dismiss();
            }
        });

        psw_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The sixth digit triggers the transfer immediately, with no confirm step; fewer
                // digits do nothing.
                if (s.length() == 6) {
                    closeSoftKey();
                    inputPsWAlertDialog.dismiss();
                    zhiFuMiMa = s.toString();
                    walletToErp();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        inputPsWAlertDialog.setView(view, 0, 0, 0, 0);
        inputPsWAlertDialog.setCancelable(true);
        inputPsWAlertDialog.show();

        Window window = inputPsWAlertDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Asks for the keyboard to stay visible while the dialog is up, since the six-digit field
        // is typed into directly.
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        window.setAttributes(params);
    }

    /**
     * isLock 0 (reply code -60) offers retry and forgot-password. isLock 1 (reply code -50) hides
     * the icon and the forgot link, relabels the button and shows the lock notice; its button only
     * closes the dialog.
     */
    private void pswErrorPswDialog(int isLock) {
        pswErrorAlertDialog = new AlertDialog.Builder(mContext).create();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_zhifu_error, null);
        ImageView img_icon_error = (ImageView) view.findViewById(R.id.img_icon_error);
        TextView tv_retry = (TextView) view.findViewById(R.id.tv_retry);
        TextView tv_forget_psw = (TextView) view.findViewById(R.id.tv_forget_psw);
        TextView tv_note = (TextView) view.findViewById(R.id.tv_note);
        if (isLock == 1) {
            img_icon_error.setVisibility(View.GONE);
            tv_forget_psw.setVisibility(View.GONE);
            tv_retry.setText("确定");
            tv_note.setText("您连续输入3次错误密码，为了保障您的账户安全，现已锁定支付，请24小时后重试，或者联系示例客服400-555-0100。");
        }
        tv_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLock == 1) {
                    pswErrorAlertDialog.dismiss();
                } else {
                    // Retry reopens the password dialog with the already formatted balance, so the
                    // amount is not checked again.
                    inputPswDialog("请输入支付密码", "示例移动钱包转入ERP", "￥" + balance);
                    pswErrorAlertDialog.dismiss();
                }

            }
        });
        tv_forget_psw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forgot-password opens TestPhoneActivity and closes the error dialog.
                startActivity(new Intent(mContext, TestPhoneActivity.class));
                pswErrorAlertDialog.dismiss();
            }
        });

        pswErrorAlertDialog.setView(view, 0, 0, 0, 0);
        pswErrorAlertDialog.setCancelable(true);
        pswErrorAlertDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.btn_sure:
                sureMoneyToErp();
                break;
            case R.id.rl_choice_account:
                // The row toggles the popup and swaps the arrow icon between up and down to match.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    img_point.setBackgroundResource(R.drawable.go_xia);
                } else {
                    popupWindow.showAsDropDown(tv_my_agency);
                    img_point.setBackgroundResource(R.drawable.go_shang);
                }

                break;
        }
    }

    /**
     * Rows show only the school name, with the check mark always hidden; the ViewHolder stored in
     * a recycled row's tag avoids repeated view lookups.
     */
    class SelectStudentAdapter extends ListItemAdapter<HuoQuErpXueShengXinXiLieBiaoBean.XueShengXinXiBean> {

        public SelectStudentAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(MoneyToErpActivity.this.mContext, R.layout.item_paixu_list, null);
                holder.schoolName = (TextView) convertView.findViewById(R.id.text_pxixu);
                holder.img_duihao = (ImageView) convertView.findViewById(R.id.img_duihao);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // myList is the list handed to setList in getDataForNet.
            HuoQuErpXueShengXinXiLieBiaoBean.XueShengXinXiBean bean = myList.get(position);
            holder.img_duihao.setVisibility(View.GONE);
            holder.schoolName.setText(bean.schoolName);

            return convertView;
        }
    }

    class ViewHolder {
        TextView schoolName;
        ImageView img_duihao;
    }

    /**
     * Posts the transfer code, student, school and amount to a separate path under HttpUtil.URL.
     * Only a successful reply is handled, by showing its msg field as a toast; failure is ignored.
     */
    public void setMsgTosys(String code, String studentName, String schoolName, String money) {
        RequestParams params = new RequestParams();
        params.put("code", code);
        params.put("studentName", studentName);
        params.put("schoolName", schoolName);
        params.put("money", money);
        HttpUtil.startHttp(app, HttpUtil.URL + "public2_1_0/zhuanRuErp", params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                obj.optString("code");
                String msg = obj.optString("msg");
                showToast(msg);
            }

            @Override
            public void onFail() {

            }
        });
    }
}
