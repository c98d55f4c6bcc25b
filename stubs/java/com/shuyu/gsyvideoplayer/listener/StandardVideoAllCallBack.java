// Stand-in for GSYVideoPlayer's StandardVideoAllCallBack: the player's state callbacks that the app listens to.
package com.shuyu.gsyvideoplayer.listener;

public interface StandardVideoAllCallBack {
	void onPrepared(String url, Object... objects);

	void onAutoComplete(String url, Object... objects);

	void onQuitFullscreen(String url, Object... objects);

	void onPlayError(String url, Object... objects);
}
