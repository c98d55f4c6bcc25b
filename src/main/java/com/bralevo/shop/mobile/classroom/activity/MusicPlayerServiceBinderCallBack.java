/*
 * Methods through which the music player service pushes track time, play state, title, artist,
 * album and cover updates back to its caller.
 */
package com.bralevo.shop.mobile.classroom.activity;

public interface MusicPlayerServiceBinderCallBack {

	public void setTotalTime(String string);

	public void setCurrentTime(String time, int index);
	
	public void setImagePlay();
	
	public void setImagePaused();
	
	public void setMusicTitle(String musicName);
	
	public void setMusicArtist(String musicArtist);
	
	public void setAlbumCover(int albumID, int index);
	
	public void setMusicAlbum(String albumName);
}
