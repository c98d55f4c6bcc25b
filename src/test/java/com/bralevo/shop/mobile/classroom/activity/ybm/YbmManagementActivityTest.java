/*
 * Exercises the pre-registration screens in Robolectric, logged in to the stub backend as the
 * organisation's manager. One test narrows the list with three popups (state and payment filter,
 * sort, course) and checks the row order after each step. Another opens one record's detail,
 * checks the dial intent and saves a follow-up that the history screen then lists. A third opens
 * the detail from yesterday's list. Loading is asynchronous, so results are polled with waitFor,
 * and each popup lookup has to come after the tap that opens that popup.
 */
package com.bralevo.shop.mobile.classroom.activity.ybm;

import static com.bralevo.shop.mobile.classroom.Screens.tap;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.domain.YbmStudent;
import com.bralevo.shop.mobile.yd.R;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Pre-registrations of organisation 20001 (seed "registrations", on the seeded "courses"), as its manager. */
@RunWith(RobolectricTestRunner.class)
public class YbmManagementActivityTest {

	/**
	 * Runs before every test: the backend is prepared first so that the log-in that follows has a
	 * server to answer it.
	 */
	@Before
	public void logIn() throws Exception {
		Screens.backend();
		Screens.logIn("13800000001", "manager01");
	}

	/**
	 * Takes the content view of the most recent PopupWindow recorded by the application's shadow,
	 * so a call made before the opening tap would return an earlier popup.
	 */
	private static View popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/** The names of the rows, group after group. */
	private static String names(ExpandableListAdapter rows) {
		// Flattens the children of every group in adapter order, leaving out group headers, so one
		// string comparison checks both which rows are present and their order.
		List<String> out = new ArrayList<>();
		for (int g = 0; g < rows.getGroupCount(); g++) {
			for (int c = 0; c < rows.getChildrenCount(g); c++) {
				// Every child is cast to YmdListBean; a child of another type throws
				// ClassCastException here.
				out.add(((YbmStudent.DataBean.YmdListBean) rows.getChild(g, c)).getName());
			}
		}
		// List.toString gives the "[a, b, c]" form that the expected strings use.
		return out.toString();
	}

	@Test
	public void listFilteredThenSortedThenByCourse() throws Exception {
		final YbmManagementActivity ybm = Robolectric.buildActivity(YbmManagementActivity.class).setup().get();
		final ExpandableListAdapter rows = ((PullToRefreshExpandableListView) ybm.findViewById(R.id.ybm_list))
				.getRefreshableView().getExpandableListAdapter();
		// The adapter fills asynchronously, so the test waits for a first group before reading the
		// rows.
		waitFor("the pre-registrations", () -> rows.getGroupCount() > 0);
		assertEquals("[黄蕾, 李强, 王芳, 马骏, 欧阳娜, 张丽, 刘伟, 杨敏]", names(rows));

		tap(ybm.findViewById(R.id.ybm_sx3_ll));
		GridView states = popup().findViewById(R.id.gv_state);
		// Picks the third state cell, at position 2. The view argument can be null because only
		// the position and id are used.
		states.performItemClick(null, 2, 2);
		tap(popup().findViewById(R.id.rb_pay_yes));
		tap(popup().findViewById(R.id.ybm_filter_sureBtn));
		// The filter reloads asynchronously, so the test polls for the three remaining rows
		// instead of asserting at once.
		waitFor("interested and paid", () -> "[王芳, 张丽, 刘伟]".equals(names(rows)));

		tap(ybm.findViewById(R.id.ybm_sx2_ll));
		tap(popup().findViewById(R.id.ybm_sort_rl3));
		waitFor("highest deposit first", () -> "[刘伟, 张丽, 王芳]".equals(names(rows)));

		tap(ybm.findViewById(R.id.ybm_sx1_ll));
		ListView courses = popup().findViewById(R.id.sort_subject_lv);
		assertEquals(5, courses.getAdapter().getCount());
		// The fourth of the five courses; after confirming, only one row is left.
		courses.performItemClick(null, 3, 3);
		tap(popup().findViewById(R.id.sub_sure_btn));
		waitFor("the course's pre-registrations", () -> "[刘伟]".equals(names(rows)));
		// A null convertView and parent make the adapter inflate a fresh row, so the label is read
		// from newly bound views.
		View row = rows.getChildView(0, 0, true, null, null);
		assertEquals("报读课程: 五年级奥数思维", ((TextView) row.findViewById(R.id.ybm_courseName_tv)).getText().toString());
	}

	@Test
	public void detailDialsTheParentAndSavesAFollowUp() throws Exception {
		// The "id" extra selects which pre-registration the detail screen loads.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), YbmDetailActivity.class).putExtra("id", "96008");
		final YbmDetailActivity detail = Robolectric.buildActivity(YbmDetailActivity.class, intent).setup().get();
		final TextView name = detail.findViewById(R.id.ybm_detail_name_tv);
		waitFor("the pre-registration", () -> name.getText().length() > 0);
		assertEquals("杨敏", name.getText().toString());
		assertEquals("杨睿", ((TextView) detail.findViewById(R.id.ybm_detail_stuName_tv)).getText().toString());
		assertEquals("六年级作文写作", ((TextView) detail.findViewById(R.id.ybm_detail_course_tv)).getText().toString());
		// The first state label is marked selected for the stored state before it is changed
		// below.
		assertTrue(detail.findViewById(R.id.detail_state1_tv).isSelected());

		tap(detail.findViewById(R.id.tv_contact));
		Dialog phone = ShadowDialog.getLatestDialog();
		assertEquals("13900074006", ((TextView) phone.findViewById(R.id.phone_tv)).getText().toString());
		tap(phone.findViewById(R.id.phone_yes_ll));
		// Robolectric records the started intent without launching a dialler, so the action and
		// tel: URI can be checked directly.
		Intent dial = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:13900074006", dial.getDataString());

		// Choosing the fourth state label leads to a stored state of 3 after saving, as the
		// assertion below expects.
		tap(detail.findViewById(R.id.detail_state4_tv));
		Screens.type(detail, R.id.detail_content_edt, "约好周日试听作文课");
		tap(detail.findViewById(R.id.save_history_tv));
		// stored returns null until a matching follow-up exists, which makes it usable as the
		// polling condition.
		waitFor("the follow-up", () -> Screens.stored("followUps", "content", "约好周日试听作文课") != null);
		assertEquals("96008", Screens.stored("followUps", "content", "约好周日试听作文课").get("registrationId").getAsString());
		assertEquals(3, Screens.stored("registrations", "id", "96008").get("state").getAsInt());
		// the history lists it
		HistoryRecordActivity history = Screens.open(detail, detail.findViewById(R.id.history_tv), HistoryRecordActivity.class);
		ListView records = history.findViewById(R.id.history_lv);
		// Exactly one record is expected: the follow-up saved just above.
		waitFor("the history", () -> records.getAdapter().getCount() == 1);
		assertEquals("约好周日试听作文课", ((TextView) records.getAdapter().getView(0, null, records)
				.findViewById(R.id.recode_tv)).getText().toString());
	}

	@Test
	public void yesterdaysPreRegistrationsOpenTheirDetail() throws Exception {
		final YesterdayYbmActivity yesterday = Robolectric.buildActivity(YesterdayYbmActivity.class).setup().get();
		final ListView list = yesterday.findViewById(R.id.yesterday_lv);
		waitFor("yesterday's pre-registrations", () -> list.getAdapter().getCount() == 2);
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("李强", ((TextView) first.findViewById(R.id.yesterday_name_tv)).getText().toString());
		assertEquals("小学英语自然拼读", ((TextView) first.findViewById(R.id.yesterday_course_tv)).getText().toString());
		// Only the time-of-day suffix is compared, so the check does not depend on the date part
		// of the label.
		assertTrue(((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.yesterday_time_tv)).getText().toString().endsWith("10:20"));
		// Tapping the second row must start the detail with that row's id as the "id" extra.
		list.performItemClick(null, 1, 1);
		assertEquals("96001", shadowOf(yesterday).getNextStartedActivity().getStringExtra("id"));
	}
}
