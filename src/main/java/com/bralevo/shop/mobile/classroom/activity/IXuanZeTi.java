/*
 * Empty interface that declares no methods, so implementing it adds no behaviour.
 */
package com.bralevo.shop.mobile.classroom.activity;

public interface IXuanZeTi {
}
