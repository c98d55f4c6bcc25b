/*
 * Tests, under Robolectric, saving a course from its preview screen and editing a course's intro
 * sections. The save tests log the manager in against the stub backend. They hand
 * PreviewCourseActivity an AddCourse built from JSON, then check the toast and the stored course
 * record. The intro tests drive CourseJJActivity and its AddCourseJJActivity editor. Robolectric
 * does not run a started activity on its own, so each editor result is passed back by hand with
 * receiveResult before the intro screen's finish button is checked.
 */
package com.bralevo.shop.mobile.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.tap;
import static com.bralevo.shop.mobile.classroom.Screens.type;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.activity.course.AddCourseJJActivity;
import com.bralevo.shop.mobile.classroom.activity.course.CourseJJActivity;
import com.bralevo.shop.mobile.classroom.activity.course.PreviewCourseActivity;
import com.bralevo.shop.mobile.classroom.domain.AddCourse;
import com.bralevo.shop.mobile.yd.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Saving a course from its preview (a new one and an existing one), and editing a course's intro sections. */
@RunWith(RobolectricTestRunner.class)
public class CourseEditTest {

	/** The preview of the course being filled in, saved with its save button; returns the toast. */
	private static String save(Intent preview) throws Exception {
		// setup() carries the activity through create, start and resume, so the save button exists
		// and its listeners are attached before the tap.
		PreviewCourseActivity screen = Robolectric.buildActivity(PreviewCourseActivity.class, preview).setup().get();
		// Clearing earlier toasts, such as any left by logging in, makes the wait below stop only
		// on the answer to this save.
		ShadowToast.reset();
		tap(screen.findViewById(R.id.title_right_btn));
		// The save answer comes back asynchronously, so the helper polls until a toast appears
		// instead of reading it at once.
		waitFor("the answer", () -> ShadowToast.getLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void savesANewCourseAndChangesAnExistingOne() throws Exception {
		// Resets the stub backend so the stored courses start from the seed, and course 31011
		// exists for the update below.
		Screens.backend();
		LoginActivityTest.logInAndWait("13800000001", "manager01");
		// Gson accepts the unquoted keys and single quotes of this lenient JSON; courseJJ fills
		// the nested intro with a summary and one custom section.
		AddCourse course = new Gson().fromJson("{name:'七年级历史与社会', image:'course/new.png', subjectId:'9', subjectText:'历史与社会',"
				+ " sectionId:'2', sectionText:'初中', grade:'7', gradeText:'七年级', keci:'16', keciTime:'60', price:'1500',"
				+ " startTime:'2025-03-01', endTime:'2025-07-01', youhui:true, dingjin:'100', min_zhekou:'8', default_zhekou:'9',"
				+ " org_id:'20001', courseJJ:{jj_gaiyao:'从家乡到世界，认识社会生活。', jj_zidingyi1_title:'适合人群', jj_zidingyi1_content:'七年级学生'}}",
				AddCourse.class);
		// No "id" extra is given, and the expected toast is "添加成功", the add case; the update below
		// differs only by carrying an id.
		Intent add = new Intent(RuntimeEnvironment.getApplication(), PreviewCourseActivity.class)
				.putExtra("name", "七年级历史与社会").putExtra("addCourse", course);
		assertEquals("添加成功", save(add));
		JsonObject saved = Screens.stored("courses", "name", "七年级历史与社会");
		assertEquals("9", saved.get("subject").getAsString());
		assertEquals(1500, saved.get("price").getAsInt());
		// With youhui true, the expected 1350 matches the price 1500 times default_zhekou 9 over
		// 10: 1500 × 9 / 10 = 1350.
		assertEquals(1350, saved.get("disCount").getAsInt());
		assertEquals("适合人群", saved.get("title1").getAsString());
		// A newly added course is expected to be stored with state 0.
		assertEquals(0, saved.get("state").getAsInt());

		AddCourse changed = new Gson().fromJson("{name:'六年级作文写作', subjectId:'1', sectionId:'1', grade:'6', keci:'14',"
				+ " keciTime:'60', price:'1180', youhui:false, dingjin:'100', org_id:'20001', courseJJ:{jj_gaiyao:'记叙文与说明文写作。'}}",
				AddCourse.class);
		// The "id" extra 31011 names the course to change, and the expected toast becomes "修改成功".
		Intent update = new Intent(RuntimeEnvironment.getApplication(), PreviewCourseActivity.class)
				.putExtra("id", "31011").putExtra("name", "六年级作文写作").putExtra("addCourse", changed);
		assertEquals("修改成功", save(update));
		JsonObject course31011 = Screens.stored("courses", "id", "31011");
		assertEquals(1180, course31011.get("price").getAsInt());
		// With youhui false, disCount is expected to equal the price itself: 1180, not a
		// discounted value.
		assertEquals(1180, course31011.get("disCount").getAsInt());
		assertEquals("记叙文与说明文写作。", course31011.get("description").getAsString());
	}

	/** Fills in the editor that the tap opens and hands its result back to the intro screen. */
	private static void edit(CourseJJActivity intro, int tapped, String title, String content) {
		// Screens.open taps the view and builds the activity it started, so the editor gets the
		// intent the intro screen prepared.
		AddCourseJJActivity editor = Screens.open(intro, intro.findViewById(tapped), AddCourseJJActivity.class);
		// The editor's heading must show the title of the section that was tapped; this proves the
		// intro screen passed it along.
		assertEquals(title, ((TextView) editor.findViewById(R.id.add_jj_text)).getText().toString());
		type(editor, R.id.add_djj_edt, content);
		tap(editor.findViewById(R.id.title_bar_btn_finish));
		assertTrue(editor.isFinishing());
		// Feeds the editor's result intent to the intro screen as an onActivityResult with
		// RESULT_OK, which a real device would do after finish().
		shadowOf(intro).receiveResult(editor.getIntent(), Activity.RESULT_OK, shadowOf(editor).getResultIntent());
	}

	@Test
	public void editsTheIntroSections() {
		Intent open = new Intent(RuntimeEnvironment.getApplication(), CourseJJActivity.class).putExtra("kcgy", "认识常见的力");
		CourseJJActivity intro = Robolectric.buildActivity(CourseJJActivity.class, open).setup().get();
		// Opening with only a "kcgy" extra gives exactly one section row, the summary.
		assertEquals(1, ((LinearLayout) intro.findViewById(R.id.jj_add_ll2)).getChildCount());

		edit(intro, R.id.ts_add_iv, "课程特色", "每节课一个小实验");
		// A custom section starts with a dialog asking for its title; its view is taken to be the
		// EditText the title is typed into.
		tap(intro.findViewById(R.id.zidingyi_add_iv));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("上课地点");
		tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		// Once the title is confirmed, add_ll_add opens the editor for that new section, whose
		// heading must read "上课地点".
		edit(intro, R.id.add_ll_add, "上课地点", "二楼实验室");

		tap(intro.findViewById(R.id.title_bar_btn_finish));
		Intent result = shadowOf(intro).getResultIntent();
		assertEquals("认识常见的力", result.getStringExtra("kcgy"));
		assertEquals("每节课一个小实验", result.getStringExtra("kcts"));
		assertEquals("上课地点", result.getStringExtra("title1"));
		assertEquals("二楼实验室", result.getStringExtra("content1"));
		// Only the first custom section was filled, so title2 comes back as an empty string rather
		// than null.
		assertEquals("", result.getStringExtra("title2"));
	}

	@Test
	public void keepsTheSummaryWhenItsEditorIsCancelled() {
		Intent open = new Intent(RuntimeEnvironment.getApplication(), CourseJJActivity.class).putExtra("kcgy", "认识常见的力");
		CourseJJActivity intro = Robolectric.buildActivity(CourseJJActivity.class, open).setup().get();
		LinearLayout sections = intro.findViewById(R.id.jj_add_ll2);

		// The edit button inside the summary row, child 0 of jj_add_ll2, opens the editor.
		tap(sections.getChildAt(0).findViewById(R.id.jj_item_bianji));
		Intent editor = shadowOf(intro).getNextStartedActivity();
		assertEquals(AddCourseJJActivity.class.getName(), editor.getComponent().getClassName());
		// A cancelled result with no data must leave the summary untouched; the checks below
		// expect one row and the original kcgy.
		shadowOf(intro).receiveResult(editor, Activity.RESULT_CANCELED, null);

		tap(intro.findViewById(R.id.title_bar_btn_finish));
		assertEquals(1, sections.getChildCount());
		assertEquals("认识常见的力", shadowOf(intro).getResultIntent().getStringExtra("kcgy"));
	}
}
