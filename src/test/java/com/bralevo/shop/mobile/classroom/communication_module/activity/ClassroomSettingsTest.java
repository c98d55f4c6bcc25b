/*
 * Changes classroom 20001's settings as its manager and checks both the stored backend record and
 * the screens that show it. Each test reads the record through classroom(), so assertions follow
 * stored values rather than what the screen alone shows. The feature test adds a tag and reopens
 * the homepage. The limits test edits two numbers in child screens and the hours in a two-wheel
 * picker dialog, then reopens the limits screen to confirm they were stored. The address test
 * picks a place from the map search and checks the new latitude and the selected homepage. drag()
 * and change() turn gestures and child-screen round trips into single calls.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import static com.bralevo.shop.mobile.classroom.Screens.type;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static com.bralevo.shop.mobile.classroom.communication_module.activity.ClassroomHomepageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.communication_module.view.PickerView;
import com.bralevo.shop.mobile.yd.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Backend;

/** The manager changes the classroom's features, limits and address; the homepages show the change. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomSettingsTest {

	@Before
	public void setUp() throws Exception {
		Screens.backend();
		Screens.logIn("13800000001", "manager01");
	}

	private static JSONObject classroom() throws Exception {
		// A new parse on each call, so a waitFor condition sees the record as it is at that
		// moment.
		return new JSONObject(Backend.record("classroomHomepages", "keTangId", "20001"));
	}

	private static Intent homepage() {
		// The same extras open both homepage activities in these tests.
		return new Intent().putExtra("keTangId", "20001").putExtra("touXiangUrl", "");
	}

	@Test
	public void addedFeatureShowsOnTheClassroomHomepage() throws Exception {
		// The current features are kept so the expected value can be built from them.
		String before = classroom().getString("keTangJiaoXueTeSe");
		// The extras set up the tag editor: a title, a hint, the current tags, at most 5 tags, and
		// type 3.
		KeTangTeSeActivity tese = Robolectric.buildActivity(KeTangTeSeActivity.class, new Intent()
				.putExtra("titleName", "教学特色").putExtra("tiShi", "最多5个标签").putExtra("tagStr", before)
				.putExtra("maxCount", 5).putExtra("type", 3)).setup().get();
		// The typed tag is added to the list by btn_add, and only tv_action saves the list.
		type(tese, R.id.et_tag, "课后辅导");
		Screens.tap(tese.findViewById(R.id.btn_add));
		Screens.tap(tese.findViewById(R.id.tv_action));
		// The new tag is appended after a comma; for example, stored "A,B" becomes "A,B,课后辅导".
		waitFor("the saved features", () -> classroom().getString("keTangJiaoXueTeSe").equals(before + ",课后辅导"));

		final KeTangZhuYeActivity page = Robolectric.buildActivity(KeTangZhuYeActivity.class, homepage()).setup().get();
		final ViewGroup tags = page.findViewById(R.id.flowLayout_jiaoshi_tese);
		// One tag per comma-separated item plus the new one, which is drawn last.
		waitFor("the features", () -> tags.getChildCount() == before.split(",").length + 1);
		assertEquals("课后辅导", ((TextView) tags.getChildAt(tags.getChildCount() - 1).findViewById(R.id.textView1)).getText().toString());
	}

	/** Drags the picker by whole rows (a row is a fifth of its height): up picks later items. */
	private static void drag(PickerView picker, int rows) {
		// A row is a fifth of the picker's height; Math.max keeps it nonzero before layout. Worked
		// example: at height 250 a row is 50, so rows=2 moves y from 100 to 0 and rows=-2 moves it
		// to 200.
		float row = Math.max(1, picker.getHeight()) / 5f, y = 100;
		long t = SystemClock.uptimeMillis();
		// All three events share one timestamp, and the move and the up end at the same y, so the
		// picker sees one drag of whole rows.
		picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
		picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y - rows * row, 0));
		picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y - rows * row, 0));
	}

	/** Opens the child screen from the row, types the number, saves, and hands its result back. */
	private static void change(XianZhiJiaoShiActivity limits, int row, Class<? extends Activity> type, int field, String value) throws Exception {
		// Screens.open taps the row and returns the child activity it started.
		final Activity child = Screens.open(limits, limits.findViewById(row), type);
		type(child, field, value);
		Screens.tap(child.findViewById(R.id.tv_action));
		// The child finishes once its save is done, so isFinishing marks the stored value.
		waitFor("the saved value", child::isFinishing);
		// receiveResult delivers the child's result code and data to the limits screen's
		// onActivityResult, matched through the intent that started the child.
		shadowOf(limits).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	@Test
	public void changedLimitsAreStoredAndShown() throws Exception {
		final XianZhiJiaoShiActivity limits = Robolectric.buildActivity(XianZhiJiaoShiActivity.class).setup().get();
		// The fee label is the sign the limits loaded; the other two labels are then read
		// directly.
		waitFor("the limits", () -> text(limits, R.id.xzjs_changdi_fuwufei).equals("50元/课时"));
		assertEquals("12人", text(limits, R.id.xzjs_room_rongliang));
		assertEquals("08:00-12:00", text(limits, R.id.xzjs_xianzhi_shijian));

		change(limits, R.id.xzjs_ll_changdi_fuwufei, KeTangFuWuFeiActivity.class, R.id.et_fuwufei, "80");
		// The label changes as soon as the result is delivered, with no wait.
		assertEquals("80元/课时", text(limits, R.id.xzjs_changdi_fuwufei));
		change(limits, R.id.xzjs_ll_room_rongliang, KeTangRongNaRenShuActivity.class, R.id.et_renshu, "16");
		assertEquals("16人", text(limits, R.id.xzjs_room_rongliang));

		// weekday hours: from one hour later to one hour earlier
		Screens.tap(limits.findViewById(R.id.xzjs_ll_xianzhi_shijian));
		Dialog hours = ShadowDialog.getLatestDialog();
		// The first wheel is dragged up two rows and the second down two; the label goes from
		// 08:00-12:00 to 09:00-11:00.
		drag((PickerView) hours.findViewById(R.id.base_pop_one_pickerview), 2);
		drag((PickerView) hours.findViewById(R.id.base_pop_two_pickerview), -2);
		Screens.tap(hours.findViewById(R.id.base_pop_one_pview_ok));
		// The label updates at once, while the backend save is awaited through the start hour
		// before the whole record is read.
		assertEquals("09:00-11:00", text(limits, R.id.xzjs_xianzhi_shijian));
		waitFor("the saved hours", () -> classroom().getString("gXianZhiShiJianQi").equals("09:00"));
		JSONObject saved = classroom();
		assertEquals(80, saved.getInt("changDiFuWuFei"));
		assertEquals(16, saved.getInt("rongNaRenShu"));
		assertEquals("11:00", saved.getString("gXianZhiShiJianZhi"));

		// A new limits screen loads from the backend, so matching labels prove the three changes
		// were stored and not only shown.
		final XianZhiJiaoShiActivity again = Robolectric.buildActivity(XianZhiJiaoShiActivity.class).setup().get();
		waitFor("the stored limits", () -> text(again, R.id.xzjs_changdi_fuwufei).equals("80元/课时"));
		assertEquals("16人", text(again, R.id.xzjs_room_rongliang));
		assertEquals("09:00-11:00", text(again, R.id.xzjs_xianzhi_shijian));
	}

	@Test
	public void addressFoundOnTheMapShowsOnTheHomepage() throws Exception {
		// The screen gets the stored address and coordinates as extras; the longitude extra takes
		// jingDu and the latitude extra takes weiDu.
		JSONObject k = classroom();
		final XiuGaiChangDiAddressActivity address = Robolectric.buildActivity(XiuGaiChangDiAddressActivity.class, new Intent()
				.putExtra("address", k.getString("keTangDiZhi")).putExtra("keTangDiZhiJingDu", k.getDouble("jingDu"))
				.putExtra("keTangDiZhiWeiDu", k.getDouble("weiDu"))).setup().get();
		// A non-null pvOptions marks the region picker as ready.
		waitFor("the regions", () -> address.pvOptions != null);
		assertEquals("山东省青岛市崂山区海口路66号2楼", text(address, R.id.xgcddz_quyu));

		// where the device is, then a place of that city
		Screens.tap(address.findViewById(R.id.xgcddz_dingwei));
		// The locate button fills the address field with the device's address, which the test
		// awaits.
		waitFor("the device's address", () -> text(address, R.id.xgcddz_address).equals("山东省青岛市崂山区海口路66号"));
		// Searching the typed place name shows the results in a popup window on the application.
		type(address, R.id.xgcddz_address, "少年宫");
		Screens.tap(address.findViewById(R.id.xgcddz_search));
		waitFor("the places found", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
		PopupWindow found = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView places = found.getContentView().findViewById(R.id.clv_address);
		assertEquals(1, places.getAdapter().getCount());
		// Clicking a row view built fresh from the adapter triggers its click handler, which fills
		// the address field with the found place.
		places.getAdapter().getView(0, null, places).performClick();
		assertEquals("山东省青岛市崂山区香港东路195号", text(address, R.id.xgcddz_address));
		// The top-bar action saves the address and finishes the screen.
		Screens.tap(address.findViewById(R.id.ll_dizhi_Top_Event));
		waitFor("the saved address", address::isFinishing);
		// The stored latitude now matches the place found, within 1e-9.
		assertEquals(36.103, classroom().getDouble("weiDu"), 1e-9);

		// The selected homepage is built after a device location is set and shows the new address
		// from the backend.
		Screens.locateDevice();
		final JingXuanKeTangZhuYeActivity page = Robolectric.buildActivity(JingXuanKeTangZhuYeActivity.class, homepage()).setup().get();
		waitFor("the homepage", () -> "山东省青岛市崂山区香港东路195号".equals(text(page, R.id.tv_ketang_dizhi)));
	}
}
