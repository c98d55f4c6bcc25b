package com.bralevo.shop.mobile.classroom.widget.pickerview.adapter;

import com.bralevo.shop.mobile.classroom.communication_module.bean.ShengShiQuBean;

import java.util.ArrayList;

/**
 * The simple Array wheel adapter
 */
public class ArrayWheelShengAdapter implements WheelAdapter {

	/** The default items length */
	public static final int DEFAULT_LENGTH = 4;

	// items

	ArrayList<ShengShiQuBean.ListBean> mListBeen;
	// length
	private int length;

	/**
	 * Constructor
	 * @param items the items
	 */
	public ArrayWheelShengAdapter(ArrayList<ShengShiQuBean.ListBean> items) {
		this.mListBeen = items;
	}

	/**
	 * Constructor
	 * @param items the items
	 * @param length the max items length
	 */
	public ArrayWheelShengAdapter(ArrayList<ShengShiQuBean.ListBean> items, int length) {
		this.mListBeen = items;
		this.length = length;
	}
	
	@Override
	public int getItemsCount() {
		return mListBeen.size();
	}

	@Override
	public Object getItem(int index) {
		// The wheel shows the province name string, not the bean itself.
		return mListBeen.get(index).getProvince();
	}

	@Override
	public int indexOf(Object o) {
		// Matches by province name first. If none match, it falls back to bean equality, which
		// yields -1 when absent.
		for (int i=0;i<mListBeen.size();i++){
			if (mListBeen.get(i).getProvince().equals(o)){
				return i;
			}
		}
		return mListBeen.indexOf(o);
		}
}
