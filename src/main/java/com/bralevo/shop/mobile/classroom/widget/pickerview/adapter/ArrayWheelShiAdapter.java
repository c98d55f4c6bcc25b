/*
 * Wheel-picker adapter that shows the city names of a CityListBean list, indexing straight into
 * the list given to the constructor.
 */
package com.bralevo.shop.mobile.classroom.widget.pickerview.adapter;

import com.bralevo.shop.mobile.classroom.communication_module.bean.ShengShiQuBean;

import java.util.ArrayList;

/**
 * The simple Array wheel adapter
 */
public class ArrayWheelShiAdapter implements WheelAdapter {

	/** The default items length */
	public static final int DEFAULT_LENGTH = 4;

	// items

	ArrayList<ShengShiQuBean.ListBean.CityListBean> mListBeen;
	// length
	private int length;

	/**
	 * Constructor
	 * @param items the items
	 */
	public ArrayWheelShiAdapter(ArrayList<ShengShiQuBean.ListBean.CityListBean> items) {
		this.mListBeen = items;
	}

	@Override
	public int getItemsCount() {
		return mListBeen.size();
	}

	@Override
	public Object getItem(int index) {
		return mListBeen.get(index).getCity();
	}

	@Override
	public int indexOf(Object o) {
		// Returns the first entry whose city name equals o; with no match it falls back to the
		// list's own indexOf, which finds o only if it is a bean itself, else -1.
		for (int i=0;i<mListBeen.size();i++){
			if (mListBeen.get(i).getCity().equals(o)){
				return i;
			}
		}
		return mListBeen.indexOf(o);
		}
}
