/*
 * Checks that a teacher who adds a bank card from the card chooser sees the chooser's list grow by
 * one and gets the card stored with the bank picked in the bank dialog. The count is taken once
 * the adapter exists, so the growth is measured against the loaded list.
 */
package com.bralevo.shop.mobile.classroom.activity.my;

import static com.bralevo.shop.mobile.classroom.Screens.open;
import static com.bralevo.shop.mobile.classroom.Screens.stored;
import static com.bralevo.shop.mobile.classroom.Screens.tap;
import static com.bralevo.shop.mobile.classroom.Screens.type;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.yd.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChooseBankCardActivityTest {

	@Before
	public void setUp() {
		Screens.backend();
	}

	@Test
	public void aCardAddedWithItsBankShowsInTheList() throws Exception {
		Screens.logIn("13800000003", "teacher03");
		ChooseBankCardActivity choose = Robolectric.buildActivity(ChooseBankCardActivity.class).setup().get();
		ListView list = choose.findViewById(R.id.bank_card_lst);
		waitFor("the cards", () -> list.getAdapter() != null);
		int before = list.getCount();

		AddBankCardActivity add = open(choose, choose.findViewById(R.id.iv_new_contact), AddBankCardActivity.class);
		type(add, R.id.add_card_name_edt, "陈默");
		type(add, R.id.add_card_id_edt, "6217001234567893456");
		tap(add.findViewById(R.id.choose_card_type_rlt));
		Dialog banks = ShadowDialog.getLatestDialog();
		// The button in the bank dialog takes the current choice, which the card screen then
		// shows.
		tap(banks.findViewById(R.id.title_bar_btn_search));
		assertEquals("中国银行", ((TextView) add.findViewById(R.id.add_card_type_text)).getText().toString());
		tap(add.findViewById(R.id.add_card_checkbox));
		tap(add.findViewById(R.id.add_card_btn));
		// The card screen finishing marks a successful add; the chooser's list is checked
		// separately after that.
		waitFor("the card added", add::isFinishing);

		// the screen hears the card was added and loads its list again
		waitFor("the list again", () -> list.getCount() == before + 1);
		// The backend record is found by the card number typed above.
		assertEquals("中国银行", stored("bankCards", "yinHangKaHao", "6217001234567893456").get("yinHangMingCheng").getAsString());
	}
}
