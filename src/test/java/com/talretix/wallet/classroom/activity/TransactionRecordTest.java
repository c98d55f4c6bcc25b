/*
 * Follows a transfer to a friend into the transaction records. The transfer screen is opened with
 * the extras the friend list uses, and 3 is sent with a note and the pay password. The records
 * screen is then expected to list that transfer first. The test reads that row's bean and view
 * through the list's adapter, clicks it, and opens the started detail screen to compare its
 * number, amount and note.
 */
package com.talretix.wallet.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.payPassword;
import static com.bralevo.shop.mobile.classroom.Screens.tap;
import static com.bralevo.shop.mobile.classroom.Screens.type;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static com.talretix.wallet.classroom.activity.TalreTixWalletActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.widget.mylistview.XListView;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.bean.JiaoYiJiLuBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransactionRecordTest {

	@Before
	public void setUp() {
		Screens.backend();
	}

	@Test
	public void aTransferShowsFirstInTheRecordsAndOpensItsDetail() throws Exception {
		Screens.logIn("13800000001", "manager01");
		// a transfer to 陈默, as the friend list opens it
		Intent toFriend = new Intent(MyApplication.getInstance(), TransferDetailsActivity.class).putExtra("userId", "10003")
				.putExtra("userName", "陈默").putExtra("toYongHuMing", "chenmo").putExtra("keYongJinE", "100.00");
		TransferDetailsActivity pay = Robolectric.buildActivity(TransferDetailsActivity.class, toFriend).setup().get();
		type(pay, R.id.et_jine, "3");
		type(pay, R.id.et_addbeizhu, "书法课材料");
		tap(pay.findViewById(R.id.btn_ok));
		payPassword("123456");
		// The transfer screen finishes once the transfer has gone through, which puts the records
		// load after it.
		waitFor("the transfer", pay::isFinishing);

		TransactionRecordActivity records = Robolectric.buildActivity(TransactionRecordActivity.class).setup().get();
		XListView list = records.findViewById(R.id.listview);
		// the list's first position is its pull-to-refresh header
		waitFor("the records", () -> list.getAdapter().getCount() > 2);
		// The newest record sits right after the header, at position 1.
		JiaoYiJiLuBean.JiaoYiItem newest = (JiaoYiJiLuBean.JiaoYiItem) list.getItemAtPosition(1);
		assertEquals("书法课材料", newest.shuoMing);
		// getView with a null convertView builds a fresh row, so its fields can be read without
		// laying out the list.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("转账", ((TextView) row.findViewById(R.id.tv_caozuo_leixing)).getText().toString());
		// The outgoing amount shows with a minus sign and two decimals.
		assertEquals("￥-3.00", ((TextView) row.findViewById(R.id.tv_jinqian)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.tv_year_month).getVisibility());

		list.performItemClick(row, 1, 1);
		JiaoYiDetailsActivity detail = Robolectric.buildActivity(JiaoYiDetailsActivity.class,
				shadowOf(records).getNextStartedActivity()).setup().get();
		// The detail screen, built from the intent the click started, must show the same
		// transaction number as the bean.
		assertEquals(newest.jiaoYiHao, text(detail, R.id.tv_jiaoyihao));
		assertEquals("￥-3.00", text(detail, R.id.tv_jinqian));
		assertEquals("书法课材料", text(detail, R.id.tv_shuoming));
	}
}
