/*
 * Video-resource reply whose code is a String rather than an int, so compare it with equals.
 * Segment addresses sit four levels down: for example,
 * getList().get(0).getUrl().get(0).getSegment() yields the pieces of the first video. Any list on
 * that path can be null.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * 我的视频资源的播放信息：list 第一条的 url 为视频列表，每个视频由若干片段(segment)组成
 */
public class ShowResource {
    private String code;
    private String message;
    private List<ListBean> list;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private List<UrlBean> url;

        public List<UrlBean> getUrl() {
            return url;
        }

        public static class UrlBean {
            private List<SegmentBean> segment;

            public List<SegmentBean> getSegment() {
                return segment;
            }

            public static class SegmentBean {
                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
