/*
 * Empty implementation of IXuanZeTi that adds no members of its own.
 */
package com.bralevo.shop.mobile.classroom.activity;

public class XuanZeTiModel implements IXuanZeTi {
}
