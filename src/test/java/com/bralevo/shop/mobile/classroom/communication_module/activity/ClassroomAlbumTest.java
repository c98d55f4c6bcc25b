/*
 * Opens the classroom's album screen as a manager and checks that each of its three tab pages
 * fills its grid with a set number of photos. It then adds a photo from the third page through the
 * multi-image picker. devicePhoto() first puts one picture into the media store and writes real
 * bytes to its file, so the picker finds exactly one photo. page() and photos() read a tab's grid
 * from whichever fragment of that type has made its view. The picker runs as its own activity, and
 * its result is handed back to the album screen by hand.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.communication_module.fragment.JiaoShiFengCaiXiangCeFragment;
import com.bralevo.shop.mobile.classroom.communication_module.fragment.KeTangHuanJingXiangCeFragment;
import com.bralevo.shop.mobile.classroom.communication_module.fragment.QiTaXiangCeFragment;
import com.bralevo.shop.mobile.yd.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/** The classroom's three albums; a photo of the device added through the picker. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomAlbumTest {
	/**
	 * Assigned by the test before page() or photos() run; both read fragments through it.
	 */
	private KeTangXiangCeActivity albums;

	@Before
	public void setUp() throws Exception {
		Screens.backend();
		Screens.logIn("13800000001", "manager01");
	}

	/** The album page of this type, once it is made. */
	private View page(Class<? extends Fragment> type) {
		// A tab page may exist before it has made its view; such fragments are skipped, so page()
		// returns null until the tab is shown.
		for (Fragment f : albums.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f) && f.getView() != null) {
				return f.getView();
			}
		}
		return null;
	}

	private int photos(Class<? extends Fragment> type) {
		View page = page(type);
		// -1 tells a page that does not exist yet apart from an empty grid (0), so waitFor keeps
		// polling through tab switches.
		return page == null ? -1 : ((GridView) page.findViewById(R.id.gridView)).getAdapter().getCount();
	}

	/** Puts one picture into the device's media store. */
	private static void devicePhoto() throws Exception {
		ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
		ContentValues photo = new ContentValues();
		photo.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_class.png");
		photo.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
		photo.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera/");
		// The insert returns the new row's uri; querying its DATA column gives the file path the
		// store assigned to the picture.
		Uri uri = media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
		try (Cursor c = media.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
			c.moveToFirst();
			// The store records the path but creates no file, so the folders are made and the
			// app's default drawable is copied in as real PNG content.
			File file = new File(c.getString(0));
			file.getParentFile().mkdirs();
			// The source path is relative to the working directory; REPLACE_EXISTING keeps a file
			// left at that path from failing the copy.
			Files.copy(new File("src/main/res/drawable-xhdpi/img_pic_default.png").toPath(), file.toPath(),
					StandardCopyOption.REPLACE_EXISTING);
		}
	}

	@Test
	public void showsTheThreeAlbumsAndAddsAPhotoThroughThePicker() throws Exception {
		devicePhoto();
		// The keTangId extra chooses the classroom whose albums load.
		albums = Robolectric.buildActivity(KeTangXiangCeActivity.class, new Intent().putExtra("keTangId", "20001")).setup().get();
		waitFor("the environment album", () -> photos(KeTangHuanJingXiangCeFragment.class) == 3);
		// Tapping a tab makes its page, and the wait then covers both the page appearing and its
		// grid filling.
		Screens.tap(albums.findViewById(R.id.tv_tab_2));
		waitFor("the teachers' album", () -> photos(JiaoShiFengCaiXiangCeFragment.class) == 2);
		Screens.tap(albums.findViewById(R.id.tv_tab_3));
		waitFor("the other album", () -> photos(QiTaXiangCeFragment.class) == 1);

		// The upload label on the third page starts the picker for a result, which the shadow
		// records.
		Screens.tap(page(QiTaXiangCeFragment.class).findViewById(R.id.shangchuan_tv));
		ShadowActivity.IntentForResult pick = shadowOf(albums).getNextStartedActivityForResult();
		assertEquals(MultiImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
		Activity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick.intent).setup().get();
		GridView devicePhotos = picker.findViewById(android.R.id.list);
		// One photo, the one devicePhoto() inserted.
		assertEquals(1, devicePhotos.getAdapter().getCount());
		// performItemClick with a row view from the adapter selects the first photo, as a tap on
		// the grid would.
		devicePhotos.performItemClick(devicePhotos.getAdapter().getView(0, null, devicePhotos), 0, 0);
		// button1 confirms the choice, and the picker sets its result code and intent.
		Screens.tap(picker.findViewById(android.R.id.button1));
		// receiveResult delivers the picker's result to the album activity's onActivityResult,
		// matched to the original request through pick.intent.
		shadowOf(albums).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		// The third album grows from one to two photos once the upload is stored and the page
		// reloads.
		waitFor("the uploaded photo", () -> photos(QiTaXiangCeFragment.class) == 2);
	}
}
