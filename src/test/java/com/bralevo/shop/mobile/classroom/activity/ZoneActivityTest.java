/*
 * Drives the campus post channels as the classroom manager; channel builds each one from a type
 * extra on the intent. In the notice channel, notices are listed, one opens in the web page screen
 * and one is deleted from the backend. The news channel publishes a post with a cover from the
 * album and a photo from the camera. The picked images are real PNG files copied from the app's
 * resources, and each external activity result is returned by hand through the shadow activity.
 */
package com.bralevo.shop.mobile.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.row;
import static com.bralevo.shop.mobile.classroom.Screens.shown;
import static com.bralevo.shop.mobile.classroom.Screens.type;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.utils.Bimp;
import com.bralevo.shop.mobile.yd.R;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Campus posts as the classroom manager: 园区公告 (type 0) listed, opened, deleted; 热点资讯 (type 2) published. */
@RunWith(RobolectricTestRunner.class)
public class ZoneActivityTest {
	/**
	 * A path relative to the working directory of the test run; the file serves only as PNG
	 * content for the picked images.
	 */
	private static final String PICTURE = "src/main/res/drawable-xhdpi/icon_add.png";

	@Before
	public void setUp() throws Exception {
		Screens.backend();
		Screens.logIn("13800000001", "manager01");
	}

	private static ActivityController<ZoneActivity> channel(int type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZoneActivity.class).putExtra("type", type);
		return Robolectric.buildActivity(ZoneActivity.class, intent).setup();
	}

	@Test
	public void noticesAreListedOpenedAndDeleted() throws Exception {
		ZoneActivity notices = channel(0).get();
		assertEquals("园区公告", ((TextView) notices.findViewById(R.id.title_textView)).getText().toString());
		ListView rows = notices.findViewById(R.id.ry_zone);
		waitFor("the notices", () -> shown(rows, "期末家长开放日") != null);
		assertEquals("青禾教育", ((TextView) row(rows, "元旦放假通知").findViewById(R.id.tv_laiyuan)).getText().toString());

		row(rows, "冬季校车时间调整").findViewById(R.id.zone_item_rl).performClick();
		Intent opened = shadowOf(notices).getNextStartedActivity();
		assertEquals(Activity_ShowAdvertis.class.getName(), opened.getComponent().getClassName());
		// Only the end of the URL is checked, and it holds the opened post's id.
		assertTrue(opened.getStringExtra("url").endsWith("/messageHTML5/77002/5"));
		assertEquals("园区公告", opened.getStringExtra("title"));

		row(rows, "期末家长开放日").findViewById(R.id.delete_zone_tv).performClick();
		// In this confirm dialog the negative button is the one that deletes; the record missing
		// from the stub store proves it.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor("the deletion", () -> shown(rows, "期末家长开放日") == null);
		assertNull(Screens.stored("campusPosts", "id", "77003"));
	}

	/**
	 * Native graphics mode lets the screen decode the picked PNG files into real bitmaps.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void newsArePublishedWithACoverAndPhotos() throws Exception {
		Bimp.tempSelectBitmap.clear(); // the photos picked on other screens (the publish screens share this list)
		ActivityController<ZoneActivity> screen = channel(2);
		ZoneActivity news = screen.get();
		AddZoneActivity add = Screens.open(news, news.findViewById(R.id.title_more), AddZoneActivity.class);
		assertEquals("热点资讯", ((TextView) add.findViewById(R.id.title_textView)).getText().toString());
		type(add, R.id.add_title_edt, "流感季节注意事项");
		type(add, R.id.add_content_edt, "勤洗手、多通风，孩子发热请在家休息。");

		// the cover, picked from the phone's album
		Screens.tap(add.findViewById(R.id.add_fengmian_iv));
		ShadowDialog.getLatestDialog().findViewById(R.id.get_picture_album).performClick();
		IntentForResult album = shadowOf(add).getNextStartedActivityForResult();
		File cover = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
		Files.copy(new File(PICTURE).toPath(), cover.toPath(), StandardCopyOption.REPLACE_EXISTING);
		// The album's answer is a file URI in the app's cache, copied over any earlier copy so the
		// test can run again.
		shadowOf(add).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cover)));
		Dialog uploading = ShadowDialog.getLatestDialog();
		// The latest dialog right after the answer is the upload progress, and its closing marks
		// the cover as uploaded.
		waitFor("the cover upload", () -> !uploading.isShowing());

		// a photo, taken with the camera, which writes it where the screen asked
		Screens.tap(add.findViewById(R.id.add_tupian_iv));
		ShadowDialog.getLatestDialog().findViewById(R.id.take_photo).performClick();
		IntentForResult camera = shadowOf(add).getNextStartedActivityForResult();
		// The target path comes from the screen's own camera intent, and its parent directories
		// may not exist yet.
		File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		photo.getParentFile().mkdirs();
		// No replace option here: the copy throws if a file already sits at that path.
		Files.copy(new File(PICTURE).toPath(), photo.toPath());
		// Null data is enough, since the screen reads the file it named itself.
		shadowOf(add).receiveResult(camera.intent, Activity.RESULT_OK, null);

		Screens.tap(add.findViewById(R.id.title_right_btn));
		// Publishing asks in a dialog first; toutiao_no answers it, and the screen finishes once
		// the post is saved.
		ShadowDialog.getLatestDialog().findViewById(R.id.toutiao_no).performClick();
		waitFor("published", add::isFinishing);
		JsonObject posted = Screens.stored("campusPosts", "title", "流感季节注意事项");
		// The stored post carries the publisher's id, an uploaded cover path and one image for the
		// one camera photo.
		assertEquals("10173703", posted.get("ruanKuId").getAsString());
		assertTrue(posted.get("picture").getAsString().startsWith("upload/"));
		assertEquals(1, posted.getAsJsonArray("images").size());

		// Pausing and resuming the channel is what brings the new post into its list.
		screen.pause().resume();
		ListView rows = news.findViewById(R.id.ry_zone);
		waitFor("the new post", () -> shown(rows, "流感季节注意事项") != null);
	}
}
