/*
 * Tests the customer list of organisation 20001 as its manager. It covers the list's letter
 * headings and order, a customer's detail with one tab per agent, and the heat map of customers
 * per district. logIn opens KehuActivity and waits for its first page of 10 customers. The tests
 * read rows through the adapter the list's header wraps, and use the list's own positions when
 * clicking.
 */
package com.bralevo.shop.mobile.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.open;
import static com.bralevo.shop.mobile.classroom.Screens.shown;
import static com.bralevo.shop.mobile.classroom.Screens.tap;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.domain.Kehu;
import com.bralevo.shop.mobile.yd.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The customers of organisation 20001 (seed "customers"), as its manager. */
@RunWith(RobolectricTestRunner.class)
public class KehuActivityTest {
	private KehuActivity customers;
	private ListView list;

	@Before
	public void logIn() throws Exception {
		Screens.backend();
		Screens.logIn("13800000001", "manager01");
		customers = Robolectric.buildActivity(KehuActivity.class).setup().get();
		list = customers.findViewById(R.id.kehu_lv);
		// The first page holds 10 customers, fewer than the 11 the heat map counts, so the wait
		// stops on the first answer.
		waitFor("the first page of customers", () -> rows().getCount() == 10);
	}

	private ListAdapter rows() {
		// The list has a header, so its adapter is always a HeaderViewListAdapter; the wrapped one
		// indexes customers from 0.
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	/** The text of the view, or null while there is none. */
	private static String text(View root, int id) {
		TextView view = root.findViewById(id);
		// Returns null instead of throwing while the view is absent, so it can be polled in
		// waitFor before the data arrives.
		return view == null ? null : view.getText().toString();
	}

	@Test
	public void customersByLetterOpenTheirDetailWithOneTabPerAgent() throws Exception {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < rows().getCount(); i++) {
			names.add(((Kehu.DataBean) rows().getItem(i)).getName());
		}
		// Customers are ordered by the letter of their names' pinyin, from 陈 under C to 赵 under Z.
		assertEquals("[陈静, 黄蕾, 李强, 刘伟, 欧阳娜, 孙燕, 王芳, 杨敏, 张丽, 赵磊]", names.toString());
		View first = rows().getView(0, null, list);
		assertEquals("C", text(first, R.id.kehu_catalog_tv));
		assertEquals("13900074005", text(first, R.id.kehu_phone_tv));

		// ListView positions count the header, so the customer's adapter index is shifted by one
		// for performItemClick.
		list.performItemClick(null, names.indexOf("王芳") + 1, 0);
		Intent next = shadowOf(customers).getNextStartedActivity();
		assertEquals("74001", next.getStringExtra("id"));
		final KehuDetailActivity detail = Robolectric.buildActivity(KehuDetailActivity.class, next).setup().get();
		waitFor("the customer's detail", () -> "王芳".equals(text(detail.getWindow().getDecorView(), R.id.jiazhang_name_tv)));
		View page = detail.getWindow().getDecorView();
		assertEquals("小学", text(page, R.id.haizi_xueduan_tv));
		assertEquals("山东省青岛市崂山区海口路88号", text(page, R.id.kehu_address_tv));
		assertEquals("王小米妈妈", text(page, R.id.beizhu_tv));
		assertNotNull(shown(page, "约好周六带孩子试听数学课"));

		// The tab's text view is found by the agent's name; its parent is the tab itself, which
		// takes the tap.
		tap((View) shown(detail.findViewById(R.id.sync_tablayout), "陈默").getParent());
		// Fragment 1 is the page for the second agent's tab, with that agent's own remark and
		// notes.
		Fragment second = detail.getSupportFragmentManager().getFragments().get(1);
		assertEquals("老客户", text(second.getView(), R.id.beizhu_tv));
		assertNotNull(shown(second.getView(), "续报了美术课"));
	}

	@Test
	public void heatMapCountsTheCustomersOfEachDistrict() throws Exception {
		final RelifenbuActivity heat = open(customers, customers.findViewById(R.id.title_add), RelifenbuActivity.class);
		final TextView total = heat.findViewById(R.id.relifenbu_total_tv);
		waitFor("the distribution", () -> total.getText().length() > 0);
		// The summary counts all 11 customers of the seed across 4 districts, not only the 10
		// shown on the first page.
		assertEquals("共11位客户，分布在4个区域", total.getText().toString());
		ListView areas = heat.findViewById(R.id.relifenbu_lv);
		View top = areas.getAdapter().getView(0, null, areas);
		assertEquals("崂山区", text(top, R.id.relifenbu_area_tv));
		// The first district row is 崂山区 with 5 customers.
		assertEquals("5人", text(top, R.id.relifenbu_count_tv));
	}
}
