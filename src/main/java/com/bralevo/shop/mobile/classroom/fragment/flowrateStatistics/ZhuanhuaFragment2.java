/*
 * Same screen as the weekly version but fed by the organization_conversionMonth request: it reuses
 * the zhuanhua_fragment2 layout and view ids, and only the request constant differs. initData
 * shows a progress dialog, posts the first token org's id, parses the reply with Gson into
 * Zhuanhua, and writes visitor, registration, conversion and money values into four text views.
 * Views must already be bound by initView when the callback fires. A non-zero code or a failed
 * request only dismisses the dialog and changes no text.
 */
package com.bralevo.shop.mobile.classroom.fragment.flowrateStatistics;

import android.widget.TextView;

import com.google.gson.Gson;
import com.bralevo.shop.mobile.classroom.domain.Zhuanhua;
import com.bralevo.shop.mobile.classroom.fragment.MainFragment;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

public class ZhuanhuaFragment2 extends MainFragment {
    /**
     * Bound in initView; the callback depends on them being set first.
     */
    private TextView fengke_num_tv,ybm_num_tv,zhuanhualv_tv,jine_tv;
    @Override
    protected int layoutResId() {
        return R.layout.zhuanhua_fragment2;
    }

    @Override
    protected void initView() {
        fengke_num_tv = (TextView) layout.findViewById(R.id.fengke_num_tv);
        ybm_num_tv = (TextView) layout.findViewById(R.id.ybm_num_tv);
        zhuanhualv_tv = (TextView) layout.findViewById(R.id.zhuanhualv_tv);
        jine_tv = (TextView) layout.findViewById(R.id.jine_tv);
    }

    @Override
    protected void initData() {
        DialogUtil.showProgressDialog(getActivity());
        RequestParams params = new RequestParams();
        // The organisation id is taken from index 0 of the token's org list.
        params.put("orgId", app.getTokenInfo().getData().getOrg().get(0).getId());

        HttpUtil.startHttp(app, HttpUtil.organization_conversionMonth,params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                Zhuanhua zhuanhua = new Gson().fromJson(obj.toString(),Zhuanhua.class);
                // Zero is the success code; other codes skip every setText call below.
                if(zhuanhua.getCode() == 0){
                    // Concatenation turns each value into text, so a money value of 3.5 is shown
                    // as "3.5" rather than used as a resource id.
                    fengke_num_tv.setText(zhuanhua.getData().getVisitorNms() + "");
                    ybm_num_tv.setText(zhuanhua.getData().getRegistrationNms() + "");
                    zhuanhualv_tv.setText(zhuanhua.getData().getConversion() + "");
                    jine_tv.setText(zhuanhua.getData().getMoney() + "");
                }
            }

            @Override
            public void onFail() {
                // The dialog opened in initData is closed here too, so it never stays open after a
                // failed request.
                DialogUtil.dismissDialog();
            }
        });
    }
}
