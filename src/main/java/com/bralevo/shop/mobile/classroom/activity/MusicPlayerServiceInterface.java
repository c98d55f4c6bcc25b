/*
 * Operations the music player exposes: playing a track or resuming, pausing, editing a queue of
 * song maps, and seeking by percentage.
 */
package com.bralevo.shop.mobile.classroom.activity;

import java.util.HashMap;
import java.util.List;

/**
 *播放音乐的接口 
 */
public interface MusicPlayerServiceInterface {
    void play (String track);

    void play ();

    void pause ();

    void addMusicToQueue (HashMap<String, String> song);

    void addMusicToQueue (List<HashMap<String, String>> song);

    void removeMusicFromQueue (HashMap<String, String> song);

    void skipToPoint (int pointInPercent);
}
