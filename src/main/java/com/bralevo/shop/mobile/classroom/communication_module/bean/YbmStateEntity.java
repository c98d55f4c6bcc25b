/*
 * Holds a display name, an int state value and a select flag; only select can change after the
 * object is built.
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

/**
 * 预报名筛选里的一个跟进状态（-1 为所有）
 */
public class YbmStateEntity {
	private boolean select;
	private String name;
	private int state;

	/**
	 * Example: new YbmStateEntity(true, name, -1) builds the all option already selected.
	 */
	public YbmStateEntity(boolean select, String name, int state) {
		this.select = select;
		this.name = name;
		this.state = state;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	public String getName() {
		return name;
	}

	public int getState() {
		return state;
	}
}
