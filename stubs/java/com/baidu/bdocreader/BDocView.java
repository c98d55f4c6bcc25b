// Stand-in for Baidu's document reader (bdocreader) BDocView, a renderer: it shows the document's title and one page at
// a time ("第 n / N 页") with buttons to turn the pages, and reports loading and the current page (0-based) to its
// listener as the reader does. The pages' content lives in Baidu's cloud, so a page shows the doc id and its number.
package com.baidu.bdocreader;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BDocView extends LinearLayout {

	public interface OnDocLoadStateListener {
		void onDocLoadComplete();

		void onDocLoadFailed(String error);

		void onCurrentPageChanged(int currentPage);
	}

	private final TextView title;
	private final TextView page;
	private final TextView content;
	private final Button previous;
	private final Button next;
	private OnDocLoadStateListener listener;
	private BDocInfo doc;
	private int current;

	public BDocView(Context context) {
		this(context, null);
	}

	public BDocView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		title = new TextView(context);
		page = new TextView(context);
		content = new TextView(context);
		content.setMinHeight(240);
		LinearLayout buttons = new LinearLayout(context);
		previous = new Button(context);
		previous.setText("上一页");
		next = new Button(context);
		next.setText("下一页");
		buttons.addView(previous);
		buttons.addView(next);
		addView(title);
		addView(page);
		addView(buttons);
		addView(content);
		previous.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				turnTo(current - 1);
			}
		});
		next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				turnTo(current + 1);
			}
		});
	}

	public void setOnDocLoadStateListener(OnDocLoadStateListener listener) {
		this.listener = listener;
	}

	public void loadDoc(BDocInfo info) {
		doc = info;
		if (TextUtils.isEmpty(info.docId) || info.totalPage <= 0) {
			page.setText("");
			if (listener != null) {
				listener.onDocLoadFailed("no document");
			}
			return;
		}
		title.setText(info.docTitle == null ? "" : info.docTitle);
		current = -1;
		turnTo(Math.max(info.startPage, 1) - 1);
		if (listener != null) {
			listener.onDocLoadComplete();
		}
	}

	private void turnTo(int index) {
		if (doc == null || index < 0 || index >= doc.totalPage || index == current) {
			return;
		}
		current = index;
		page.setText("第 " + (index + 1) + " / " + doc.totalPage + " 页");
		content.setText(doc.docId + "." + doc.docType + " #" + (index + 1));
		previous.setEnabled(index > 0);
		next.setEnabled(index < doc.totalPage - 1);
		if (listener != null) {
			listener.onCurrentPageChanged(index);
		}
	}
}
