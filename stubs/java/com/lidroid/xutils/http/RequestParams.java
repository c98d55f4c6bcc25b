// Stand-in for xUtils 2's RequestParams: headers, content type, and a body that is either an
// HttpEntity or form-encoded body parameters.
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Gathers headers, an optional content type and a body, then writeTo buffers the body (the entity
 * wins over form fields), fills in the form content type when none was set, and sends it with a
 * fixed length on a connection.
 */
public class RequestParams {
	private final Map<String, String> headers = new LinkedHashMap<String, String>();
	private final StringBuilder form = new StringBuilder();
	private HttpEntity bodyEntity;
	private String contentType;

	public void setBodyEntity(HttpEntity bodyEntity) {
		this.bodyEntity = bodyEntity;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setHeader(String name, String value) {
		headers.put(name, value);
	}

	public void addBodyParameter(String name, String value) {
		try {
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(name, "UTF-8")).append('=')
					.append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Used by HttpUtils: sets the headers and writes the body (the entity, else the form parameters). */
	public void writeTo(HttpURLConnection conn) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		String type = contentType;
		if (bodyEntity != null) {
			bodyEntity.writeTo(body);
			if (type == null && bodyEntity.getContentType() != null) {
				type = bodyEntity.getContentType().getValue();
			}
		} else if (form.length() > 0) {
			body.write(form.toString().getBytes("UTF-8"));
			if (type == null) {
				type = "application/x-www-form-urlencoded; charset=UTF-8";
			}
		}
		if (type != null) {
			conn.setRequestProperty("Content-Type", type);
		}
		for (Map.Entry<String, String> h : headers.entrySet()) {
			conn.setRequestProperty(h.getKey(), h.getValue());
		}
		if (body.size() > 0 || "POST".equals(conn.getRequestMethod())) {
			conn.setDoOutput(true);
			conn.setFixedLengthStreamingMode(body.size());
			OutputStream out = conn.getOutputStream();
			body.writeTo(out);
			out.close();
		}
	}

	/** The body parameters, form-encoded (a=1&b=2). */
	@Override
	public String toString() {
		return form.toString();
	}
}
