/*
 * Orders customer entries by sort letter, placing every "#" entry after all lettered ones.
 */
package com.bralevo.shop.mobile.classroom.utils;

import com.bralevo.shop.mobile.classroom.domain.Kehu;

import java.util.Comparator;

public class PinyinComparator implements Comparator<Kehu.DataBean> {

	@Override
	public int compare(Kehu.DataBean o1, Kehu.DataBean o2) {
		// For example, letters A, #, B sort as A, B, #; two "#" entries compare equal.
		if (o2.getSortLetters().equals("#")) {
			return o1.getSortLetters().equals("#") ? 0 : -1;
		} else if (o1.getSortLetters().equals("#")) {
			return 1;
		} else {
			return o1.getSortLetters().compareTo(o2.getSortLetters());
		}
	}

}
