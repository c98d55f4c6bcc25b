/*
 * Holds one video's list of segment URLs, read-only here because the class has no setter.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 一个视频（一种清晰度）：由若干片段组成
 */
public class MyVideo implements Serializable {
    private List<VideoUrl> segment;

    public List<VideoUrl> getSegment() {
        return segment;
    }
}
