// Stand-in for Baidu's document reader (bdocreader) BDocInfo: the description of a cloud document that BDocView shows.
package com.baidu.bdocreader;

public class BDocInfo {
	final String host;
	final String docId;
	final String docType;
	final String token;
	String localFileDir;
	int totalPage;
	String docTitle;
	int startPage = 1;
	boolean pagePreview = true;

	public BDocInfo(String host, String docId, String docType, String token) {
		this.host = host;
		this.docId = docId;
		this.docType = docType;
		this.token = token;
	}

	public BDocInfo setLocalFileDir(String dir) {
		localFileDir = dir;
		return this;
	}

	public BDocInfo setTotalPage(int totalPage) {
		this.totalPage = totalPage;
		return this;
	}

	public BDocInfo setDocTitle(String title) {
		docTitle = title;
		return this;
	}

	public BDocInfo setStartPage(int startPage) {
		this.startPage = startPage;
		return this;
	}

	public void disablePagePreview() {
		pagePreview = false;
	}
}
