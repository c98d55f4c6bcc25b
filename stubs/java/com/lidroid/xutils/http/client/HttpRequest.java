// Stand-in for xUtils 2's HttpRequest: only its HttpMethod enum, with the methods the app sends.
package com.lidroid.xutils.http.client;

public final class HttpRequest {
	private HttpRequest() {
	}

	public enum HttpMethod {
		POST
	}
}
