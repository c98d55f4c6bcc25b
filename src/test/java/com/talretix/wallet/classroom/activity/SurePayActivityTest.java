/*
 * Covers the payment confirmation screen, opened with the extras of a scanned charge of 12.50. One
 * test pays after a wrong and then the right pay password, and checks the payer's and the school's
 * stored balances and the record written for the school. The other destroys the screen while the
 * payment request is outstanding and checks that the payment still completes. scanned builds the
 * intent both tests share and passes the payer's stored balance in keYongJinE.
 */
package com.talretix.wallet.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.stored;
import static com.bralevo.shop.mobile.classroom.Screens.tap;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static com.talretix.wallet.classroom.activity.TalreTixWalletActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.yd.R;

import java.math.BigDecimal;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class SurePayActivityTest {

	@Before
	public void setUp() {
		Screens.backend();
	}

	private static BigDecimal balance(String walletId) {
		// Two-decimal scale lets these values be compared with equals against sums such as
		// payer.subtract(12.50).
		return stored("wallets", "walletId", walletId).get("balance").getAsBigDecimal().setScale(2);
	}

	/** As the wallet home opens it after a scan. */
	private static Intent scanned(BigDecimal payer) {
		return new Intent(MyApplication.getInstance(), SurePayActivity.class)
				.putExtra("studentId", "S3001").putExtra("money", "12.50").putExtra("subject", "钢琴课学费")
				.putExtra("sign", "a1b2").putExtra("chargeType", "1").putExtra("schoolId", "30001")
				.putExtra("guardAccount", "13900000001").putExtra("corpCode", "QH001").putExtra("keYongJinE", payer.toPlainString());
	}

	@Test
	public void aPaymentAnsweredAfterTheScreenIsClosedDoesNotCrashTheApp() throws Exception {
		Screens.logIn("13800000004", Backend.passwordOf("13800000004"));
		BigDecimal payer = balance("W50004");
		ActivityController<SurePayActivity> pay = Robolectric.buildActivity(SurePayActivity.class, scanned(payer)).setup();
		tap(pay.get().findViewById(R.id.btn_sure));
		// Confirming the first dialog opens the password dialog, whose input is filled on the next
		// line.
		tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_sure));
		// the screen is closed while the payment is on its way, before the app can take the answer
		((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.psw_input)).setText("444444");
		// The controller runs the close lifecycle while the request is still outstanding, so the
		// answer can only arrive at a destroyed activity.
		pay.pause().stop().destroy();
		// compareTo is used because a balance change of any scale shows that the backend has
		// processed the payment.
		waitFor("the payment", () -> balance("W50004").compareTo(payer) != 0);
		// a second for the answer to reach the closed screen
		long answered = System.nanoTime() + 1_000_000_000L;
		// Waiting on the clock rather than on a condition gives the late callback time to run; an
		// exception from it would fail the test.
		waitFor("the answer", () -> System.nanoTime() > answered);
		assertEquals(payer.subtract(new BigDecimal("12.50")), balance("W50004"));
	}

	@Test
	public void aScannedChargeIsPaidToTheSchoolWithThePayPassword() throws Exception {
		Screens.logIn("13800000004", Backend.passwordOf("13800000004"));
		BigDecimal payer = balance("W50004");
		BigDecimal school = balance("ORG20001");
		SurePayActivity pay = Robolectric.buildActivity(SurePayActivity.class, scanned(payer)).setup().get();
		assertEquals("￥12.50元", text(pay, R.id.tv_pay_money));

		tap(pay.findViewById(R.id.btn_sure));
		tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_sure));
		Screens.payPassword("000000");
		// A refused password leaves a dialog with a retry button, and the next line checks that
		// the balance is untouched.
		waitFor("a wrong password refused", () -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_retry) != null);
		assertEquals(payer, balance("W50004"));

		tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_retry));
		Screens.payPassword("444444");
		waitFor("the payment", () -> balance("W50004").compareTo(payer) != 0);
		assertEquals(payer.subtract(new BigDecimal("12.50")), balance("W50004"));
		// Both sides move by the same 12.50, so the payment neither loses nor creates money.
		assertEquals(school.add(new BigDecimal("12.50")), balance("ORG20001"));
		// the school's record names the payer, 吴桐
		assertEquals("钢琴课学费", stored("walletRecords", "duiFang", "wutong").get("shuoMing").getAsString());
		// the screen closes a moment after the app has the answer
		waitFor("the screen closing", () -> {
			// Advancing the main looper two seconds on each check runs the delayed close; without
			// it the delayed message would never run and the wait could not end.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			return pay.isFinishing();
		});
	}
}
