/*
 * Dialog that gets one picture from the camera or the gallery and can optionally send it through
 * the system crop screen. It reports the result once, through OnGetPictureListener. The flow is:
 * onClick starts the camera or the gallery, onActivityResult either starts the crop or finishes,
 * and done() dismisses the dialog and calls onComplete or onCancel. The output file is shared by
 * the camera and crop steps and is saved with the instance state, so the path survives the
 * fragment being recreated while another activity is in front.
 */
package com.bralevo.shop.mobile.classroom.communication_module.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralevo.shop.mobile.yd.R;

import java.io.File;

/**
 * 取一张图片的对话框：拍照或从相册选。取到后把图片的 Uri 交给 OnGetPictureListener.onComplete；
 * crop 为 true 时先交给系统裁剪页，交出的是裁剪后的图片。取消、或没有取到图片时回调 onCancel。
 * 拍照用请求码 requestCode，从相册选用 requestCode + 1，裁剪用 requestCode + 2。
 */
public class GetPictureFragment extends DialogFragment implements View.OnClickListener {

    private static final String ARG_REQUEST_CODE = "requestCode";
    private static final String ARG_CROP = "crop";
    /**
     * Bundle key under which the output file's absolute path is saved.
     */
    private static final String STATE_OUTPUT = "output";

    /**
     * Kept only in this field, not in the arguments bundle, so it is null after the system
     * recreates the fragment. done() and onCancel() check for that.
     */
    private OnGetPictureListener listener;
    private int requestCode;
    private boolean crop;
    /** 拍照或裁剪的结果写到这个文件 */
    private File output;

    public interface OnGetPictureListener {
        void onComplete(Uri result);

        void onCancel();
    }

    public static GetPictureFragment newInstance(int requestCode, boolean crop, OnGetPictureListener listener) {
        GetPictureFragment fragment = new GetPictureFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_REQUEST_CODE, requestCode);
        args.putBoolean(ARG_CROP, crop);
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        requestCode = getArguments().getInt(ARG_REQUEST_CODE);
        crop = getArguments().getBoolean(ARG_CROP);
        // Restores the output path written by onSaveInstanceState, so a camera or crop result that
        // arrives after recreation can still find its file.
        if (savedInstanceState != null && savedInstanceState.getString(STATE_OUTPUT) != null) {
            output = new File(savedInstanceState.getString(STATE_OUTPUT));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (output != null) {
            outState.putString(STATE_OUTPUT, output.getAbsolutePath());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_get_picture, container, false);
        view.findViewById(R.id.get_picture_camera).setOnClickListener(this);
        view.findViewById(R.id.get_picture_album).setOnClickListener(this);
        view.findViewById(R.id.get_picture_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_picture_camera://拍照
                // Each shot gets a new file named with the current time, for example
                // photo_1700000000000.jpg.
                output = newFile("photo_");
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
                // The camera writes into output and returns no data, so the result is read from
                // the file.
                startActivityForResult(camera, requestCode);
                break;
            case R.id.get_picture_album://从相册选
                Intent album = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(album, requestCode + 1);
                break;
            case R.id.get_picture_cancel:
                done(null);
                break;
        }
    }

    @Override
    public void onActivityResult(int request, int resultCode, Intent data) {
        super.onActivityResult(request, resultCode, data);
        Uri picked = null;
        if (resultCode == Activity.RESULT_OK) {
            // With requestCode 10, the camera answers 10, the gallery 11 and the crop 12. Camera
            // and crop results are read from output, and the gallery result comes from
            // data.getData().
            if (request == requestCode || request == requestCode + 2) {
                picked = output == null ? null : Uri.fromFile(output);
            } else if (request == requestCode + 1 && data != null) {
                picked = data.getData();
            }
        }
        // The crop result itself is excluded, so a cropped picture is handed over instead of being
        // sent to the crop screen again.
        if (picked != null && crop && request != requestCode + 2) {
            // 先裁剪，裁好后再交出
            output = newFile("crop_");
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(picked, "image/*");
            intent.putExtra("crop", "true");
            // The crop writes to a new crop_ file. That file replaces output, so the crop result
            // (requestCode + 2) reads it above.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
            startActivityForResult(intent, requestCode + 2);
            return;
        }
        // A cancelled or empty result reaches done(null), which reports onCancel.
        done(picked);
    }

    /** 用户按返回键或点对话框外面 */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void done(Uri picked) {
        // Allows state loss because done() can run from onActivityResult, when the fragment's
        // state may already be saved.
        dismissAllowingStateLoss();
        if (listener == null) {
            return;
        }
        if (picked != null) {
            listener.onComplete(picked);
        } else {
            listener.onCancel();
        }
    }

    private static File newFile(String prefix) {
        // Files go in the root of external storage. mkdirs() is called before building the path.
        File dir = Environment.getExternalStorageDirectory();
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }
}
