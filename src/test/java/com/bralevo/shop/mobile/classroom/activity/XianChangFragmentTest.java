/*
 * Covers the live rooms tab on home for the manager of organisation 20001, against the stub
 * backend. setUp builds HomeActivity from the intent the login returns, switches to the live tab
 * and waits for the room tabs, leaving home and the fragment in fields for the tests. One test
 * checks the tabs and the first room's cameras; the other picks a room in SelectRoomActivity and
 * hands its result back to home, where the fragment's pager moves to that room.
 */
package com.bralevo.shop.mobile.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.fragment.XianChangFragment;
import com.bralevo.shop.mobile.yd.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class XianChangFragmentTest {
	/**
	 * Kept for receiveResult and for starting SelectRoomActivity from home.
	 */
	private HomeActivity home;
	/**
	 * Found by tag after the tab click, so it is the fragment home actually shows.
	 */
	private XianChangFragment live;

	/** The manager of organisation 20001 opens the live rooms from home; waits for them. */
	@Before
	public void setUp() throws Exception {
		Screens.backend();
		// logInAndWait returns the intent that the login started, which is used to build home.
		home = Robolectric.buildActivity(HomeActivity.class, LoginActivityTest.logInAndWait("13800000001", "manager01"))
				.setup().get();
		home.findViewById(R.id.home_tab_xianchang).performClick();
		// Idled so the fragment transaction of the tab click has run before the fragment is looked
		// up.
		shadowOf(Looper.getMainLooper()).idle();
		live = (XianChangFragment) home.getSupportFragmentManager().findFragmentByTag("page" + HomeActivity.FLAG_XIANCHANG);
		final TabLayout tabs = live.getView().findViewById(R.id.xc_room_tablayout);
		waitFor("the rooms", () -> tabs.getTabCount() > 0);
	}

	private static String tabText(TabLayout tabs, int i) {
		// Each tab uses a custom view, so the name is read from its tv_tab and not from the tab's
		// own text.
		return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab)).getText().toString();
	}

	@Test
	public void listsTheOrganisationsRoomsAndTheFirstRoomsCameras() throws Exception {
		TabLayout tabs = live.getView().findViewById(R.id.xc_room_tablayout);
		assertEquals(3, tabs.getTabCount());
		assertEquals("舞蹈教室", tabText(tabs, 0));
		assertEquals("美术教室", tabText(tabs, 1));
		assertEquals("钢琴琴房二号间", tabText(tabs, 2));

		final TextView playing = live.getView().findViewById(R.id.camera_player_name);
		// The first room's cameras load after the rooms, so this waits for the player name.
		waitFor("the first room's cameras", () -> playing.getText().length() > 0);
		assertEquals("舞蹈教室前方", playing.getText().toString());
		RecyclerView cameras = live.getView().findViewById(R.id.camera_rv);
		assertEquals(2, cameras.getAdapter().getItemCount());
	}

	@Test
	public void theRoomPickedInSelectRoomIsShown() throws Exception {
		// The more button starts SelectRoomActivity for a result from home.
		live.getView().findViewById(R.id.xc_room_more).performClick();
		ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(SelectRoomActivity.class.getName(), asked.intent.getComponent().getClassName());

		SelectRoomActivity select = Robolectric.buildActivity(SelectRoomActivity.class, asked.intent).setup().get();
		final RecyclerView grid = select.findViewById(R.id.rv_camera);
		waitFor("the room grid", () -> grid.getAdapter().getItemCount() == 3);
		// Advances the main looper's clock by a second so posted work in the grid runs before view
		// holders are read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		TextView third = grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_room_name);
		// The text itself is shortened: 钢琴琴房二号间, seven characters, shows as its first five plus
		// "...".
		assertEquals("钢琴琴房二...", third.getText().toString());
		TextView second = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_room_name);
		second.performClick();
		assertTrue(select.isFinishing());
		// The result code is 1, not RESULT_OK, and home is given that same code below.
		assertEquals(1, shadowOf(select).getResultCode());
		Intent picked = shadowOf(select).getResultIntent();
		assertEquals(1, picked.getIntExtra("selectPosition", -1));

		// The result is given to home with the request recorded for the start, and home passes it
		// on to the fragment.
		shadowOf(home).receiveResult(asked.intent, 1, picked);
		ViewPager pages = live.getView().findViewById(R.id.xc_viewpager);
		// Position 1 of the result moves the pager to the second room, 美术教室.
		assertEquals(1, pages.getCurrentItem());
	}
}
