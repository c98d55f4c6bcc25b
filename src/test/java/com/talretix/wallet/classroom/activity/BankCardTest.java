/*
 * Drives the debit-card screens end to end under Robolectric. After logging in, the test opens the
 * card list and replays the bind button's started intent into the binding screen, which asks for
 * the pay password before it shows its form. It picks a bank through a third screen whose result
 * is fed back by hand, then submits the form. The new card's row is then swiped left to reveal its
 * unbind action, and the test checks both the list count and the stored cards. The row helper lays
 * the list out at a fixed size so that its child rows exist to search.
 */
package com.talretix.wallet.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.shown;
import static com.bralevo.shop.mobile.classroom.Screens.stored;
import static com.bralevo.shop.mobile.classroom.Screens.tap;
import static com.bralevo.shop.mobile.classroom.Screens.type;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static com.talretix.wallet.classroom.activity.TalreTixWalletActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.yd.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

	@Before
	public void setUp() {
		Screens.backend();
	}

	/** The laid-out row that shows this text, or null. */
	private static View row(ListView list, String text) {
		// Measuring and laying out at 480 by 1600 pixels is what makes the ListView create its
		// child views; without it getChildCount is zero and every lookup returns null. Only rows
		// that fit in that height are searched.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 1600);
		for (int i = 0; i < list.getChildCount(); i++) {
			if (shown(list.getChildAt(i), text) != null) {
				return list.getChildAt(i);
			}
		}
		return null;
	}

	@Test
	public void aCardIsBoundBehindThePayPasswordThenUnbound() throws Exception {
		Screens.logIn("13800000001", "manager01");
		SelectChuXuKaActivity cards = Robolectric.buildActivity(SelectChuXuKaActivity.class,
				new Intent().putExtra("yongHuYinHangKaId", "1")).setup().get();
		SwipeMenuListView list = cards.findViewById(R.id.listview);
		waitFor("the cards", () -> list.getCount() > 0);
		// The count before binding is kept so that the later waits can expect exactly one more
		// row, and then the same number again after unbinding.
		int before = list.getCount();

		tap(cards.findViewById(R.id.btn_bangding));
		// Robolectric does not launch the started activity, so the intent is taken from the shadow
		// and built into the next screen by hand, here and for the bank picker.
		Intent toBind = shadowOf(cards).getNextStartedActivity();
		BangDingYinHangActivity bind = Robolectric.buildActivity(BangDingYinHangActivity.class, toBind).setup().get();
		type(bind, R.id.psw_input, "123456");
		// The form's scroll view turns visible only once the typed pay password has been accepted,
		// so this wait puts the remaining steps after that check.
		waitFor("the pay password checked", () -> bind.findViewById(R.id.scrollview).getVisibility() == View.VISIBLE);

		tap(bind.findViewById(R.id.ll_selectyinhang));
		Intent toBanks = shadowOf(bind).getNextStartedActivity();
		SelectBlankActivity banks = Robolectric.buildActivity(SelectBlankActivity.class, toBanks).setup().get();
		ListView bankList = banks.findViewById(R.id.list_yinhang);
		tap(row(bankList, "招商银行").findViewById(R.id.ll_line));
		// The picker's result is delivered to the binding screen by hand, as onActivityResult
		// would be in a running app; the bank label then shows the choice.
		shadowOf(bind).receiveResult(toBanks, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
		assertEquals("招商银行", text(bind, R.id.text_yinhang));

		type(bind, R.id.editext_xingming, "林晓");
		type(bind, R.id.editext_yinhangka, "6225881234567890");
		type(bind, R.id.editext_yinhangka2, "6225881234567890");
		type(bind, R.id.et_branch_name, "青岛香港中路支行");
		type(bind, R.id.et_id_num, "11010519491231002X");
		tap(bind.findViewById(R.id.btn_bangding));
		waitFor("the card bound", bind::isFinishing);
		// The card list receives the binding screen's result code with an empty intent, which
		// should make it load the cards again.
		shadowOf(cards).receiveResult(toBind, shadowOf(bind).getResultCode(), new Intent());
		waitFor("the list again", () -> list.getCount() == before + 1);

		// swipe the new card's row to the left and unbind it
		View added = row(list, "**** **** **** 7890");
		// Every touch goes through the row's vertical middle, in list coordinates, so the swipe
		// lands on that row.
		float y = added.getTop() + added.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		// A down at x=400, a move to 250 and an up at 100, 50 ms apart, drag 300 pixels to the
		// left, which the swipe list should take as opening the row's menu.
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 250, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, y, 0));
		tap(shown(added, "解除绑定"));
		AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
		tap(sure.getButton(AlertDialog.BUTTON_POSITIVE));
		waitFor("the card unbound", () -> list.getCount() == before);
		// A null from stored means that no bankCards record holds that card number any more.
		assertNull(stored("bankCards", "yinHangKaHao", "6225881234567890"));
	}
}
