/*
 * Exercises the class evaluations of one lesson as a logged-in teacher: listing them, opening a
 * published one, creating a new one, and editing a draft until it is published. No screen is
 * launched for real. Each step reads the intent the previous screen recorded through Robolectric's
 * shadows, and builds the next activity from it. Screens that pick a value and return it are
 * answered with receiveResult. lessonMenu is the entry point of every test, next follows ordinary
 * starts, shown and row find views by their text, and record reads stored data from Backend.
 */
package com.bralevo.shop.mobile.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.type;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.yd.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import stubs.server.Backend;

/** Class evaluations of the teacher's lesson 71201 (order D72201): list, detail, a new one, the draft box. */
@RunWith(RobolectricTestRunner.class)
public class ClassAttendanceTest {

	@Before
	public void logIn() throws Exception {
		Screens.backend();
		LoginActivityTest.logInAndWait("13800000002", "teacher02");
	}

	/** Opens the lesson's detail as the teacher's timetable does, picks an entry of its title menu: the intent it starts. */
	static Intent lessonMenu(String keCiId, int entry) throws Exception {
		// The second id is derived by prefixing "erp-", so 71201 gives erp-71201; the two
		// remaining flags are both 1.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaoshiKeCiDetailsActivity.class)
				.putExtra("keCiId", keCiId).putExtra("erpDaKeBiaoKeCiUuid", "erp-" + keCiId)
				.putExtra("dingDanLaiYuan", 1).putExtra("yeWuLeiXing", 1);
		LaoshiKeCiDetailsActivity lesson = Robolectric.buildActivity(LaoshiKeCiDetailsActivity.class, intent).setup().get();
		RecyclerView students = lesson.findViewById(R.id.keci_details_cyclerview);
		// The menu is clicked only once the student list has at least one item, that is, once the
		// lesson's data has arrived.
		waitFor("the lesson's students", () -> students.getAdapter() != null && students.getAdapter().getItemCount() > 0);
		lesson.findViewById(R.id.title_more).performClick();
		// The title menu is a PopupWindow, and entry is the id of the view to click inside its
		// content, such as R.id.ktpj_ll.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
		// Returns the recorded intent and leaves the lesson screen itself alive.
		return shadowOf(lesson).getNextStartedActivity();
	}

	/** The screen the activity started last, set up. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity removes the intent it returns, so a second call on the same
		// activity reads the next start, or null if there is none, in which case the line below
		// throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails at once if the click opened a different screen than expected.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The view under root that shows this text, or null. */
	static View shown(View root, String text) {
		// Searches depth-first, and the first exact match on the full text in child order wins.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = shown(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The list row that shows this text. */
	static View row(RecyclerView list, String text) {
		// findContainingItemView climbs from the matching text view up to the list's direct child,
		// so the whole item is returned and can be clicked like a user tap.
		return list.findContainingItemView(shown(list, text));
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static JsonObject record(String kind, String field, String value) {
		// Parses the JSON text that Backend.record returns for this kind, field and value into a
		// Gson object.
		return new JsonParser().parse(Backend.record(kind, field, value)).getAsJsonObject();
	}

	@Test
	public void publishedEvaluationsOfTheLessonOpenTheirDetail() throws Exception {
		ClassAttendanceActivity list = Robolectric.buildActivity(ClassAttendanceActivity.class,
				lessonMenu("71201", R.id.ktpj_ll)).setup().get();
		RecyclerView rows = list.findViewById(R.id.lv_class_attendance);
		waitFor("the evaluation", () -> shown(rows, "认识一般过去时") != null);
		row(rows, "认识一般过去时").performClick();

		ClassAttendanceDetailActivity detail = next(list, ClassAttendanceDetailActivity.class);
		assertEquals("认识一般过去时", text(detail, R.id.tv_detail_title));
		assertEquals("李子轩、张一诺", text(detail, R.id.tv_detail_students));
		assertEquals("今天学习了一般过去时，大家积极发言，句型练习完成得很好。", text(detail, R.id.tv_detail_content));
	}

	@Test
	public void newEvaluationWithTitleStudentAndPhotoGoesToTheDraftBox() throws Exception {
		ClassAttendanceActivity list = Robolectric.buildActivity(ClassAttendanceActivity.class,
				lessonMenu("71201", R.id.ktpj_ll)).setup().get();
		list.findViewById(R.id.tv_add_class_attendance).performClick();
		AddClassAttendanceActivity add = next(list, AddClassAttendanceActivity.class);

		add.findViewById(R.id.rl_add_class_attendance_title).performClick();
		// The title screen is opened for a result, so its request intent is kept to pass back to
		// receiveResult.
		IntentForResult forTitle = shadowOf(add).getNextStartedActivityForResult();
		EditClassAttendanceTitleActivity title = Robolectric.buildActivity(EditClassAttendanceTitleActivity.class,
				forTitle.intent).setup().get();
		type(title, R.id.et_editor_data, "口语练习");
		title.findViewById(R.id.title_right_btn).performClick();
		// Delivers the title screen's result intent to the add screen with RESULT_OK, as the
		// system would on return.
		shadowOf(add).receiveResult(forTitle.intent, Activity.RESULT_OK, shadowOf(title).getResultIntent());

		add.findViewById(R.id.rl_add_class_attendance_select_student).performClick();
		IntentForResult forStudents = shadowOf(add).getNextStartedActivityForResult();
		SelectedStudentActivity pick = Robolectric.buildActivity(SelectedStudentActivity.class, forStudents.intent)
				.setup().get();
		((ListView) pick.findViewById(R.id.lv_student)).performItemClick(null, 2, 2);
		pick.findViewById(R.id.title_right_btn).performClick();
		shadowOf(add).receiveResult(forStudents.intent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
		assertEquals("刘浩然", text(add, R.id.tv_selected_student));

		// a photo in the device's gallery, picked on the photo wall
		ContentValues photo = new ContentValues();
		// Inserting into MediaStore yields a row whose DATA column is a file path. A real PNG from
		// the app's resources is copied to that path so the photo wall has an image to load.
		photo.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_1.png");
		photo.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
		ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
		Cursor saved = media.query(media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo),
				new String[]{MediaStore.Images.Media.DATA}, null, null, null);
		saved.moveToFirst();
		File file = new File(saved.getString(0));
		saved.close();
		// Parent directories are created first, and Files.copy throws if the target already
		// exists, since no replace option is given.
		file.getParentFile().mkdirs();
		Files.copy(new File("src/main/res/drawable-xhdpi/no_jcsj.png").toPath(), file.toPath());
		add.findViewById(R.id.iv_upload_pic).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_pic_from_album).performClick();
		IntentForResult forPhotos = shadowOf(add).getNextStartedActivityForResult();
		PhotoWallActivity wall = Robolectric.buildActivity(PhotoWallActivity.class, forPhotos.intent).setup().get();
		((GridView) wall.findViewById(R.id.gv_photo_wall)).performItemClick(null, 0, 0);
		wall.findViewById(R.id.title_right_btn).performClick();
		shadowOf(add).receiveResult(forPhotos.intent, Activity.RESULT_OK, shadowOf(wall).getResultIntent());

		type(add, R.id.et_today_lecture, "能用过去式讲周末的事，发音清楚。");
		add.findViewById(R.id.title_right_btn).performClick();
		// Saving finishes the screen, so waiting for that ensures the draft was sent before it is
		// looked up by its title.
		waitFor("the draft saved", add::isFinishing);
		JsonObject draft = record("evaluations", "biaoTi", "口语练习");
		// A status of 0 is what a saved draft carries here; the publish step in the last test
		// expects 1.
		assertEquals(0, draft.get("status").getAsInt());
		assertEquals("能用过去式讲周末的事，发音清楚。", draft.get("biJiNeiRong").getAsString());
		// The student ids are compared as raw JSON text: an array holding one string id.
		assertEquals("[\"73004\"]", draft.get("haiZiIds").toString());
		// One stored image for the one photo picked.
		assertEquals(1, draft.getAsJsonArray("imgList").size());
	}

	/** The draft of the draft box that shows this title, opened for editing from its detail. */
	private static AddClassAttendanceActivity editDraft(String title) throws Exception {
		// Every call re-enters through the lesson menu, so each one builds a fresh list, draft
		// box, detail and edit screen.
		ClassAttendanceActivity list = Robolectric.buildActivity(ClassAttendanceActivity.class,
				lessonMenu("71201", R.id.ktpj_ll)).setup().get();
		// The title_add_newfriends button leads to the draft box.
		list.findViewById(R.id.title_add_newfriends).performClick();
		ClassAttendanceDraftBoxActivity drafts = next(list, ClassAttendanceDraftBoxActivity.class);
		RecyclerView rows = drafts.findViewById(R.id.lv_class_attendance);
		waitFor("the draft", () -> shown(rows, title) != null);
		row(rows, title).performClick();

		ClassAttendanceDetailActivity detail = next(drafts, ClassAttendanceDetailActivity.class);
		detail.findViewById(R.id.title_right_btn).performClick();
		// The detail's title button opens a dialog, and its edit entry starts the add screen
		// filled with the draft, as the two asserts below check.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit).performClick();
		AddClassAttendanceActivity edit = next(detail, AddClassAttendanceActivity.class);
		assertEquals(title, text(edit, R.id.tv_title));
		assertEquals("刘浩然", text(edit, R.id.tv_selected_student));
		return edit;
	}

	@Test
	public void draftIsRetitledSavedAndPublished() throws Exception {
		// a new title, saved back to the draft box
		AddClassAttendanceActivity edit = editDraft("单词听写");
		edit.findViewById(R.id.rl_add_class_attendance_title).performClick();
		IntentForResult toTitle = shadowOf(edit).getNextStartedActivityForResult();
		EditClassAttendanceTitleActivity title = Robolectric.buildActivity(EditClassAttendanceTitleActivity.class, toTitle.intent).setup().get();
		type(title, R.id.et_editor_data, "单词听写（二）");
		title.findViewById(R.id.title_right_btn).performClick();
		// Unlike the new-evaluation test, this passes back the title screen's own result code
		// instead of assuming RESULT_OK.
		shadowOf(edit).receiveResult(toTitle.intent, shadowOf(title).getResultCode(), shadowOf(title).getResultIntent());
		edit.findViewById(R.id.title_right_btn).performClick();
		waitFor("the draft saved", edit::isFinishing);
		// The draft is looked up by its fixed id rather than by title, since the title has just
		// changed. The same id is used after publishing to show it is the same record moving from
		// status 0 to 1.
		JsonObject saved = record("evaluations", "keTangBiJiId", "e71201-2");
		assertEquals(0, saved.get("status").getAsInt());
		assertEquals("单词听写（二）", saved.get("biaoTi").getAsString());

		// editDraft must find the draft under its new title, so this also checks that the rename
		// shows in the draft box.
		edit = editDraft("单词听写（二）");
		type(edit, R.id.et_today_lecture, "听写二十个单词，订正后全部正确。");
		// Publishing uses tv_publish, whereas title_right_btn above only saved.
		edit.findViewById(R.id.tv_publish).performClick();
		waitFor("published", edit::isFinishing);
		JsonObject published = record("evaluations", "keTangBiJiId", "e71201-2");
		assertEquals(1, published.get("status").getAsInt());
		assertEquals(Arrays.asList("单词听写（二）", "听写二十个单词，订正后全部正确。"),
				Arrays.asList(published.get("biaoTi").getAsString(), published.get("biJiNeiRong").getAsString()));
	}
}
