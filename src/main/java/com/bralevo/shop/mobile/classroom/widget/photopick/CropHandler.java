/*
 * Callback contract for a crop flow: supplies CropParams, handles result intents, and receives
 * cropped or compressed Uris, cancellation or errors.
 */
package com.bralevo.shop.mobile.classroom.widget.photopick;

import android.content.Intent;
import android.net.Uri;

public interface CropHandler {

    void handleIntent(Intent intent, int requestCode);

    CropParams getCropParams();

    void onPhotoCropped(Uri uri);

    void onCompressed(Uri uri);

    void onCancel();

    void onFailed(String error);
}
