/*
 * Shows a full-screen popup that lists points fetched from the server and returns the chosen one
 * through a PointCallBack. The constructor creates the adapter over an empty list, starts the
 * fetch, then builds the view; when the response arrives, the adapter's list is replaced. On
 * confirm, the first item with state 1 goes to the callback, or a toast appears if there is none.
 * The popup closes either way.
 */
package com.bralevo.shop.mobile.classroom.ui.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.bralevo.shop.mobile.classroom.adapter.ChangePointAdapter;
import com.bralevo.shop.mobile.classroom.domain.MyPoint;
import com.bralevo.shop.mobile.classroom.utils.APPUtil;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ChangeTeachingPointwindow2 extends PopupWindow {
    private Context context;
    private ChangePointAdapter adapter;
    private MyPoint.DataBean.OListBean select_point;
    private List<MyPoint.DataBean.OListBean> list= new ArrayList<>();
    public ChangeTeachingPointwindow2(final Context context, final PointCallBack callBack) {
        this.context = context;
        // The adapter is created before getOrgList starts, so the response callback always has an
        // adapter to fill.
        adapter = new ChangePointAdapter(context, list);
        getOrgList();
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.change_point_pop_layout2, null);
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // 0x99000000 is ARGB black at alpha 0x99, about 60 percent opaque, which dims the screen
        // behind the full-screen popup.
        ColorDrawable dw = new ColorDrawable(0x99000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.AnimationPreview);
        ListView sort_subject_lv = (ListView) view.findViewById(R.id.sort_subject_lv);
        sort_subject_lv.setAdapter(adapter);
        Button point_pop_sureBtn = (Button) view.findViewById(R.id.point_pop_sureBtn);
        point_pop_sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The loop takes the first item whose state is 1; with states 0, 1, 1 the second
                // item is chosen.
                for (MyPoint.DataBean.OListBean bean : adapter.getList()) {
                    if (bean.getState() == 1) {
                        select_point = bean;
                        break;
                    }
                }
                if (select_point != null) {
                    callBack.call(select_point);
                }else {
                    APPUtil.showToast(context,"请选择教学点");
                }
                dismiss();
            }
        });
        // Tapping base_sort_ll closes the popup without calling the callback.
        view.findViewById(R.id.base_sort_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void getOrgList() {
        RequestParams params = new RequestParams();
        // Both onOk and onFail dismiss this progress dialog, so it closes whether the request
        // succeeds or fails.
        DialogUtil.showProgressDialog(context);
        HttpUtil.startHttp(context, HttpUtil.myOrganizationList, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                MyPoint myPoint = new Gson().fromJson(obj.toString(), MyPoint.class);
                // Only a response with code 0 updates the list; any other code leaves the current
                // items in place.
                if (myPoint.getCode()==0) {
                    adapter.setList(myPoint.getData().getOList());
                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }
        });
    }

    /**
     * Toggles the popup: if it is hidden, it is shown anchored below parent with no offset;
     * otherwise it is dismissed.
     */
    public void show(View parent) {
        if (!isShowing()) {
            showAsDropDown(parent, 0, 0);
        } else {
            dismiss();
        }
    }
}
