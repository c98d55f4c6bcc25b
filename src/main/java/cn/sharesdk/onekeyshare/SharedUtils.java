/*
 * Builds and opens ShareSDK's one-key share dialog for either an organization or a course,
 * pointing every link field at that item's HTML5 detail page under the server base URL from
 * HttpUtil. Both share methods name the same image file on external storage and, when it is
 * absent, decode the bundled kolaicon drawable and save it there after the dialog is shown. A
 * third method signs out the stored QQ platform account.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.ImageUtils;
import com.bralevo.shop.mobile.yd.R;

import java.io.File;

public class SharedUtils {
    /**
     * The organization link is built the same way three times and used as the link, title link and
     * site link; for example, id "42" gives HttpUtil.URL + "organization/detailHTML5/42". The name
     * appears only in the title.
     */
    public static void showClassShare(Context context, String id, String name) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setUrl(HttpUtil.URL + "organization/detailHTML5/" + id);
        // 标题
        oks.setTitle(name + "----与我一起传播品牌的价值");
        // 标题链接
        oks.setTitleUrl(HttpUtil.URL + "organization/detailHTML5/" + id);
        // 分享文本
        oks.setText("相信我，截止目前为止，这是您看到的最好的补习机构！@示例商城" +
                " 下载客户端：http://shop.example/");
        // 本地分享图片，不存在时在下方生成
        oks.setImagePath(Environment.getExternalStorageDirectory()+"/IDClassRoom.png");
        oks.setSiteUrl(HttpUtil.URL + "organization/detailHTML5/" + id);
        // 启动分享GUI
        oks.show(context);


        // The image path is set before show(), but the fallback file is created here, after show()
        // returns, and only when nothing exists at that path; later calls skip this step because
        // the file is already there.
        File file=new File(Environment.getExternalStorageDirectory()+"/IDClassRoom.png");
        if(!file.exists()){
            Bitmap b= BitmapFactory.decodeResource(context.getResources(), R.drawable.kolaicon);
            ImageUtils.saveBitmapToFile(b,Environment.getExternalStorageDirectory()+"/IDClassRoom.png");
        }
    }


    /**
     * Follows the same steps as the organization share but uses the course/detailHTML5 path and
     * course wording. It checks the same image path, so whichever method runs first creates the
     * file.
     */
    public static void showCourseShare(Context context, String id, String name) {
        final OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setUrl(HttpUtil.URL + "course/detailHTML5/" + id);
        Log.d("分享",HttpUtil.URL + "course/detailHTML5/" + id);

        oks.setTitle("精品课堂，超值推荐----" + name);
        oks.setTitleUrl(HttpUtil.URL + "course/detailHTML5/" + id);
        oks.setText("名师“一对一”&“拼课”双选，多快好省，还可以预约上门辅导哦~@示例商城" +
                " 下载客户端：http://shop.example/");
        oks.setImagePath(Environment.getExternalStorageDirectory()+"/IDClassRoom.png");
        oks.setSiteUrl(HttpUtil.URL + "course/detailHTML5/" + id);

        // 启动分享GUI
        oks.show(context);

        File file=new File(Environment.getExternalStorageDirectory()+"/IDClassRoom.png");
        if(!file.exists()){
            Bitmap b= BitmapFactory.decodeResource(context.getResources(), R.drawable.kolaicon);
            ImageUtils.saveBitmapToFile(b,Environment.getExternalStorageDirectory()+"/IDClassRoom.png");
        }


    }
    /**
     * 退出QQ平台账号
     */
    public static void outPlatform(Context context) {
        // Looks up the QQ platform, removes its saved account, then sets ShareSDK to remove
        // cookies on authorize.
        Platform qq = ShareSDK.getPlatform(context, QQ.NAME);
        qq.removeAccount(true);
        ShareSDK.removeCookieOnAuthorize(true);
    }
}
