/*
 * Turns share results reported through the PlatformActionListener callbacks into toast messages.
 * It can also write the logo drawable to an image file. Each callback only posts a message code to
 * the handler. The handler maps codes 1 and 2 (the two WeChat platforms completing), 6 (cancel)
 * and 7 (error) to a toast, and any other code shows nothing. The static image helper does not
 * touch instance state.
 */
package com.bralevo.shop.mobile.classroom.utils.shareutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dalvenor.utils.ImageCompressUtils;
import com.bralevo.shop.mobile.yd.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/**
 * 分享工具类
 */
public class ShareSomething implements PlatformActionListener {


    private String clipboard;

    private Context context;
    private ShareDialog shareDialog;

    public ShareSomething(Context context) {
        this.context = context;
    }

    /**
     * Created without a Looper argument, so it is bound to the Looper of the thread that builds
     * this object, and handleMessage runs there whichever thread calls the listener methods.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    //成功
                    Toast.makeText(context.getApplicationContext(), "微信分享成功", Toast.LENGTH_LONG).show();
                }
                break;
                case 2: {
                    //朋友圈分享成功
                    Toast.makeText(context.getApplicationContext(), "朋友圈分享成功", Toast.LENGTH_LONG).show();
                }
                break;
                case 6: {
                    Toast.makeText(context.getApplicationContext(), "取消分享", Toast.LENGTH_LONG).show();
                }
                break;
                case 7: {
                    Toast.makeText(context.getApplicationContext(), "分享失败啊", Toast.LENGTH_LONG).show();
                }
                break;
                default:
                    break;
            }
        }
    };

    public String getClipboard() {
        return clipboard;
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // Cancelling shows the same toast whichever platform was cancelled.
        handler.sendEmptyMessage(6);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> res) {
        // A completion from any platform other than the two WeChat ones sends no message, so no
        // toast appears.
        if (platform.getName().equals(Wechat.NAME)) {
            handler.sendEmptyMessage(1);
        } else if (platform.getName().equals(WechatMoments.NAME)) {
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        throwable.printStackTrace();
        Message msg = new Message();
        msg.what = 7;
        msg.obj = throwable.getMessage();
        handler.sendMessage(msg);
    }

    /**
     * Decodes the logo drawable and writes it as PNG to the path passed in filePath. PNG is
     * lossless, so the quality value 100 has no effect.
     */
    public static void createShareImage(Context context, String filePath) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_logo_about_us);

        File appDir = new File(ImageCompressUtils.imagePath);
        // The compress utility's image directory is created, with any missing parents, before the
        // stream to filePath is opened.
        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        try {
            FileOutputStream fos = new FileOutputStream(filePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
        }
    }

}
