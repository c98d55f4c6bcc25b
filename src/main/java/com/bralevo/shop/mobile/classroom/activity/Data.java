/*
 * Immutable value for one picture-browse item: type, title, image and thumbnail URLs, description
 * and title size, all set once in the constructor. RANDOM is a single Random instance shared
 * across the program.
 */
package com.bralevo.shop.mobile.classroom.activity;

import java.util.Random;

/**
 * 图片浏览的一项：类别、标题、图片地址、缩略图地址、说明和标题字号
 */
public class Data {
    /**
     * 共用的随机数（Name 用它随机取名字）
     */
    public static final Random RANDOM = new Random();

    private final int type;
    private final String title;
    private final String url;
    private final String thumbUrl;
    private final String description;
    private final int titleSize;

    public Data(int type, String title, String url, String thumbUrl, String description, int titleSize) {
        this.type = type;
        this.title = title;
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.description = description;
        this.titleSize = titleSize;
    }
}
