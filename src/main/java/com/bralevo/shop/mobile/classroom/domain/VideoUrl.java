/*
 * Serializable holder for one segment's url, readable only through getUrl.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;

/**
 * 视频的一个片段的播放地址
 */
public class VideoUrl implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
