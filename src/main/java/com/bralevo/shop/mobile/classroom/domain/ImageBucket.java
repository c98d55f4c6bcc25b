/*
 * Holds a list of ImageItem and a separate count, starting at 0, not derived from the list.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * 一个album文件夹的类，存储了一个文件夹内的所有bimp图 相当于一个文件夹
 *
 */

public class ImageBucket {
  public int count = 0;
  public List<ImageItem> imageList;
}
