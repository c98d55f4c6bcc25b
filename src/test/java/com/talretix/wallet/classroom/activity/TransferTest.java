/*
 * Robolectric tests that pay a friend from the wallet as a logged-in manager, then check the
 * screens and the stored balances. Each test logs in after setUp's Screens.backend(). It builds
 * screens from intents made by from() and uses waitFor where lists or roles fill in later. pick()
 * taps a friend by display name and turns the intent that tap starts into a live
 * TransferDetailsActivity, which both tests use.
 */
package com.talretix.wallet.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.payPassword;
import static com.bralevo.shop.mobile.classroom.Screens.tap;
import static com.bralevo.shop.mobile.classroom.Screens.type;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static com.talretix.wallet.classroom.activity.TalreTixWalletActivityTest.text;
import static com.talretix.wallet.classroom.activity.WithdrawTest.balance;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.communication_module.activity.chat.ChatActivity_Yjj;
import com.bralevo.shop.mobile.classroom.domain.ContactsBookBean;
import com.bralevo.shop.mobile.yd.R;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransferTest {

	@Before
	public void setUp() {
		Screens.backend();
	}

	/** Taps the friend with this name in the list and returns the transfer screen it opens. */
	private static TransferDetailsActivity pick(Activity from, ListView list, String name) {
		// Only HaoYouBean rows whose xianShiMing equals the name are tapped, and the loop does not
		// stop at the first one, so each matching row gets a click.
		for (int i = 0; i < list.getCount(); i++) {
			Object item = list.getItemAtPosition(i);
			if (item instanceof ContactsBookBean.DataBean.HaoYouBean && name.equals(((ContactsBookBean.DataBean.HaoYouBean) item).xianShiMing)) {
				list.performItemClick(list.getChildAt(i), i, i);
			}
		}
		// The tap only records the next screen's intent on the shadow; setup() then runs that
		// screen through create, start and resume so its views are filled.
		return Robolectric.buildActivity(TransferDetailsActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	private static Intent from(Class<? extends Activity> screen, String keYongJinE) {
		return new Intent(MyApplication.getInstance(), screen).putExtra("keYongJinE", keYongJinE);
	}

	@Test
	public void aFriendIsPaidFromTheWalletWithThePayPassword() throws Exception {
		Screens.logIn("13800000001", "manager01");
		BigDecimal mine = balance("W50001");
		BigDecimal theirs = balance("W50003");
		// balance() has scale 2, so the screen is told the exact stored amount as text, e.g. 250
		// becomes "250.00".
		NewTransferActivity friends = Robolectric.buildActivity(NewTransferActivity.class,
				from(NewTransferActivity.class, mine.toPlainString())).setup().get();
		ListView list = friends.findViewById(R.id.listView);
		waitFor("the friends", () -> list.getCount() > 0);

		TransferDetailsActivity pay = pick(friends, list, "陈默");
		assertEquals("陈默", text(pay, R.id.tv_name));
		// The amount is typed as "12.5" but expected at two decimals. BigDecimal.equals also
		// compares scale, so 12.50 is used on both sides: a balance of 100.00 must become 87.50.
		type(pay, R.id.et_jine, "12.5");
		type(pay, R.id.et_addbeizhu, "教材费");
		tap(pay.findViewById(R.id.btn_ok));
		payPassword("123456");
		// The details screen finishing is the sign the payment went through; the chat screen is
		// then the next intent it started.
		waitFor("the transfer", pay::isFinishing);
		Intent chat = shadowOf(pay).getNextStartedActivity();
		assertEquals(ChatActivity_Yjj.class.getName(), chat.getComponent().getClassName());
		assertEquals("12.50", chat.getStringExtra("jinQian"));
		assertEquals(mine.subtract(new BigDecimal("12.50")), balance("W50001"));
		assertEquals(theirs.add(new BigDecimal("12.50")), balance("W50003"));
	}

	@Test
	public void theFriendListAndTheRoleChooserOpenATransferToTheRightAccount() throws Exception {
		Screens.logIn("13800000001", "manager01");
		// the older friend list, searched by the name's spelling
		TransferActivity friends = Robolectric.buildActivity(TransferActivity.class, from(TransferActivity.class, "100.00")).setup().get();
		ListView list = friends.findViewById(R.id.listview);
		waitFor("the friends", () -> list.getCount() > 0);
		type(friends, R.id.et_name, "chen");
		TransferDetailsActivity pay = pick(friends, list, "陈默");
		// From the friend list the recipient is the contact's own user id, 10003.
		assertEquals("10003", pay.getIntent().getStringExtra("userId"));
		assertEquals("chenmo", pay.getIntent().getStringExtra("toYongHuMing"));

		// the role chooser for a contact: 陈默 is paid on his teacher account
		ChooseTransferRoleActivity roles = Robolectric.buildActivity(ChooseTransferRoleActivity.class,
				from(ChooseTransferRoleActivity.class, "100.00").putExtra("yongHuId", "10003")).setup().get();
		// The roles show up after the screen opens, so the test waits until the
		// linearlayout_jingjiren row is visible before reading it.
		waitFor("the roles", () -> roles.findViewById(R.id.linearlayout_jingjiren).getVisibility() == View.VISIBLE);
		assertEquals("陈默", text(roles, R.id.tv_name_teacher));
		assertEquals(View.GONE, roles.findViewById(R.id.linearlayout_jigou).getVisibility());
		tap(roles.findViewById(R.id.send_message_teacher));
		Intent next = shadowOf(roles).getNextStartedActivity();
		assertEquals(TransferDetailsActivity.class.getName(), next.getComponent().getClassName());
		// The same contact, given as yongHuId 10003, is paid on a different id, 50003, here, while
		// the user name and the amount pass through unchanged.
		assertEquals("50003", next.getStringExtra("userId"));
		assertEquals("chenmo", next.getStringExtra("toYongHuMing"));
		assertEquals("100.00", next.getStringExtra("keYongJinE"));
	}
}
