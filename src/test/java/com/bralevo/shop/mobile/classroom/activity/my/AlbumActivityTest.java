/*
 * Checks the photo picker against pictures that the test itself puts into Robolectric's media
 * store. devicePhotos inserts rows, reads back the file path the store assigns and writes a real
 * PNG there. The picker must list exactly those paths and count the two toggled pictures. When
 * confirmed, it must finish and leave them in the shared static Bimp.tempSelectBitmap list, which
 * tearDown clears so that no other test starts with a selection.
 */
package com.bralevo.shop.mobile.classroom.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.domain.ImageItem;
import com.bralevo.shop.mobile.classroom.utils.Bimp;
import com.bralevo.shop.mobile.yd.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {

	@After
	public void tearDown() {
		Bimp.tempSelectBitmap.clear();
	}

	/** Puts three pictures, in two folders, into the device's media store; returns their paths. */
	private static List<String> devicePhotos() throws Exception {
		ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
		List<String> paths = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			ContentValues photo = new ContentValues();
			photo.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + i + ".png");
			photo.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
			// The first two land in the camera folder and the third in downloads, which gives the
			// two folders.
			photo.put(MediaStore.Images.Media.RELATIVE_PATH, i < 2 ? "DCIM/Camera/" : "Download/");
			Uri uri = media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
			// The DATA column gives the path the store chose, and try-with-resources closes the
			// cursor.
			try (Cursor c = media.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
				c.moveToFirst();
				paths.add(c.getString(0));
			}
			File file = new File(paths.get(i));
			// The parent folders are created first, because the copy needs them to exist.
			file.getParentFile().mkdirs();
			Files.copy(new File("src/main/res/drawable-xhdpi/img_pic_default.png").toPath(), file.toPath(),
					StandardCopyOption.REPLACE_EXISTING);
		}
		return paths;
	}

	@Test
	public void choosesPhotosOfTheDeviceForTheCaller() throws Exception {
		List<String> paths = devicePhotos();
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, new Intent()).setup().get();
		// One second on the main looper lets the picker finish loading before the grid is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		GridView grid = album.findViewById(R.id.myGrid);
		List<String> shown = new ArrayList<>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			shown.add(((ImageItem) grid.getAdapter().getItem(i)).getImagePath());
		}
		// Compared as sets, so the grid's order does not matter: it must show the three inserted
		// paths and nothing else.
		assertEquals(new HashSet<>(paths), new HashSet<>(shown));

		grid.getChildAt(0).findViewById(R.id.toggle_button).performClick();
		grid.getChildAt(2).findViewById(R.id.toggle_button).performClick();
		assertEquals("2", ((TextView) album.findViewById(R.id.ok_num_txt)).getText().toString());
		album.findViewById(R.id.ok_ly).performClick();

		assertTrue(album.isFinishing());
		List<String> chosen = new ArrayList<>();
		for (ImageItem item : Bimp.tempSelectBitmap) {
			chosen.add(item.getImagePath());
		}
		// The chosen list keeps tap order: grid items 0, then 2.
		assertEquals(Arrays.asList(shown.get(0), shown.get(2)), chosen);
	}
}
