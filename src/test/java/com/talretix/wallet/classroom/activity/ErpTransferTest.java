/*
 * Covers money moving between the wallet and ERP student accounts. The first test reads both
 * stored balances, moves 50 from the wallet into the second account picked in a popup list,
 * confirms with the pay password, and checks both balances and the detail screen that opens. The
 * second test checks how amounts with a stray dot are handled. The third opens the ERP-to-wallet
 * progress screen straight from an intent. Each test logs in first.
 */
package com.talretix.wallet.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.payPassword;
import static com.bralevo.shop.mobile.classroom.Screens.stored;
import static com.bralevo.shop.mobile.classroom.Screens.tap;
import static com.bralevo.shop.mobile.classroom.Screens.type;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static com.talretix.wallet.classroom.activity.TalreTixWalletActivityTest.text;
import static com.talretix.wallet.classroom.activity.WithdrawTest.balance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.yd.R;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ErpTransferTest {

	@Before
	public void setUp() {
		Screens.backend();
	}

	/**
	 * Scales the stored ERP balance to two decimals so that it equals sums such as x.add(50.00);
	 * BigDecimal.equals treats 50 and 50.00 as different. setScale(2) throws if the stored value
	 * has more than two decimals.
	 */
	private static BigDecimal erp(String studentId) {
		return stored("erpStudents", "studentId", studentId).get("balance").getAsBigDecimal().setScale(2);
	}

	@Test
	public void walletMoneyGoesIntoTheChosenStudentsErpAccount() throws Exception {
		Screens.logIn("13800000001", "manager01");
		BigDecimal wallet = balance("W50001");
		BigDecimal student = erp("E73002");
		MoneyToErpActivity toErp = Robolectric.buildActivity(MoneyToErpActivity.class).setup().get();
		// The agency label fills in with the first account's school once the accounts have loaded,
		// and the steps below depend on that load.
		waitFor("the ERP accounts", () -> text(toErp, R.id.tv_my_agency).equals("青禾教育艺术培训中心"));
		assertEquals("￥" + wallet.toPlainString(), text(toErp, R.id.tv_talretix_money));

		// the second student's account, from the drop-down
		tap(toErp.findViewById(R.id.rl_choice_account));
		// The account list lives in a popup window rather than in the activity's views, so it is
		// fetched from the application shadow.
		ListView accounts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.select_student_listview);
		// Clicking position 1 chooses the second entry, and the label switches to that account's
		// school.
		accounts.performItemClick(null, 1, 1);
		assertEquals("青禾教育城阳校区", text(toErp, R.id.tv_my_agency));

		type(toErp, R.id.et_toerp_money, "50");
		type(toErp, R.id.et_note, "春季学费");
		tap(toErp.findViewById(R.id.btn_sure));
		payPassword("123456");
		// the detail opens once the app has the stand-in's answer
		waitFor("the transfer's detail", () -> shadowOf(toErp).peekNextStartedActivity() != null);
		// With a starting wallet of, say, 200.00, the wallet must now read 150.00 and the
		// student's account 50.00 more, both at scale 2.
		assertEquals(wallet.subtract(new BigDecimal("50.00")), balance("W50001"));
		assertEquals(student.add(new BigDecimal("50.00")), erp("E73002"));

		Intent toDetail = shadowOf(toErp).getNextStartedActivity();
		MoneyToErpDeTail detail = Robolectric.buildActivity(MoneyToErpDeTail.class, toDetail).setup().get();
		assertEquals("￥50.00", text(detail, R.id.tv_money));
		assertEquals("所在校区:  青禾教育城阳校区", text(detail, R.id.tv_school_name));
		// the HTML text keeps one of the two spaces
		assertEquals("ERP余额: ¥" + student.add(new BigDecimal("50.00")).toPlainString(), text(detail, R.id.tv_erp_yue));
		tap(detail.findViewById(R.id.btn_sure));
		// Confirming on the detail screen is expected to return RESULT_OK, which is handed back by
		// hand; the transfer screen then has to finish.
		shadowOf(toErp).receiveResult(toDetail, Activity.RESULT_OK, null);
		assertTrue(toErp.isFinishing());
	}

	@Test
	public void anAmountWithADotAtEitherEndIsCheckedWithoutACrash() throws Exception {
		Screens.logIn("13800000001", "manager01");
		MoneyToErpActivity toErp = Robolectric.buildActivity(MoneyToErpActivity.class).setup().get();
		waitFor("the ERP accounts", () -> text(toErp, R.id.tv_my_agency).equals("青禾教育艺术培训中心"));

		// A lone dot must give the wrong-amount toast rather than fail to parse.
		type(toErp, R.id.et_toerp_money, ".");
		tap(toErp.findViewById(R.id.btn_sure));
		assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());

		// A trailing dot is accepted, and the confirm dialog shows the amount formatted to two
		// places.
		type(toErp, R.id.et_toerp_money, "50.");
		tap(toErp.findViewById(R.id.btn_sure));
		assertEquals("￥50.00", ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_change_text)).getText().toString());
	}

	@Test
	public void theProgressOfAnErpToWalletApplicationIsShown() throws Exception {
		Screens.logIn("13800000001", "manager01");
		// The progress screen is opened with step 2 and a transaction serial; with that step, the
		// test expects the call button to show and the third date to be hidden.
		Intent intent = new Intent(MyApplication.getInstance(), ZhuanRuJieGuoDetailsActivity.class)
				.putExtra("step", 2).putExtra("jiaoYiLiuShuiId", "LS000000000001");
		ZhuanRuJieGuoDetailsActivity progress = Robolectric.buildActivity(ZhuanRuJieGuoDetailsActivity.class, intent).setup().get();
		// The top block stays hidden until the application's details have loaded, so the text
		// checks wait for it.
		waitFor("the progress", () -> progress.findViewById(R.id.zhuanru_layout_top).getVisibility() == View.VISIBLE);
		assertEquals("王小米-青禾教育艺术培训中心", text(progress, R.id.zhuanru_name));
		assertEquals("金额：￥300.00元", text(progress, R.id.zhuanru_price));
		assertEquals(progress.getString(R.string.zhuanru_tishi_4), text(progress, R.id.zhuanru_text_2));
		assertEquals(View.VISIBLE, progress.findViewById(R.id.zhuanru_call).getVisibility());
		assertEquals(View.GONE, progress.findViewById(R.id.zhuanru_date_3).getVisibility());
	}
}
