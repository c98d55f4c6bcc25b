package com.bralevo.shop.mobile.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.domain.ResourceDetailfoJiaoAnInfo;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.yd.R;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A notice's web page (opened from the campus posts) and the resources its links open. */
@RunWith(RobolectricTestRunner.class)
public class ShowAdvertisTest {

	@Test
	public void showsTheNoticeAndOpensTheResourcesItLinksTo() throws Exception {
		Screens.backend();
		LoginActivityTest.logInAndWait("13800000002", "teacher02");
		String url = HttpUtil.HOT_MSG_DETAIL + "90001/1";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_ShowAdvertis.class)
				.putExtra("needfinish", true).putExtra("ismsg", false).putExtra("title", "园区公告").putExtra("url", url);
		final Activity_ShowAdvertis screen = Robolectric.buildActivity(Activity_ShowAdvertis.class, intent).setup().get();
		WebView page = screen.findViewById(R.id.webView);
		assertEquals(url, shadowOf(page).getLastLoadedUrl());
		assertEquals("园区公告", ((TextView) screen.findViewById(R.id.title_textView)).getText().toString());

		// the page's links call the app: a lesson plan given as a document opens in the document reader
		Object app = shadowOf(page).getJavascriptInterface("koclashop");
		Method toResource = app.getClass().getMethod("toWoDeZiYuan", String.class, String.class);
		toResource.setAccessible(true);
		toResource.invoke(app, "wdzy-ja-2", "1");
		waitFor("the document", () -> shadowOf(screen).peekNextStartedActivity() != null);
		Intent doc = shadowOf(screen).getNextStartedActivity();
		assertEquals(BaiDuDocShowActivity.class.getName(), doc.getComponent().getClassName());
		ResourceDetailfoJiaoAnInfo info = (ResourceDetailfoJiaoAnInfo) doc.getSerializableExtra(BaiDuDocShowActivity.RESOURCEDETAILFOJIAOANINFO);
		assertEquals("《济南的冬天》教学设计", info.getBiaoTi());
		assertEquals("doc-jinan-dongtian", info.getBaiDuYunDocId());
		assertEquals(5, info.getBaiDuYunDocPageCount());

		// a video opens in the player
		toResource.invoke(app, "wdzy-sp-1", "2");
		Intent video = shadowOf(screen).getNextStartedActivity();
		assertEquals(Activity_ShowVideo.class.getName(), video.getComponent().getClassName());
		assertEquals("wdzy-sp-1", video.getStringExtra("woDeZiYuanId"));
	}
}
