/*
 * Feeds a ListView with one row per address and lets the user tick at most one of them. Each row
 * shows the province, city, area and street joined together, plus an image showing whether the row
 * is selected. The selected row is tracked in hashMap, keyed by row position. getView copies that
 * flag back into each item's state. After setList, items that arrive with state 1 show as selected
 * until the first tap. A tap clears the first flag, toggles the tapped item, zeroes every other
 * recorded position and redraws the list.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.domain.ShoukeAddress;
import com.bralevo.shop.mobile.yd.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AddressAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<ShoukeAddress.DataBean> list;
    /**
     * Maps row position to a selection flag (1 ticked, 0 not). getView adds an entry for each row
     * it draws, so the map only holds positions that have been shown. setList empties it.
     */
    private HashMap<Integer, Integer> hashMap = new HashMap<>();
    /**
     * True from setList until the first tap. While it is true, getView keeps the state 1 that
     * items already carry in the data.
     */
    private boolean first = false;

    public AddressAdapter(Context context, List<ShoukeAddress.DataBean> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;

    }


    /**
     * Replacing the list also drops every recorded selection, so the next draw starts only from
     * the items' own state values.
     */
    public void setList(List<ShoukeAddress.DataBean> list) {
        first = true;
        hashMap.clear();
        this.list = list;
        notifyDataSetChanged();
    }

    public List<ShoukeAddress.DataBean> getList() {
        return list;
    }

    /**
     * Appends to the current list in place, so the current list must be non-null and modifiable.
     * The selection map is kept, so earlier selections still apply to the same positions.
     */
    public void addList(List<ShoukeAddress.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows, so getView is never asked for a position in
        // that case.
        return list != null && !list.isEmpty() ? list.size() : 0;

    }

    @Override
    public Object getItem(int position) {
        // With a null or empty list this returns the boxed Integer 0 rather than an item, so
        // callers must not cast the result blindly.
        return list != null && !list.isEmpty() ? list.get(position) : 0;

    }

    @Override
    public long getItemId(int position) {
        return list != null && !list.isEmpty() ? position : 0;

    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // The item is read before the view is reused, because the click listener below captures it
        // together with the position.
        final ShoukeAddress.DataBean address = list.get(position);
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.address_item, null);
            holder.dizhi1_rl = (RelativeLayout) view.findViewById(R.id.dizhi1_rl);
            holder.dizhi_img = (ImageView) view.findViewById(R.id.dizhi_img);
            holder.dizhi_tv = (TextView) view.findViewById(R.id.dizhi_tv);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.dizhi_tv.setText(address.getProvinceStr()+address.getCityStr()+address.getAreaStr()+address.getAddress());

        // Example: rows 0 and 1 are recorded as 0, and row 2 is tapped while its state is 0. Row
        // 2's state becomes 1, the map becomes {0:0, 1:0, 2:1}, and the redraw shows only row 2
        // ticked. Tapping row 2 again sets it back to 0 and leaves nothing ticked.
        holder.dizhi1_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                first = false;
                if (address.getState() == 0) {
                    address.setState(1);
                } else {
                    address.setState(0);
                }
                for (int key : hashMap.keySet()) {
                    hashMap.put(key, 0);
                }
                hashMap.put(position, address.getState());
                notifyDataSetChanged();
            }
        });


        // A nonzero map entry means ticked. A missing or zero entry gives 0, and that 0 is
        // recorded so the next tap can reset it along with the other keys.
        int state = 0;
        if (hashMap.get(position) != null && hashMap.get(position) != 0) {
            state = 1;
        } else {
            state = 0;
            hashMap.put(position, state);
        }

        // Just after setList the map is empty. An item that arrives with state 1, say at position
        // 3, first gets 0 from the step above. This branch then stores 3:1 and keeps it ticked.
        if (first && address.getState() == 1) {
            hashMap.put(position, 1);
            state = 1;
        }
        // The item's state is written back so the click handler toggles from what is actually
        // displayed.
        address.setState(state);
        if (address.getState() == 0) {
            holder.dizhi_img.setImageResource(R.drawable.fengcai_notselect);
        } else {
            holder.dizhi_img.setImageResource(R.drawable.fengcai);
        }

        return view;

    }


    /**
     * Caches the row's child views in the view's tag, so recycled rows skip findViewById.
     */
    static class ViewHolder {

        RelativeLayout dizhi1_rl;
        TextView dizhi_tv;
        ImageView dizhi_img;

    }


}
