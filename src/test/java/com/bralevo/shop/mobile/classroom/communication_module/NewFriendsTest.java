/*
 * Tests the friend-request list in three ways: accepting from a row's button, deleting by swiping
 * a row open to reveal its menu, and accepting from the detail screen a row opens. requests() sets
 * up the backend, logs in and returns the screen only once its list has items, so every test
 * starts from a loaded list. row() finds a request by display name through the adapter's beans.
 * child() forces a layout so a position has an on-screen view, and withText() searches that view
 * for a visible label. Each test then checks the stored result through Backend.record.
 */
package com.bralevo.shop.mobile.classroom.communication_module;

import static com.bralevo.shop.mobile.classroom.Screens.tap;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.communication_module.activity.NewFriendDetailDataActivity;
import com.bralevo.shop.mobile.classroom.communication_module.activity.NewFriendsActivity;
import com.bralevo.shop.mobile.classroom.communication_module.bean.NewFriendsBean;
import com.bralevo.shop.mobile.yd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class NewFriendsTest {

	/** 陈默's friend requests, once listed. */
	private static NewFriendsActivity requests() throws Exception {
		// The backend and the session are set up before the activity is built, so its list loads
		// for this account.
		Screens.backend();
		Screens.logIn("13800000003", "teacher03");
		NewFriendsActivity screen = Robolectric.buildActivity(NewFriendsActivity.class).setup().get();
		ListView list = screen.findViewById(R.id.listView);
		waitFor("requests", () -> list.getCount() > 0);
		return screen;
	}

	/** The position of the request from this user, or -1. */
	private static int row(ListView list, String name) {
		for (int i = 0; i < list.getCount(); i++) {
			// Items are NewFriendsBean.DataBean; the first one whose display name matches wins,
			// and -1 comes back when none does.
			if (name.equals(((NewFriendsBean.DataBean) list.getItemAtPosition(i)).getXianShiMing())) {
				return i;
			}
		}
		return -1;
	}

	/** The laid-out row of this position. */
	private static View child(ListView list, int position) {
		// Measuring at 480x800 and laying out makes the list create child views for the rows that
		// fit. A list that is never laid out has no children to return.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		// Children are counted from the first visible position. For example, with position 2 and
		// first visible 0 this is child 2; a row below the 800-pixel window yields null.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** A view in the tree with this text. */
	private static View withText(View view, String text) {
		// isShown is true only when the view and every ancestor are visible, so a label inside a
		// closed swipe menu is skipped; the search is depth-first and returns the first match.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = withText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void agreeToARequest() throws Exception {
		ListView list = requests().findViewById(R.id.listView);
		int zhangLi = row(list, "张丽");
		View row = child(list, zhangLi);
		assertEquals("我是张一诺的妈妈", ((TextView) row.findViewById(R.id.tv_neiRong)).getText().toString());
		tap(row.findViewById(R.id.btn_jieshou));
		// The toast is the sign the accept finished. String.valueOf turns a missing toast (null)
		// into "null", so the check stays false instead of throwing.
		waitFor("accepted", () -> "已添加为好友".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		// The row is fetched again after a fresh layout so the check reads the redrawn accepted
		// state, not the view tapped before.
		TextView added = child(list, zhangLi).findViewById(R.id.tv_yitianjia);
		assertEquals(View.VISIBLE, added.getVisibility());
		assertEquals("已添加", added.getText().toString());
		// Acceptance stores a friendship record whose "a" field holds the sender's chat account.
		assertNotNull(Backend.record("chatFriends", "a", "p74003"));
	}

	@Test
	public void deleteARequestBySwipingItsRow() throws Exception {
		SwipeMenuListView list = requests().findViewById(R.id.listView);
		int before = list.getCount();
		View row = child(list, row(list, "刘伟"));
		// y is the middle of the row in list coordinates; the row is a direct child of the list,
		// so its top is already relative to it.
		float y = row.getTop() + row.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		// Down at x=400, move to 250 and up at 100 within 100 ms make a leftward swipe across the
		// row, which opens its swipe menu.
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 250, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, y, 0));
		// The delete label only passes withText's isShown check once the menu is open, so this tap
		// depends on the swipe above.
		tap(withText(row, "删除"));
		// The count drops by exactly one, and the deleted request's record is gone from the
		// backend.
		waitFor("deleted", () -> list.getCount() == before - 1);
		assertEquals(-1, row(list, "刘伟"));
		assertNull(Backend.record("chatFriendRequests", "id", "81003"));
	}

	@Test
	public void aRequestsDetailAcceptsIt() throws Exception {
		NewFriendsActivity screen = requests();
		ListView list = screen.findViewById(R.id.listView);
		// The click on the request's row makes the list screen start the detail activity, captured
		// by the shadow.
		shadowOf(list).performItemClick(row(list, "赵磊"));
		Intent toDetail = shadowOf(screen).getNextStartedActivity();
		NewFriendDetailDataActivity detail = Robolectric.buildActivity(NewFriendDetailDataActivity.class, toDetail).setup().get();
		assertEquals("赵磊", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
		assertEquals("chenmo,您好：我是赵欣怡的爸爸", ((TextView) detail.findViewById(R.id.add_content)).getText().toString());
		tap(detail.findViewById(R.id.btn_accept));
		// The detail screen reports acceptance through its result code, RESULT_OK, which is read
		// here while it is still open.
		waitFor("accepted", () -> shadowOf(detail).getResultCode() == NewFriendsActivity.RESULT_OK);
		assertEquals("已添加为好友", ShadowToast.getTextOfLatestToast());
		assertNotNull(Backend.record("chatFriends", "a", "p74007"));
	}
}
