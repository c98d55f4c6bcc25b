package com.bralevo.shop.mobile.classroom.widget.pickerview.adapter;

import com.bralevo.shop.mobile.classroom.communication_module.bean.ShengShiQuBean;

import java.util.ArrayList;

/**
 * The simple Array wheel adapter
 */
public class ArrayWheelQuAdapter implements WheelAdapter {

	/** The default items length */
	public static final int DEFAULT_LENGTH = 4;

	// items

	ArrayList<ShengShiQuBean.ListBean.CityListBean.AreaListBean> mListBeen;
	// length
	private int length;

	/**
	 * Constructor
	 * @param items the items
	 */
	public ArrayWheelQuAdapter(ArrayList<ShengShiQuBean.ListBean.CityListBean.AreaListBean> items) {
		this.mListBeen = items;
	}

	/**
	 * Constructor
	 * @param items the items
	 * @param length the max items length
	 */
	public ArrayWheelQuAdapter(ArrayList<ShengShiQuBean.ListBean.CityListBean.AreaListBean> items, int length) {
		this.mListBeen = items;
		this.length = length;
	}
	
	@Override
	public int getItemsCount() {
		return mListBeen.size();
	}

	@Override
	public Object getItem(int index) {
		// The wheel shows the area name string, not the bean itself.
		return mListBeen.get(index).getArea();
	}

	@Override
	public int indexOf(Object o) {
		// Matches by area name first, so a name string passed back from getItem maps to its index.
		for (int i=0;i<mListBeen.size();i++){
			if (mListBeen.get(i).getArea().equals(o)){
				return i;
			}
		}
		// Otherwise this falls back to bean equality, returning -1 when nothing matches.
		return mListBeen.indexOf(o);
		}
}
