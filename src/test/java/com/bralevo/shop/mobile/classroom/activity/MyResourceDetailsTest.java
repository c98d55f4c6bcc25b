package com.bralevo.shop.mobile.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.shown;
import static com.bralevo.shop.mobile.classroom.Screens.stored;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bralevo.shop.mobile.classroom.Constant;
import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.domain.MyResc;
import com.bralevo.shop.mobile.classroom.fragment.ActivityShiJuan_Fragment4_Dati;
import com.bralevo.shop.mobile.classroom.utils.MyResourceDetails_New;
import com.bralevo.shop.mobile.yd.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * 我的资源详情: each kind of resource opens its page and each visit is recorded as a browse (the browse records list
 * it), a lesson plan's zip/rar attachment downloads, unpacks and opens, and videos and a study sheet's links open.
 */
@RunWith(RobolectricTestRunner.class)
public class MyResourceDetailsTest {

	@Before
	public void setUp() throws Exception {
		Screens.backend();
		Screens.logIn("13800000002", "teacher02");
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
			// starts from earlier screens are not this test's
		}
	}

	/**
	 * Opens a resource and waits for its title: a question (3), paper (4) or study sheet (5) from a campus notice's
	 * link; a lesson plan (1, 7) or video (2), which nothing in the app opens on this screen, with the extras that
	 * the study sheet's links give (its MyResc, title and type).
	 */
	private static ActivityController<MyResourceDetails_New> open(String id, final String title, String type) throws Exception {
		MyResc myResc = new MyResc();
		myResc.setWoDeZiYuanId(id);
		myResc.setZiYuanBiaoTi(title);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyResourceDetails_New.class)
				.putExtra("title", title).putExtra("myResces", myResc).putExtra("type", type);
		final ActivityController<MyResourceDetails_New> c = "345".contains(type) ? ShowAdvertisTest.linked(id, type)
				: Robolectric.buildActivity(MyResourceDetails_New.class, intent).setup();
		if (!"4".equals(type)) {
			waitFor(title, () -> shown(c.get().findViewById(R.id.fl_container), title) != null);
		}
		return c;
	}

	@Test
	public void eachKindOpensItsPageAndItsBrowseIsRecorded() throws Exception {
		String[][] kinds = {{"wdzy-ja-2", "1", "《济南的冬天》教学设计"}, {"wdzy-sp-1", "2", "《春》朗读示范视频"},
				{"wdzy-st-1", "3", "比喻句辨析（单选）"}, {"wdzy-xxd-1", "5", "《春》预习学习单"}};
		for (final String[] kind : kinds) {
			open(kind[0], kind[2], kind[1]).pause().stop().destroy();
			waitFor("the browse of " + kind[0], () -> stored("resourceBrowses", "resourceId", kind[0]) != null);
		}
		assertEquals("zhouning", stored("resourceBrowses", "resourceId", "wdzy-st-1").get("studentUserName").getAsString());
		// a paper not yet answered opens the answer page (ShijuanDatiActivityTest submits wdzy-sj-1 and -2)
		final MyResourceDetails_New paper = open("wdzy-sj-4", "七年级数学随堂测验", "4").get();
		waitFor("the paper page", () -> paper.getSupportFragmentManager()
				.findFragmentById(R.id.fl_container) instanceof ActivityShiJuan_Fragment4_Dati);

		// the video page's reads open the browse records: this visit and the seeded reader
		MyResourceDetails_New video = open("wdzy-sp-1", "《春》朗读示范视频", "2").get();
		assertEquals("阅读 :2/20", ((android.widget.TextView) video.findViewById(R.id.tv_liulanshu)).getText().toString());
		final ActivityBrowseRecord records = Screens.open(video, video.findViewById(R.id.ll_browse), ActivityBrowseRecord.class);
		waitFor("the readers", () -> shown(records.findViewById(R.id.lv_record), "周宁") != null
				&& shown(records.findViewById(R.id.lv_record), "吴桐") != null);
	}

	@Test
	public void lessonPlanAttachmentsDownloadUnpackAndOpen() throws Exception {
		// a viewer app for archives and pages is installed
		ComponentName viewer = new ComponentName("com.example.viewer", "com.example.viewer.ViewActivity");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
		for (String type : new String[]{"application/zip", "application/x-rar-compressed", "text/html"}) {
			IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW, type);
			filter.addCategory(Intent.CATEGORY_DEFAULT);
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, filter);
		}
		assertTrue(openAttachment("wdzy-ja-1", "1", "七年级语文《春》教案").contains("<h1>朱自清《春》</h1>"));
		assertTrue(openAttachment("wdzy-xa-1", "7", "一元一次方程导学案").contains("<h1>一元一次方程导学案</h1>"));
	}

	@Test
	public void aLessonPlanThatIsAPictureOpensInThePictureViewer() throws Exception {
		MyResourceDetails_New screen = open("wdzy-ja-3", "《济南的冬天》板书设计", "1").get();
		Screens.tap(screen.findViewById(R.id.iv_jiaoan));
		Intent picture = shadowOf(screen).getNextStartedActivity();
		assertEquals(ImagePagerActivity.class.getName(), picture.getComponent().getClassName());
		assertEquals("http://images.platform.example/resources/jinan-banshu.png",
				picture.getStringArrayListExtra(ImagePagerActivity.EXTRA_IMAGE_URLS).get(0));
	}

	/** Taps the attachment and returns the text of the page it opens (the archive's index.html, unpacked). */
	private static String openAttachment(String id, String type, String title) throws Exception {
		final MyResourceDetails_New screen = open(id, title, type).get();
		Screens.tap(screen.findViewById(R.id.iv_jiaoan));
		waitFor("the unpacked page", () -> shadowOf(screen).peekNextStartedActivity() != null);
		Intent view = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("text/html", view.getType());
		File index = new File(view.getData().getPath());
		assertEquals(new File(Constant.filePath, title + "/index.html").getCanonicalPath(), index.getCanonicalPath());
		return new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void videosPlayAndStudySheetLinksOpen() throws Exception {
		MyResourceDetails_New page = open("wdzy-sp-1", "《春》朗读示范视频", "2").get();
		final Activity_ShowVideo player = Screens.open(page, page.findViewById(R.id.iv_shipin), Activity_ShowVideo.class);
		waitFor("the video", () -> player.findViewById(R.id.video).getVisibility() == View.VISIBLE);
		assertNotNull(shown(player.findViewById(R.id.video), "http://images.platform.example/resources/chun-langdu.mp4"));

		// the study sheet: its video attachment plays, its question link opens the question
		MyResourceDetails_New sheet = open("wdzy-xxd-1", "《春》预习学习单", "5").get();
		assertNotNull(shown(sheet.findViewById(R.id.ll_content), "一、听读课文"));
		Screens.waitForPicture("the attached picture", (ImageView) sheet.findViewById(R.id.iv_image));
		final Activity_ShowVideo attached = Screens.open(sheet, sheet.findViewById(R.id.sl_vedio), Activity_ShowVideo.class);
		waitFor("the attached video", () -> attached.findViewById(R.id.video).getVisibility() == View.VISIBLE);
		assertNotNull(shown(attached.findViewById(R.id.video), "http://images.platform.example/resources/chun-langdu.mp4"));

		View link = (View) shown(sheet.findViewById(R.id.ll_content), "比喻句辨析（单选）").getParent();
		final MyResourceDetails_New question = Screens.open(sheet, link, MyResourceDetails_New.class);
		final WebView body = question.findViewById(R.id.tv_shiTiNeiRong);
		waitFor("the question", () -> shadowOf(body).getLastLoadData() != null);
		assertTrue(shadowOf(body).getLastLoadData().data.contains("春天像小姑娘，花枝招展的。"));
		// its page takes its scripts over TLS, and a link opens in the browser, away from the app's interface
		assertFalse(shadowOf(body).getLastLoadData().data.contains("<script src=\"http:"));
		shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, "http://baike.example/zhuziqing");
		assertEquals("http://baike.example/zhuziqing", shadowOf(question).getNextStartedActivity().getDataString());
	}
}
