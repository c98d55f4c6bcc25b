// Stand-in for xUtils 2's ResponseInfo: the result of a request (the response body for String callbacks).
package com.lidroid.xutils.http;

public class ResponseInfo<T> {
	public T result;
}
