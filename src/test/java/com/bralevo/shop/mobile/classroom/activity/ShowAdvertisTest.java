package com.bralevo.shop.mobile.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.shown;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.domain.ResourceDetailfoJiaoAnInfo;
import com.bralevo.shop.mobile.classroom.utils.MyResourceDetails_New;
import com.bralevo.shop.mobile.yd.R;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A campus notice's web page (opened from the campus notices) and the resources its links open. */
@RunWith(RobolectricTestRunner.class)
public class ShowAdvertisTest {

	/** The notice 本周学习资源, opened from the campus notices (ZoneActivity) of the user who is logged in. */
	static Activity_ShowAdvertis notice() throws Exception {
		ZoneActivity notices = Robolectric.buildActivity(ZoneActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ZoneActivity.class).putExtra("type", 0)).setup().get();
		ListView rows = notices.findViewById(R.id.ry_zone);
		View[] notice = new View[1];
		waitFor("the notices", () -> {
			for (int i = 0; i < rows.getAdapter().getCount() && notice[0] == null; i++) {
				View row = rows.getAdapter().getView(i, null, rows);
				notice[0] = shown(row, "本周学习资源") != null ? row : null;
			}
			return notice[0] != null;
		});
		return Screens.open(notices, notice[0].findViewById(R.id.zone_item_rl), Activity_ShowAdvertis.class);
	}

	/** Taps the notice's link to a resource: the page calls the app's interface (koclashop) with its id and type. */
	static void link(Activity_ShowAdvertis notice, String id, String type) throws Exception {
		Object app = shadowOf((WebView) notice.findViewById(R.id.webView)).getJavascriptInterface("koclashop");
		Method toResource = app.getClass().getMethod("toWoDeZiYuan", String.class, String.class);
		toResource.setAccessible(true);
		toResource.invoke(app, id, type);
	}

	/** The page of a question (3), paper (4) or study sheet (5) that the notice's link opens. */
	static ActivityController<MyResourceDetails_New> linked(String id, String type) throws Exception {
		Activity_ShowAdvertis notice = notice();
		link(notice, id, type);
		Intent open = shadowOf(notice).getNextStartedActivity();
		assertEquals(MyResourceDetails_New.class.getName(), open.getComponent().getClassName());
		return Robolectric.buildActivity(MyResourceDetails_New.class, open).setup();
	}

	@Test
	public void showsTheNoticeAndOpensTheResourcesItLinksTo() throws Exception {
		Screens.backend();
		Screens.logIn("13800000002", "teacher02");
		Activity_ShowAdvertis screen = notice();
		WebView page = screen.findViewById(R.id.webView);
		assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/messageHTML5/77004/5"));
		assertEquals("园区公告", ((TextView) screen.findViewById(R.id.title_textView)).getText().toString());

		// a lesson plan given as a document opens in the document reader
		link(screen, "wdzy-ja-2", "1");
		waitFor("the document", () -> shadowOf(screen).peekNextStartedActivity() != null);
		Intent doc = shadowOf(screen).getNextStartedActivity();
		assertEquals(BaiDuDocShowActivity.class.getName(), doc.getComponent().getClassName());
		ResourceDetailfoJiaoAnInfo info = (ResourceDetailfoJiaoAnInfo) doc.getSerializableExtra(BaiDuDocShowActivity.RESOURCEDETAILFOJIAOANINFO);
		assertEquals("《济南的冬天》教学设计", info.getBiaoTi());
		assertEquals("doc-jinan-dongtian", info.getBaiDuYunDocId());
		assertEquals(5, info.getBaiDuYunDocPageCount());

		// a lesson plan that is a picture opens in the picture viewer
		link(screen, "wdzy-ja-3", "1");
		waitFor("the picture", () -> shadowOf(screen).peekNextStartedActivity() != null);
		ImagePagerActivity picture = Robolectric.buildActivity(ImagePagerActivity.class,
				shadowOf(screen).getNextStartedActivity()).setup().get();
		assertEquals("1/1", ((TextView) picture.findViewById(R.id.image_indicator)).getText().toString());

		// a video opens in the player
		link(screen, "wdzy-sp-1", "2");
		Intent video = shadowOf(screen).getNextStartedActivity();
		assertEquals(Activity_ShowVideo.class.getName(), video.getComponent().getClassName());
		assertEquals("wdzy-sp-1", video.getStringExtra("woDeZiYuanId"));

		// a question and a study sheet open their pages with their content
		link(screen, "wdzy-st-1", "3");
		MyResourceDetails_New question = Robolectric.buildActivity(MyResourceDetails_New.class,
				shadowOf(screen).getNextStartedActivity()).setup().get();
		WebView body = question.findViewById(R.id.tv_shiTiNeiRong);
		waitFor("the question", () -> shadowOf(body).getLastLoadData() != null);
		assertTrue(shadowOf(body).getLastLoadData().data.contains("春天像小姑娘，花枝招展的。"));
		link(screen, "wdzy-xxd-1", "5");
		MyResourceDetails_New sheet = Robolectric.buildActivity(MyResourceDetails_New.class,
				shadowOf(screen).getNextStartedActivity()).setup().get();
		waitFor("the study sheet", () -> shown(sheet.findViewById(R.id.fl_container), "一、听读课文") != null);
	}
}
