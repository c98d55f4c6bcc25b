/*
 * Checks the photo chooser on the classroom scene post screen. Tapping the add-photo image opens
 * the chooser dialog, and picking the local-photo entry closes the dialog and starts
 * AlbumActivity.
 */
package com.bralevo.shop.mobile.classroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bralevo.shop.mobile.classroom.activity.my.AlbumActivity;
import com.bralevo.shop.mobile.yd.R;
import com.dalvenor.activity.AddKeTangShijingActivity;
import com.dalvenor.widget.ChoosePhotoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChoosePhotoDialogTest {

	@Test
	public void choosingFromThePhoneOpensTheAlbum() {
		AddKeTangShijingActivity post = Robolectric.buildActivity(AddKeTangShijingActivity.class).setup().get();
		post.findViewById(R.id.add_shijing_add_phone_img).performClick();
		// The cast relies on the latest dialog being the chooser that the click just opened.
		ChoosePhotoDialog choose = (ChoosePhotoDialog) ShadowDialog.getLatestDialog();
		choose.findViewById(R.id.local_photo).performClick();

		assertFalse(choose.isShowing());
		// This reads the intent Robolectric recorded; no album screen is actually launched.
		Intent next = shadowOf(post).getNextStartedActivity();
		assertEquals(AlbumActivity.class.getName(), next.getComponent().getClassName());
	}
}
