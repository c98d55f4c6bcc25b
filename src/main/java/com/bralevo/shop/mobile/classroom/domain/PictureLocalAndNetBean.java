/*
 * Every field is set once by the constructor; only isLocal is public, so callers can change it
 * directly.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;

/**
 * 图片列表中的一项：本地文件路径或网络地址，网络图片带服务器上的图片 id。
 */
public class PictureLocalAndNetBean implements Serializable {
	private String photo_url;
	/**
	 * Nothing here checks photoId against isLocal, so a local picture may carry any value, null
	 * included.
	 */
	private String photoId;
	public boolean isLocal;

	public PictureLocalAndNetBean(String photo_url, String photoId, boolean isLocal) {
		this.photo_url = photo_url;
		this.photoId = photoId;
		this.isLocal = isLocal;
	}

	public String getPhoto_url() {
		return photo_url;
	}

	public String getPhotoId() {
		return photoId;
	}

	public boolean isLocal() {
		return isLocal;
	}
}
