/*
 * Opens the two classroom homepages as the manager of classroom 20001 and checks what they show
 * from the stubbed backend and which screens they open. The selected homepage test follows its
 * teacher, classroom, teacher-list and course-list links through Screens.open. The classroom
 * homepage test compares the feature tags with the stored record and checks the intent that opens
 * the album. The static text() helper is also used by the other tests in this package.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.yd.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Backend;

/** The classroom's two homepages, opened by the classroom manager, and the pages they open. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomHomepageTest {
	/**
	 * The classroom's full name in the header; both tests treat its appearance as the sign that
	 * the homepage data arrived.
	 */
	private static final String NAME = "青禾教育海口路教学点";

	@Before
	public void setUp() throws Exception {
		Screens.backend();
		Screens.logIn("13800000001", "manager01");
	}

	static String text(Activity screen, int id) {
		// The id must name a TextView in that screen, or the cast fails.
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void selectedHomepageShowsTheClassroomAndOpensItsPages() throws Exception {
		Screens.locateDevice();
		final JingXuanKeTangZhuYeActivity page = Robolectric.buildActivity(JingXuanKeTangZhuYeActivity.class,
				new Intent().putExtra("keTangId", "20001").putExtra("touXiangUrl", "")).setup().get();
		waitFor("the homepage", () -> NAME.equals(text(page, R.id.tv_ketang_quancheng)));
		// the recommended teacher first, the vouchers and the first courses
		assertEquals("周宁", text(page, R.id.mingshi_name1));
		assertEquals("陈默", text(page, R.id.mingshi_name2));
		// The second teacher's block opens that teacher's profile, which loads its own data; hence
		// the wait on its subject line.
		final TeacherZiLiaoActivity chen = Screens.open(page, page.findViewById(R.id.mingshi_ll2), TeacherZiLiaoActivity.class);
		waitFor("陈默's profile", () -> "小学三年级科学".equals(text(chen, R.id.text_xueduan_nianji_kemu)));
		// The third teacher slot stays hidden because only two teachers are shown.
		assertEquals(View.GONE, page.findViewById(R.id.mingshi_ll3).getVisibility());
		// The voucher row has two entries, and the second one's description is checked.
		assertEquals(2, ((ViewGroup) page.findViewById(R.id.ll_youhuijuan)).getChildCount());
		assertEquals("满300减", ((TextView) ((ViewGroup) page.findViewById(R.id.ll_youhuijuan)).getChildAt(1)
				.findViewById(R.id.item_jingxuan_quan_miaosu)).getText().toString());
		assertEquals("初二数学提高班", text(page, R.id.mianshouke_name1));
		assertEquals("少儿美术启蒙", text(page, R.id.mianshouke_name2));

		// The classroom header is set without any wait, so the classroom homepage takes its title
		// from the data it is opened with.
		KeTangZhuYeActivity classroom = Screens.open(page, page.findViewById(R.id.ll_ketang_quancheng), KeTangZhuYeActivity.class);
		assertEquals(NAME, text(classroom, R.id.title_textView));
		final LaoShiGuanLiActivity teachers = Screens.open(page, page.findViewById(R.id.more_laoshi_tv), LaoShiGuanLiActivity.class);
		final ListView teacherList = teachers.findViewById(R.id.laoshi_lv);
		// The full lists are longer than the homepage's preview: two teachers and four courses.
		waitFor("the teachers", () -> teacherList.getAdapter().getCount() == 2);
		final KechengActivity courses = Screens.open(page, page.findViewById(R.id.more_mianshouke_tv), KechengActivity.class);
		final ListView courseList = courses.findViewById(R.id.kecheng_lv);
		waitFor("all the courses", () -> courseList.getAdapter().getCount() == 4);
	}

	@Test
	public void classroomHomepageShowsFeaturesBadgesCommentsAndOpensTheAlbum() throws Exception {
		// the page is of the classroom it is opened for, not of the user's own
		RuntimeEnvironment.getApplication().getSharedPreferences("USER", Context.MODE_PRIVATE).edit()
				.putString("keTangId", "20002").commit();
		final KeTangZhuYeActivity page = Robolectric.buildActivity(KeTangZhuYeActivity.class, new Intent()
				.putExtra("keTangId", "20001").putExtra("name", NAME).putExtra("type", 1)).setup().get();
		waitFor("the homepage", () -> NAME.equals(text(page, R.id.tv_ketang_quancheng)));
		// The expected tags come from the stored comma-separated features, one tag per item, so
		// the test follows the record rather than fixed labels.
		String[] features = new JSONObject(Backend.record("classroomHomepages", "keTangId", "20001"))
				.getString("keTangJiaoXueTeSe").split(",");
		ViewGroup tags = page.findViewById(R.id.flowLayout_jiaoshi_tese);
		assertEquals(features.length, tags.getChildCount());
		assertEquals(features[0], ((TextView) tags.getChildAt(0).findViewById(R.id.textView1)).getText().toString());
		assertEquals(View.VISIBLE, page.findViewById(R.id.ll_wifi_biaozhi).getVisibility());
		// The count label and the comment list agree at five.
		assertEquals("5条评价", text(page, R.id.tv_pingjia_shuliang));
		assertEquals(5, ((ListView) page.findViewById(R.id.pingjia_lv)).getAdapter().getCount());

		// The album opens for the same classroom as the page, passed on in keTangId.
		Screens.tap(page.findViewById(R.id.zhuye_xiangce));
		Intent album = shadowOf(page).getNextStartedActivity();
		assertEquals(KeTangXiangCeActivity.class.getName(), album.getComponent().getClassName());
		assertEquals("20001", album.getStringExtra("keTangId"));
	}
}
