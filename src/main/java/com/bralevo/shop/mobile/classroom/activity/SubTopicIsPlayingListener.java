/*
 * Callbacks for whether a sub-question stem's audio is playing, and for when it ends.
 */
package com.bralevo.shop.mobile.classroom.activity;

public interface SubTopicIsPlayingListener {
     /*
    是否正在播放小题干的音频文件
     */
    public void subIsPlaying(boolean isPlaying);

    /*
    小题干音频播放完成
     */
    public void subIsPlayComplete();

}
