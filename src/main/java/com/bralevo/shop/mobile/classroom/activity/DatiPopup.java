/*
 * Shows a horizontal row of checkable buttons in a popup dropped below an anchor view, with at
 * most one button marked as selected. Callers fill a Builder with plain strings or tagged
 * ClickItemEvent entries and call build. The private constructor then finds the list view in the
 * popup_dati_list layout and attaches a ListPopupAdapter over the builder's item list. Taps are
 * reported through OnListPopupItemClickListener as a what value and a position, and setSelection
 * moves the checked mark. No show or exit animation is supplied.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.bralevo.shop.mobile.classroom.utils.HorizontalListView;
import com.bralevo.shop.mobile.yd.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 带选中状态的横向列表Popup
 */
public class DatiPopup extends BasePopupWindow {

    private HorizontalListView mListView;
    private OnListPopupItemClickListener mOnListPopupItemClickListener;
    private View mAnchor;

    private DatiPopup(Activity context) {
        super(context);
    }

    private DatiPopup(Activity context, Builder builder) {
        this(context);
        // mPopupView must already be set by the base constructor reached through this(context),
        // since the list view is looked up in it here.
        mListView = (HorizontalListView) mPopupView.findViewById(R.id.listview);
        setAdapter(context, builder);
    }

    @Override
    public void showPopupWindow(View v) {
        // Drops the popup directly below v with PopupWindow.showAsDropDown.
        mPopupWindow.showAsDropDown(v);
    }

    /**
     * 设置数据
     */
    private void setAdapter(Activity context, Builder builder) {
        // With no items the list view gets no adapter, and setSelection then returns without doing
        // anything.
        if (builder.getItemEventList() == null || builder.getItemEventList().size() == 0) {
            return;
        }
        final ListPopupAdapter adapter = new ListPopupAdapter(context, builder.getItemEventList());
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnListPopupItemClickListener != null) {
                    Object clickObj = adapter.getItemList().get(position);
                    //点击item为 String
                    if (clickObj instanceof String) {
                        // Plain string items have no tag, so their position doubles as the what
                        // value: "B" added second reports onItemClick(1, 1).
                        mOnListPopupItemClickListener.onItemClick(position, position);
                    }
                    //点击item为 ClickItemEvent
                    if (clickObj instanceof ClickItemEvent) {
                        // Tagged items report their own tag: addItem(5, "A") added first reports
                        // onItemClick(5, 0).
                        int what = ((ClickItemEvent) clickObj).clickTag;
                        mOnListPopupItemClickListener.onItemClick(what, position);
                    }

                }
            }
        });
    }


    @Override
    protected Animation getShowAnimation() {
        return null;
    }

    @Override
    public Animation getExitAnimation() {
        return null;
    }

    @Override
    public Animator getShowAnimator() {
        return null;
    }

    @Override
    public Animator getExitAnimator() {
        return null;
    }

    @Override
    protected View getClickToDismissView() {
        // The whole popup view is given to the base class as the view whose clicks dismiss the
        // popup.
        return mPopupView;
    }

    @Override
    public View getPopupView() {
        return  getPopupViewById(R.layout.popup_dati_list);
    }

    @Override
    public View getAnimaView() {
        return mPopupView.findViewById(R.id.popup_anima);
    }

    public OnListPopupItemClickListener getOnListPopupItemClickListener() {
        return mOnListPopupItemClickListener;
    }

    public void setOnListPopupItemClickListener(OnListPopupItemClickListener onListPopupItemClickListener) {
        this.mOnListPopupItemClickListener = onListPopupItemClickListener;
    }

    public void setSelection(int position) {
        // A null adapter here means setAdapter returned early because the builder had no items.
        if (mListView.getAdapter() == null) {
            return;
        }
        ((ListPopupAdapter) mListView.getAdapter()).setChecked(position);
    }

    /**
     * Item点击接口
     */
    public interface OnListPopupItemClickListener {
        public void onItemClick(int what, int position);
    }


    /**
     * ListPopup Builder
     */
    public static class Builder {
        private Activity mContext;
        /**
         * Holds strings and ClickItemEvent objects in insertion order. The adapter receives this
         * same list object, so items added after build have no check state.
         */
        private List<Object> mItemEventList = new ArrayList<>();

        public Builder(Activity context) {
            mContext = context;
        }

        public Builder addItem(String itemTx) {
            mItemEventList.add(itemTx);
            return this;
        }

        public Builder addItem(int clickTag, String itemTx) {
            mItemEventList.add(new ClickItemEvent(clickTag, itemTx));
            return this;
        }

        public List<Object> getItemEventList() {
            return mItemEventList;
        }

        public DatiPopup build() {
            return new DatiPopup(mContext, this);
        }
    }

    /**
     * 列表的Adapter
     */
    class ListPopupAdapter extends BaseAdapter {
        private Context mContext;
        private List<Object> mItemList;
        private LayoutInflater mInflater;
        /**
         * Holds one State per item, created in the constructor and indexed like mItemList; getView
         * reads it to set each button's checked look.
         */
        private List<State> checkState;


        public ListPopupAdapter(Context context, @NonNull List<Object> itemList) {
            mContext = context;
            mItemList = itemList;
            mInflater = LayoutInflater.from(context);

            checkState = new ArrayList<State>();
            for (int i = 0; i < mItemList.size(); i++) {
                checkState.add(new State());
            }
        }

        public void setChecked(int position) {

            // Out-of-range positions, including -1, are ignored and leave the current selection as
            // it is.
            if (position < 0 || position >= checkState.size()) {
                return;
            }
            Iterator<State> iterator = checkState.iterator();
            while (iterator.hasNext()) {
                iterator.next().isChecked = false;
            }
            // Single selection: every state is cleared first, so with three items setChecked(1)
            // leaves false, true, false before the list is redrawn.
            checkState.get(position).isChecked = true;
            notifyDataSetChanged();

        }

        @Override
        public int getCount() {
            return mItemList.size();
        }

        @Override
        public String getItem(int position) {
            // Returns the text to display: the string itself, the ClickItemEvent's text, or an
            // empty string for any other kind of object.
            return mItemList.get(position) instanceof String ?
                    (String) mItemList.get(position) :
                    mItemList.get(position) instanceof ClickItemEvent ?
                            ((ClickItemEvent) mItemList.get(position)).getItemTx() :
                            "";

        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            // Recycled rows keep their ViewHolder in the view tag, so the button is looked up only
            // when a row is first inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_popup_dati, parent, false);
                holder.mTextView = (CheckableButton) convertView.findViewById(R.id.btn_xuhao);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.mTextView.setChecked(checkState.get(position).isChecked);
            holder.mTextView.setText(getItem(position));

            return convertView;
        }

        public List<Object> getItemList() {
            return mItemList;
        }

        class ViewHolder {
            CheckableButton mTextView;
        }


        /**
         * Applies the same single-selection rule as setChecked when a button turns checked.
         * position must be set to the row's index before the listener is used.
         */
        class XOnCheckedChangeListener implements CheckableButton.OnCheckedChangeListener {

            int position;

            @Override
            public void onCheckedChanged(CheckableButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Iterator iterator = checkState.iterator();
                    while (iterator.hasNext()) {
                        ((State) iterator.next()).isChecked = false;
                    }
                    checkState.get(position).isChecked = true;
                    notifyDataSetChanged();
                }
            }

        }


    }

    /**
     * Pairs a caller-chosen tag with the text to display; the popup's click handler reports
     * clickTag as the what value.
     */
    public static class ClickItemEvent {
        private int clickTag;
        private String itemTx;

        public ClickItemEvent(int clickTag, String itemTx) {
            this.clickTag = clickTag;
            this.itemTx = itemTx;
        }

        public int getClickTag() {
            return clickTag;
        }

        public void setClickTag(int clickTag) {
            this.clickTag = clickTag;
        }

        public String getItemTx() {
            return itemTx;
        }

        public void setItemTx(String itemTx) {
            this.itemTx = itemTx;
        }
    }

}
