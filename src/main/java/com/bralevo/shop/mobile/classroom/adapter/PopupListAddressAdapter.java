/*
 * Binds address search results from the Baidu map SDK, with each PoiInfo giving a name and an
 * address. Tapping a row hands that PoiInfo to the SelectAddressBack passed in. Rows are recycled
 * through a tag holder.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.bralevo.shop.mobile.classroom.communication_module.interfaces.SelectAddressBack;
import com.bralevo.shop.mobile.yd.R;

/**
 * 地址搜索结果的下拉列表：每行地点名称和地址，点一行把该地点交给 SelectAddressBack
 */
public class PopupListAddressAdapter extends ListItemAdapter<PoiInfo> {
    /**
     * Must be non-null, since every row click calls it.
     */
    private final SelectAddressBack mSelectAddressBack;

    public PopupListAddressAdapter(Context context, SelectAddressBack selectAddressBack) {
        super(context);
        mSelectAddressBack = selectAddressBack;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_popup_address, parent, false);
            holder = new Holder();
            holder.name = (TextView) convertView.findViewById(R.id.item_address_name);
            holder.address = (TextView) convertView.findViewById(R.id.item_address_detail);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // The items come from the list field inherited from ListItemAdapter.
        final PoiInfo poi = myList.get(position);
        holder.name.setText(poi.name);
        holder.address.setText(poi.address);
        // Set again on each bind, so a recycled row reports the place it now shows, not the one it
        // was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectAddressBack.selectedAddress(poi);
            }
        });
        return convertView;
    }

    private static class Holder {
        TextView name;
        TextView address;
    }
}
