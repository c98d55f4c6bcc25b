package com.bralevo.shop.mobile.classroom.widget.photopick;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class CropParams {

    public static final String OUTPUT_FORMAT = Bitmap.CompressFormat.JPEG.toString();
    public static final String CROP_TYPE = "image/*";
    public final static int DEFAULT_COMPRESS_HEIGHT = 854;
    public final static int DEFAULT_COMPRESS_WIDTH = 640;
    public final static int DEFAULT_COMPRESS_QUALITY = 90;
    public final static int DEFAULT_ASPECT = 1;
    public final static int DEFAULT_OUTPUT = 300;

    public Context context;

    public String type;
    public String outputFormat;
    public String crop;
    public boolean scale;
    public boolean returnData;
    public boolean noFaceDetection;
    public boolean scaleUpIfNeeded;

    public boolean enable;
    public boolean rotateToCorrectDirection;
    public boolean compress;
    public int compressQuality;
    public int compressWidth;
    public int compressHeight;

    //自定義剪切比例
    public int aspectX;
    public int aspectY;
    //自定義剪切outputX, outputY
    public int outputX;
    public int outputY;


    public Uri uri;

    public CropParams(Context context) {
        this.context = context;
        type = CROP_TYPE;
        outputFormat = OUTPUT_FORMAT;
        // Kept as the string "true" rather than a boolean, unlike the other switches.
        crop = "true";
        scale = true;
        returnData = false;
        noFaceDetection = true;
        scaleUpIfNeeded = true;
        enable = true;
        rotateToCorrectDirection = false;
        compress = false;
        compressQuality = DEFAULT_COMPRESS_QUALITY;
        compressWidth = DEFAULT_COMPRESS_WIDTH;
        compressHeight = DEFAULT_COMPRESS_HEIGHT;
        aspectX = DEFAULT_ASPECT;
        aspectY = DEFAULT_ASPECT;
        outputX = DEFAULT_OUTPUT;
        outputY = DEFAULT_OUTPUT;
        refreshUri();
    }


    /**
     * Starts from all the defaults above and overrides only the enable and compress switches.
     */
    public CropParams(Context context, boolean enable, boolean compress) {
        this(context);
        this.enable = enable;
        this.compress = compress;
    }

    /**
     * Replaces uri with a fresh one from CropHelper; the constructor calls it once, and callers
     * can call it again to get a new target.
     */
    public void refreshUri() {
        uri = CropHelper.generateUri();
    }

}
