/*
 * Checks PingjiaActivity's comment pages for a logged-in manager, running against the stub backend
 * that Screens prepares. Each comment page is a fragment nested inside tab fragments. The helpers
 * find the shown view of a fragment class by searching the fragment tree, then count its list
 * rows, read its labels or pick a row by its comment text. The tests tap tabs and use waitFor to
 * poll until the expected row counts appear. This works because each grade page fetches its
 * comments only the first time it is shown. setUp must run its steps in order: backend first, then
 * login and HomeActivity, and only then PingjiaActivity.
 */
package com.bralevo.shop.mobile.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.tap;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.fragment.*;
import com.bralevo.shop.mobile.classroom.widget.mylistview.XListView;
import com.bralevo.shop.mobile.yd.R;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import stubs.server.Backend;

/** 评价 of classroom/organisation 20001 as its manager: service comments (teacher, classroom) and organisation comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PingjiaActivityTest {
	/**
	 * The activity under test, built anew in each setUp after the manager's login.
	 */
	private PingjiaActivity screen;

	@Before
	public void setUp() throws Exception {
		// Runs before anything is built, so the login below and the screens built after it all
		// work against the backend Screens sets up.
		Screens.backend();
		// HomeActivity keeps the manager's classroom in the USER preferences
		Robolectric.buildActivity(HomeActivity.class, LoginActivityTest.logInAndWait("13800000001", "manager01")).setup();
		// Built only after HomeActivity has run, because the screen relies on the classroom that
		// HomeActivity stored.
		screen = Robolectric.buildActivity(PingjiaActivity.class).setup().get();
	}

	private View page(Class<? extends Fragment> kind) {
		// Starts the search from the activity's top-level fragments.
		return page(kind, screen.getSupportFragmentManager().getFragments());
	}

	/** A shown page of this kind among these fragments or the pages nested in them. */
	private static View page(Class<? extends Fragment> kind, java.util.List<Fragment> fragments) {
		// Depth-first search: a fragment is matched before its children, and the first match in
		// list order wins.
		for (Fragment f : fragments) {
			// A fragment without a view is skipped together with all the fragments nested in it,
			// because `continue` also skips the nested search.
			if (f.getView() == null) {
				continue;
			}
			if (kind.isInstance(f)) {
				return f.getView();
			}
			View nested = page(kind, f.getChildFragmentManager().getFragments());
			if (nested != null) {
				return nested;
			}
		}
		// Returns null when no shown fragment matches. rows() turns this into -1, while text() and
		// row() would throw a NullPointerException.
		return null;
	}

	private String text(Class<? extends Fragment> kind, int id) {
		// The view with this id must be a TextView on a shown page of this kind, or the call
		// throws.
		return ((TextView) page(kind).findViewById(id)).getText().toString();
	}

	/** The rows a comment page shows (-1 before the page is made). */
	private int rows(Class<? extends Fragment> kind) {
		View p = page(kind);
		// -1 means the page or its list doesn't exist yet, and 0 means the page exists but the
		// list is empty. openTab's check accepts both.
		XListView list = p == null ? null : p.findViewById(R.id.comment_all_lst);
		// The header and footer views are left out of the count. For example, with one header and
		// one footer, a count of 12 gives 10 comments.
		return list == null ? -1 : list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The shown row of a comment page with this comment. */
	private View row(Class<? extends Fragment> kind, String content) {
		// Only the list's laid-out child views are searched, so a comment scrolled off screen
		// gives null.
		ViewGroup list = page(kind).findViewById(R.id.comment_all_lst);
		for (int i = 0; i < list.getChildCount(); i++) {
			// Header and footer children have no comment_content view, so the null check skips
			// them.
			TextView t = list.getChildAt(i).findViewById(R.id.comment_content);
			if (t != null && content.equals(t.getText().toString())) {
				return list.getChildAt(i);
			}
		}
		return null;
	}

	private void checkCounts(Class<? extends Fragment> tabs, String... labels) {
		// The teacher and classroom tab pages use the fw_ label ids, and every other tabs page
		// uses the jg_ ids. Both sets are ordered all, good, medium, bad.
		int[] ids = tabs == FragmentCommenLaoshi.class || tabs == FragmentCommenketang.class
				? new int[]{R.id.fw_qb_tv, R.id.fw_hp_tv, R.id.fw_zp_tv, R.id.fw_cp_tv}
				: new int[]{R.id.jg_qb_tv, R.id.jg_hp_tv, R.id.jg_zp_tv, R.id.jg_cp_tv};
		for (int i = 0; i < ids.length; i++) {
			// labels needs at least four entries, one for each id, or this line throws
			// ArrayIndexOutOfBoundsException.
			assertEquals(labels[i], text(tabs, ids[i]));
		}
	}

	/** Taps a tab of the tabs page: its comment page asks for its comments when it first shows. */
	private void openTab(Class<? extends Fragment> tabs, int tab, Class<? extends Fragment> kind, int shown) throws Exception {
		// This precondition proves the page is lazy: its list must still be missing or empty
		// before the tab is tapped.
		assertTrue(kind.getSimpleName() + " loaded before it showed", rows(kind) <= 0);
		tap(page(tabs).findViewById(tab));
		// shown is the number of rows the grade's count label promises.
		waitFor(kind.getSimpleName(), () -> rows(kind) == shown);
	}

	@Test
	public void serviceCommentsOfTeachersAndOfTheClassroomByGradeAndPaged() throws Exception {
		// The teachers' page is open from the start. It shows the first page of 10 comments out of
		// the 12 in its total.
		waitFor("the teachers' comments", () -> rows(FragmentCommenQuanbu1.class) == 10);
		checkCounts(FragmentCommenLaoshi.class, "全部(12)", "好评(8)", "中评(2)", "差评(2)");
		assertEquals("3.7", text(FragmentCommenFuwu.class, R.id.fuwu_pingfen_tv));
		assertEquals("8人评价", text(FragmentCommenFuwu.class, R.id.renshu_tv));

		// "查看更多" brings the second page
		XListView all = page(FragmentCommenQuanbu1.class).findViewById(R.id.comment_all_lst);
		// For the last adapter position, getView gives the list's footer, and the footer's first
		// child is the label that loads more.
		TextView more = (TextView) ((ViewGroup) all.getAdapter().getView(all.getCount() - 1, null, all)).getChildAt(0);
		assertEquals("查看更多", more.getText().toString());
		tap(more);
		// The 10 rows already shown plus the 2 left on the second page give 12.
		waitFor("the second page", () -> rows(FragmentCommenQuanbu1.class) == 12);
		// With all 12 comments shown, the footer hides its label.
		assertEquals(View.GONE, more.getVisibility());

		// Each grade tab's rows must match its count label: 8 good, 2 medium and 2 bad.
		openTab(FragmentCommenLaoshi.class, R.id.fw_hp_ll, FragmentCommenQuanbu2.class, 8);
		openTab(FragmentCommenLaoshi.class, R.id.fw_zp_ll, FragmentCommenQuanbu3.class, 2);
		openTab(FragmentCommenLaoshi.class, R.id.fw_cp_ll, FragmentCommenQuanbu4.class, 2);
		assertTrue(row(FragmentCommenQuanbu4.class, "上课迟到了十分钟，希望以后注意。") != null);

		// Switches the service page from teachers to the classroom, whose first page then loads.
		tap(page(FragmentCommenFuwu.class).findViewById(R.id.fuwu_ketang_ll));
		waitFor("the classroom's comments", () -> rows(FragmentCommenQuanbu5.class) == 5);
		checkCounts(FragmentCommenketang.class, "全部(5)", "好评(2)", "中评(2)", "差评(1)");
		openTab(FragmentCommenketang.class, R.id.fw_hp_ll, FragmentCommenQuanbu6.class, 2);
		openTab(FragmentCommenketang.class, R.id.fw_zp_ll, FragmentCommenQuanbu7.class, 2);
		openTab(FragmentCommenketang.class, R.id.fw_cp_ll, FragmentCommenQuanbu8.class, 1);
		assertTrue(row(FragmentCommenQuanbu8.class, "空调有点冷，孩子上完课着凉了。") != null);
	}

	@Test
	public void organisationCommentsByGradeAndThoseWithPhotos() throws Exception {
		// Switches to the organisation's comments. The indicator under that tab becomes visible.
		tap(screen.findViewById(R.id.pingjia_tv2));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.pingjia_view2).getVisibility());
		waitFor("the organisation's comments", () -> rows(FragmentCommenQuanbu9.class) == 7);
		checkCounts(FragmentCommenjigouLaoshi.class, "全部(7)", "好评(4)", "中评(2)", "差评(1)");
		openTab(FragmentCommenjigouLaoshi.class, R.id.jg_hp_ll, FragmentCommenQuanbu10.class, 4);
		openTab(FragmentCommenjigouLaoshi.class, R.id.jg_zp_ll, FragmentCommenQuanbu11.class, 2);
		openTab(FragmentCommenjigouLaoshi.class, R.id.jg_cp_ll, FragmentCommenQuanbu12.class, 1);

		// Moves to the comments that carry photos. This page has its own four grade tabs and
		// counts.
		tap(page(FragmentCommenJigou.class).findViewById(R.id.jg_daitupinglu_ll));
		waitFor("the comments with photos", () -> rows(FragmentCommenQuanbu13.class) == 4);
		checkCounts(FragmentCommenjigouketang.class, "全部(4)", "好评(2)", "中评(1)", "差评(1)");
		openTab(FragmentCommenjigouketang.class, R.id.jg_hp_ll, FragmentCommenQuanbu14.class, 2);
		openTab(FragmentCommenjigouketang.class, R.id.jg_zp_ll, FragmentCommenQuanbu15.class, 1);
		openTab(FragmentCommenjigouketang.class, R.id.jg_cp_ll, FragmentCommenQuanbu16.class, 1);

		// the bad comment's photo opens in the viewer
		waitFor("the row", () -> row(FragmentCommenQuanbu16.class, "调课太频繁，家长很难安排时间。") != null);
		GridView photos = row(FragmentCommenQuanbu16.class, "调课太频繁，家长很难安排时间。").findViewById(R.id.pic_gv);
		// The photo grid fills after the row does, and this comment has exactly one photo.
		waitFor("the photo", () -> photos.getChildCount() == 1);
		photos.performItemClick(photos.getChildAt(0), 0, 0);
		// The viewer intent must carry the single photo's address in a list under image_urls.
		Intent viewer = shadowOf(screen).getNextStartedActivity();
		assertEquals(ImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals(new ArrayList<>(Arrays.asList("http://images.platform.example/comments/o307-1.png")),
				viewer.getStringArrayListExtra("image_urls"));
	}

	@Test
	public void theOrganisationsReplyIsStoredAndShowsUnderTheComment() throws Exception {
		// This is the comment the backend stores with id o301, which the last check reads.
		final String comment = "老师都挺好，就是周末的课不好约。";
		tap(screen.findViewById(R.id.pingjia_tv2));
		waitFor("the comment", () -> row(FragmentCommenQuanbu9.class, comment) != null);
		// The reply link of this row opens an input dialog, which ShadowDialog returns as the
		// latest dialog.
		tap(row(FragmentCommenQuanbu9.class, comment).findViewById(R.id.pinglun_tv));
		Dialog input = ShadowDialog.getLatestDialog();
		((TextView) input.findViewById(R.id.et_comment)).setText("周末班下月开课，欢迎预约。");
		tap(input.findViewById(R.id.btn_send));

		// The reply appears as one line under the comment, made of the organisation's name, a
		// colon and the text.
		waitFor("the reply", () -> {
			ViewGroup replies = row(FragmentCommenQuanbu9.class, comment).findViewById(R.id.zhuiping_ll);
			return replies.getChildCount() == 1 && "青禾教育艺术培训中心: 周末班下月开课，欢迎预约。"
					.equals(((TextView) replies.getChildAt(0)).getText().toString());
		});
		// The reply must also be saved by the backend, as the first entry in the replies array of
		// comment o301.
		assertEquals("周末班下月开课，欢迎预约。", new JsonParser().parse(Backend.record("comments", "id", "o301"))
				.getAsJsonObject().getAsJsonArray("replies").get(0).getAsJsonObject().get("replyContent").getAsString());
	}
}
