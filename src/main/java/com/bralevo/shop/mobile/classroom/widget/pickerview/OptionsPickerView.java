/*
 * Shows a bottom dialog with three PickerView columns for province, city and area. setPicker fills
 * the province column and resets all three indices to 0. Each selection stores the new index and
 * refills the columns to its right through fillCities and fillAreas, which clamp the stored
 * indices to the new list sizes. The confirm button reports the three stored indices, not text,
 * then dismisses.
 */
package com.bralevo.shop.mobile.classroom.widget.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bralevo.shop.mobile.classroom.communication_module.bean.ShengShiQuBean;
import com.bralevo.shop.mobile.classroom.communication_module.view.PickerView;
import com.bralevo.shop.mobile.yd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三级选择器：底部弹出，三列分别是省、所选省的市、所选市的区；
 * 点"确定"把三列的选中位置交给 OnOptionsSelectListener。
 */
public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Dialog mDialog;
    private final PickerView mPicker1, mPicker2, mPicker3;
    /**
     * All three lists are indexed by province position: options1 gives names, options2 the city
     * list, and options3 the city list whose area lists are read.
     */
    private List<ShengShiQuBean.ListBean> mOptions1Items, mOptions2Items, mOptions3Items;
    /** 联动：换了省（市）时，市（区）回到第一项 */
    private boolean mLinkage;
    /**
     * Selected index per column; these are what the confirm button reports.
     */
    private int mOption1, mOption2, mOption3;
    private OnOptionsSelectListener mListener;

    public OptionsPickerView(Context context) {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.pickerview_options);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPicker1 = (PickerView) mDialog.findViewById(R.id.options1);
        mPicker2 = (PickerView) mDialog.findViewById(R.id.options2);
        mPicker3 = (PickerView) mDialog.findViewById(R.id.options3);
        mDialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mDialog.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Sends the stored indices; with no listener set it only closes.
                    mListener.onOptionsSelect(mOption1, mOption2, mOption3);
                }
                dismiss();
            }
        });
        mPicker1.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                mOption1 = mPicker1.getSelected();
                // With linkage off, the old city and area indices are kept and only clamped to the
                // new province's lists.
                if (mLinkage) {
                    mOption2 = 0;
                    mOption3 = 0;
                }
                // Refilling the cities also refills the areas.
                fillCities();
            }
        });
        mPicker2.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                mOption2 = mPicker2.getSelected();
                if (mLinkage) {
                    mOption3 = 0;
                }
                fillAreas();
            }
        });
        mPicker3.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                mOption3 = mPicker3.getSelected();
            }
        });
    }

    /**
     * 省取自 options1Items，市取自 options2Items 中所选省的城市，区取自 options3Items 中所选市的区县
     */
    public void setPicker(List<ShengShiQuBean.ListBean> options1Items, List<ShengShiQuBean.ListBean> options2Items,
                          List<ShengShiQuBean.ListBean> options3Items, boolean linkage) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        mLinkage = linkage;
        List<String> provinces = new ArrayList<String>();
        for (ShengShiQuBean.ListBean p : options1Items) {
            provinces.add(p.getProvince());
        }
        mPicker1.setData(provinces);
        // setSelectOptions relies on the lists stored above; calling it before setPicker would
        // find them null.
        setSelectOptions(0, 0, 0);
    }

    /**
     * Passed straight to each PickerView, one flag per column.
     */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        mPicker1.setCyclic(cyclic1);
        mPicker2.setCyclic(cyclic2);
        mPicker3.setCyclic(cyclic3);
    }

    /**
     * option1 must index both options2Items and options3Items; option2 and option3 are clamped by
     * fillCities and fillAreas.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        mOption1 = option1;
        mOption2 = option2;
        mOption3 = option3;
        mPicker1.setSelected(option1);
        fillCities();
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mListener = listener;
    }

    private void fillCities() {
        List<String> cities = new ArrayList<String>();
        // Cities come from options2Items at the province index; an index past its end throws
        // IndexOutOfBoundsException.
        List<ShengShiQuBean.ListBean.CityListBean> cityList = mOptions2Items.get(mOption1).getCityList();
        for (ShengShiQuBean.ListBean.CityListBean c : cityList) {
            cities.add(c.getCity());
        }
        // Clamps to the last city, or to 0 for an empty list: index 5 with 3 cities becomes 2.
        mOption2 = Math.min(mOption2, Math.max(0, cities.size() - 1));
        mPicker2.setData(cities);
        mPicker2.setSelected(mOption2);
        fillAreas();
    }

    private void fillAreas() {
        List<String> areas = new ArrayList<String>();
        List<ShengShiQuBean.ListBean.CityListBean> cityList = mOptions3Items.get(mOption1).getCityList();
        // Areas come from options3Items, whose city list may be shorter than the one in
        // options2Items; a city index beyond it leaves the area column empty.
        if (mOption2 < cityList.size()) {
            for (ShengShiQuBean.ListBean.CityListBean.AreaListBean a : cityList.get(mOption2).getAreaList()) {
                areas.add(a.getArea());
            }
        }
        // Same clamp for areas, e.g. 4 with 2 areas becomes 1.
        mOption3 = Math.min(mOption3, Math.max(0, areas.size() - 1));
        mPicker3.setData(areas);
        mPicker3.setSelected(mOption3);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
