/*
 * Opens one teacher's profile screen as a manager and walks its three tabs (profile, courses and
 * cases), waiting at each for the stubbed backend's data. rows() reports -1 while a list or its
 * adapter is missing, so waitFor can poll a tab whose list has not been made or filled yet.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static com.bralevo.shop.mobile.classroom.communication_module.activity.ClassroomHomepageTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.yd.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A teacher's profile, courses and cases (TeacherDetailActivity: YingkeFragmentTest). */
@RunWith(RobolectricTestRunner.class)
public class TeacherProfileTest {

	@Before
	public void setUp() throws Exception {
		Screens.backend();
		Screens.logIn("13800000001", "manager01");
	}

	private static int rows(Activity screen, int id) {
		ListView list = screen.findViewById(id);
		// -1 tells a list that does not exist, or has no adapter, apart from an empty one (0).
		return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getCount();
	}

	@Test
	public void teacherPageShowsProfileCoursesAndCases() throws Exception {
		final TeacherZiLiaoActivity teacher = Robolectric.buildActivity(TeacherZiLiaoActivity.class,
				new Intent().putExtra("laoshiID", "10002")).setup().get();
		// The account label is the first sign the profile loaded; the school further down is
		// awaited separately before the comment count is read.
		waitFor("the profile", () -> "周宁".equals(text(teacher, R.id.ziliao_zhanghao)));
		assertEquals("6年教龄", text(teacher, R.id.text_jiaoling));
		assertEquals("初中八年级数学", text(teacher, R.id.text_xueduan_nianji_kemu));
		assertEquals("860.5课时", text(teacher, R.id.keshi_tv));
		waitFor("the profile page", () -> "山东师范大学".equals(text(teacher, R.id.text_xuexiao)));
		assertEquals("用户评价(7条)", text(teacher, R.id.pingjia_tv));

		// The courses tab shows three rows, and its three teaching-point tags are TextViews
		// directly inside the flow layout.
		Screens.tap(teacher.findViewById(R.id.ll_kecheng));
		waitFor("the courses", () -> rows(teacher, R.id.ketang_lv) == 3);
		ViewGroup tags = teacher.findViewById(R.id.tedian_flow);
		assertEquals(3, tags.getChildCount());
		assertEquals("错题精讲", ((TextView) tags.getChildAt(1)).getText().toString());

		// The cases tab fills a two-row list, and the screen also shows the teacher's
		// self-evaluation.
		Screens.tap(teacher.findViewById(R.id.ll_anli));
		waitFor("the cases", () -> rows(teacher, R.id.lvl_jingLi) == 2);
		assertEquals("耐心细致，擅长帮学生找到知识漏洞。", text(teacher, R.id.ziwopingjia_tv));
	}
}
