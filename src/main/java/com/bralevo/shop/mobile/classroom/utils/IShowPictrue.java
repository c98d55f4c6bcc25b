/*
 * Single-method callback that is handed a url string.
 */
package com.bralevo.shop.mobile.classroom.utils;

public interface IShowPictrue{
    void ShowPictrue(String url );

}
