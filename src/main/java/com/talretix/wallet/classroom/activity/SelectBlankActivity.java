/*
 * Shows a fixed list of fifteen bank names, each with its own icon, and returns the tapped name to
 * the calling screen. initView builds the names and hands them to MyAdapter through setList.
 * MyAdapter picks each name's icon by exact string match. Tapping a row sets RESULT_OK with the
 * name under the extra SelectYinHang and closes the screen, so the name reaches only a caller that
 * started this screen for a result.
 */
package com.talretix.wallet.classroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.adapter.ListItemAdapter;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.yd.R;

import java.util.ArrayList;
import java.util.List;

/*
* 选择银行的列表界面
*
* */
public class SelectBlankActivity extends UIFragmentActivity implements  View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_yinhang);
		initView();
	}

	public void initView() {
		((TextView) findViewById(R.id.title_textView)).setText("选择银行");
		findViewById(R.id.left_button).setOnClickListener(this);
		ListView list_yinhang = (ListView) findViewById(R.id.list_yinhang);
		MyAdapter adapter = new MyAdapter(mContext);
		list_yinhang.setAdapter(adapter);
		// Names appear in the order added here. Each must match a case in MyAdapter.getView
		// character for character to get an icon.
		List<String> arrayList = new ArrayList<>();
		arrayList.add("中国工商银行");
		arrayList.add("中国银行");
		arrayList.add("交通银行");
		arrayList.add("平安银行");
		arrayList.add("民生银行");
		arrayList.add("华夏银行");
		arrayList.add("兴业银行");
		arrayList.add("中国邮政储蓄银行");
		arrayList.add("中国农业银行");
		arrayList.add("中国建设银行");
		arrayList.add("中信银行");
		arrayList.add("招商银行");
		arrayList.add("中国光大银行");
		arrayList.add("上海浦东发展银行");
		arrayList.add("中国广发银行");
		adapter.setList(arrayList);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		default:
			break;
		}

	}

	/**
	 * Renders one bank row for each name in ListItemAdapter's myList.
	 */
	class MyAdapter extends ListItemAdapter<String> {

		public MyAdapter(Context context) {
			super(context);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated on every call and convertView is ignored, so no recycled row
			// carries over an old icon or listener.
			View view = View.inflate(SelectBlankActivity.this.mContext, R.layout.item_yinhang, null);
			TextView text_yinhang = (TextView) view.findViewById(R.id.text_yinhang);
			ImageView img_yinhang = (ImageView) view.findViewById(R.id.img_yinhang);
			LinearLayout ll_line = (LinearLayout) view.findViewById(R.id.ll_line);
			text_yinhang.setText(myList.get(position));
			// A switch on a String compares with equals. A name with no matching case falls to
			// default, and its image gets no background.
			switch (myList.get(position)) {
			case "中国工商银行":
				img_yinhang.setBackgroundResource(R.drawable.bank_gongshang);
				break;
			case "中国银行":
				img_yinhang.setBackgroundResource(R.drawable.bank_zhongguo);
				break;
			case "交通银行":
				img_yinhang.setBackgroundResource(R.drawable.bank_jiaotong);
				break;
			case "平安银行":
				img_yinhang.setBackgroundResource(R.drawable.bank_pingan);
				break;
			case "民生银行":
				img_yinhang.setBackgroundResource(R.drawable.bank_minsheng);
				break;
			case "华夏银行":
				img_yinhang.setBackgroundResource(R.drawable.bank_huaxia);
				break;
			case "兴业银行":
				img_yinhang.setBackgroundResource(R.drawable.bank_xingye);
				break;
			case "中国邮政储蓄银行":
				img_yinhang.setBackgroundResource(R.drawable.bank_youzheng);
				break;
			case "中国农业银行":
				img_yinhang.setBackgroundResource(R.drawable.bank_nongye);
				break;
			case "中国建设银行":
				img_yinhang.setBackgroundResource(R.drawable.bank_jianshe);
				break;
			case "中信银行":
				img_yinhang.setBackgroundResource(R.drawable.bank_zhongxing);
				break;
			case "招商银行":
				img_yinhang.setBackgroundResource(R.drawable.bank_zhaoshang);
				break;
			case "中国光大银行":
				img_yinhang.setBackgroundResource(R.drawable.bank_guangda);
				break;
			case "上海浦东发展银行":
				img_yinhang.setBackgroundResource(R.drawable.bank_pufa);
				break;
			case "中国广发银行":
				img_yinhang.setBackgroundResource(R.drawable.bank_guangfa);
				break;

			default:
				break;
			}
			// The click is set on the row's inner layout rather than through the ListView.
			// position is captured as final, so the listener returns the name of the row it was
			// built for.
			ll_line.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.putExtra("SelectYinHang", myList.get(position));
					// The result is set before finish, so the caller receives the name when this
					// screen closes.
					setResult(RESULT_OK, intent);
					finish();
				}
			});
			return view;
		}

	}

}
