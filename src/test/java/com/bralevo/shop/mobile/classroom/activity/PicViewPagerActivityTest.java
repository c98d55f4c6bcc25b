/*
 * Tests PicViewPagerActivity on the album of teacher03 (user 10003): deleting the shown photo
 * twice, and setting a cropped picture as the cover. setUp logs in and opens the viewer on three
 * PictureLocalAndNetBean entries; the empty first entry is not shown, so the pager holds the
 * photos 9101 and 9102. Each action reaches the backend asynchronously, so the tests wait for the
 * pager count or a toast and then read the teacherAlbums record of 10003.
 */
package com.bralevo.shop.mobile.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.domain.PictureLocalAndNetBean;
import com.bralevo.shop.mobile.classroom.utils.ImageUtils;
import com.bralevo.shop.mobile.yd.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class PicViewPagerActivityTest {
	/**
	 * Built in setUp after login, so the backend already holds the session the screen's requests
	 * use.
	 */
	private PicViewPagerActivity album;

	/** Teacher 10003 opens the photos of their album (the list's first entry is not shown). */
	@Before
	public void setUp() throws Exception {
		Screens.backend();
		LoginActivityTest.logInAndWait("13800000003", "teacher03");
		ArrayList<PictureLocalAndNetBean> photos = new ArrayList<>();
		photos.add(new PictureLocalAndNetBean("", "", false));
		photos.add(new PictureLocalAndNetBean("http://images.platform.example/album/10003-1.png", "9101", false));
		photos.add(new PictureLocalAndNetBean("http://images.platform.example/album/10003-2.png", "9102", false));
		// Position 0 lands on the first real photo, as the 1/2 title in the delete test shows.
		Intent intent = new Intent().putExtra("urlList", photos).putExtra("position", 0).putExtra("type", 1);
		album = Robolectric.buildActivity(PicViewPagerActivity.class, intent).setup().get();
	}

	private static JsonObject storedAlbum() {
		// Reads the album record as JSON so that photos and backgroundPicture can be checked after
		// each request.
		return new JsonParser().parse(Backend.record("teacherAlbums", "yongHuId", "10003")).getAsJsonObject();
	}

	@Test
	public void deletesTheShownPhotoFromTheAlbum() throws Exception {
		// The skipped first entry leaves the title counting only the two real photos.
		assertEquals("1/2", ((TextView) album.findViewById(R.id.tv_Top_Title)).getText().toString());
		// The first page must have drawn its picture before the delete, so the delete acts on a
		// loaded page.
		Screens.waitForPicture("the photo", (ImageView) ((ViewGroup) album.findViewById(R.id.view_pager)).getChildAt(0));
		album.findViewById(R.id.ll_Top_Event).performClick();
		album.popupWindow.getContentView().findViewById(R.id.ll_del_pic).performClick();
		final ViewPager pager = album.findViewById(R.id.view_pager);
		// Removing 9101 leaves one page, and the title, now with the 图片 prefix, reads 1/1.
		waitFor("the deletion", () -> pager.getAdapter().getCount() == 1);
		assertEquals("图片 1/1", ((TextView) album.findViewById(R.id.tv_Top_Title)).getText().toString());
		// Comparing the photos array as JSON text is enough to see which ids remain.
		String photos = storedAlbum().get("photos").toString();
		assertFalse(photos.contains("9101"));
		assertTrue(photos.contains("9102"));

		album.findViewById(R.id.ll_Top_Event).performClick();
		album.popupWindow.getContentView().findViewById(R.id.ll_del_pic).performClick();
		// Deleting the last photo empties the pager, and 9102 must also be gone from the record.
		waitFor("the second deletion", () -> pager.getAdapter().getCount() == 0);
		assertFalse(storedAlbum().get("photos").toString().contains("9102"));
	}

	@Test
	public void aCroppedPictureIsUploadedAndSetAsTheCover() throws Exception {
		File clip = new File(album.getCacheDir(), "clip.png");
		// A bundled drawable is copied into the cache as the crop output, because no crop screen
		// runs here.
		Files.copy(new File("src/main/res/drawable-xhdpi/img_pic_default.png").toPath(), clip.toPath());
		ShadowToast.reset();
		// The result is delivered directly with request code 133 and the clipImageData path, in
		// the form the screen reads a crop result.
		album.onActivityResult(133, Activity.RESULT_OK, new Intent().putExtra("clipImageData", clip.getPath()));
		waitFor("the cover", () -> ShadowToast.getLatestToast() != null);
		assertEquals("设置封面照片成功", ShadowToast.getTextOfLatestToast());

		// The cover must now be an address under the image host's upload path.
		String cover = storedAlbum().get("backgroundPicture").getAsString();
		assertTrue(cover, cover.startsWith("http://images.platform.example/upload/"));
		// The screen leaves fmclip.jpg under ImageUtils.Imgpath, and the bytes served at the cover
		// address must match that file exactly.
		byte[] uploaded = Files.readAllBytes(new File(ImageUtils.Imgpath, "fmclip.jpg").toPath());
		try (InputStream in = new URL(cover).openStream()) {
			assertArrayEquals(uploaded, in.readAllBytes());
		}
	}
}
