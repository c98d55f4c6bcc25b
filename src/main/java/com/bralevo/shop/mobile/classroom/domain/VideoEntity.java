/*
 * Plain holder with public fields and no accessors; ints default to 0.
 */
package com.bralevo.shop.mobile.classroom.domain;

public class VideoEntity {

    public int ID;
    public String title;
    public int duration;
    public int size;
    public String filePath;
}
