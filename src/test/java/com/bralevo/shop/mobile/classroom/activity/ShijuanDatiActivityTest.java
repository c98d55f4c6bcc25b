/*
 * Checks the paper flow for teacher02 against the stub backend, from the paper's resource page to
 * the answer screen and back. Each test opens the page from a campus notice's link, starts
 * ShijuanDatiActivity from the intent the page asked to start for a result, and answers through
 * the question fragments it hosts. Leaving with back hands the activity's result to the page by
 * hand, and the answers are then submitted from the page. The stored paper is read from the
 * backend and checked answer by answer. The steps must run in this order: page, answer screen,
 * back, submit.
 */
package com.bralevo.shop.mobile.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.shown;
import static com.bralevo.shop.mobile.classroom.Screens.tap;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.DataSetObserver;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.fragment.ActivityShiJuan_Fragment4_DaiPiGai;
import com.bralevo.shop.mobile.classroom.fragment.ShijuanJiedatiFragment_new;
import com.bralevo.shop.mobile.classroom.fragment.ShijuanPanDuanTiFragment;
import com.bralevo.shop.mobile.classroom.fragment.ShijuanXuanzetiMulFragment;
import com.bralevo.shop.mobile.classroom.fragment.ShijuanXuanzetiSingleFragment;
import com.bralevo.shop.mobile.classroom.utils.MyResourceDetails_New;
import com.bralevo.shop.mobile.yd.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/**
 * Papers (试卷) of teacher02: the paper page (ActivityShiJuan_Fragment4_Dati in MyResourceDetails_New) opens the paper
 * in ShijuanDatiActivity, whose answers come back to the paper page when leaving it and are submitted from there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ShijuanDatiActivityTest {

	@Before
	public void setUp() throws Exception {
		// The backend is set up before logging in, so the login goes to the stub server.
		Screens.backend();
		Screens.logIn("13800000002", "teacher02");
	}

	/** The page of a paper resource (type 4) as a campus notice's link opens it, once its paper has come. */
	private static MyResourceDetails_New paperPage(String woDeZiYuanId) throws Exception {
		// The resource type "4" makes the notice's link open a paper rather than a question or
		// study sheet.
		MyResourceDetails_New page = ShowAdvertisTest.linked(woDeZiYuanId, "4").get();
		// The commit button being visible is what marks the paper as loaded; both a missing view
		// and a hidden button keep waiting.
		waitFor("the paper", () -> page.findViewById(R.id.btn_commit) != null
				&& page.findViewById(R.id.btn_commit).getVisibility() == View.VISIBLE);
		return page;
	}

	/** The view of the answer page's question of this kind. */
	private static View question(ShijuanDatiActivity dati, Class<? extends Fragment> kind) {
		// Idling the main looper first runs pending fragment transactions, so the ViewPager's
		// fragments are in the manager before they are searched.
		shadowOf(Looper.getMainLooper()).idle();
		// The first fragment of the asked class wins, so each test uses one question per kind.
		for (Fragment f : dati.getSupportFragmentManager().getFragments()) {
			if (kind.isInstance(f)) {
				return f.getView();
			}
		}
		throw new AssertionError("no " + kind.getSimpleName());
	}

	/** Leaves the answer page with back and hands what it returns to the paper page. */
	private static void back(MyResourceDetails_New page, IntentForResult opened, ShijuanDatiActivity dati) {
		// Back has to finish the activity and set its result; the assertion fails the test if back
		// was used for something else.
		dati.onBackPressed();
		assertTrue(dati.isFinishing());
		// The request code comes from the recorded start, so the page's onActivityResult sees the
		// same request it made.
		shadowOf(page).receiveResult(opened.intent, shadowOf(dati).getResultCode(), shadowOf(dati).getResultIntent());
		// Idled again so anything the page posts while taking the answers has run before the test
		// checks it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Submits from the paper page: the confirmation shows this text and is accepted; returns the stored paper. */
	private static JsonObject submit(MyResourceDetails_New page, String woDeZiYuanId, String confirmation)
			throws Exception {
		// Tapping the commit button a second time, now labelled 提交试卷, asks for confirmation
		// instead of opening the paper.
		tap(page.findViewById(R.id.btn_commit));
		Dialog confirm = ShadowDialog.getLatestDialog();
		// The dialog text depends on how many questions are unanswered, so callers pass the
		// wording they expect.
		assertEquals(confirmation, ((TextView) confirm.findViewById(R.id.alert_message)).getText().toString());
		tap(confirm.findViewById(R.id.btn_2));
		// The paper counts as submitted once the stored record's shiJuanDaTiZhuangTai reaches 1;
		// the record is read again on each poll.
		waitFor("the submitted paper", () -> Screens.stored("paperResources", "woDeZiYuanId", woDeZiYuanId)
				.get("shiJuanDaTiZhuangTai").getAsInt() == 1);
		// Read once more after the wait so the caller gets the record with its answers.
		return Screens.stored("paperResources", "woDeZiYuanId", woDeZiYuanId);
	}

	/**
	 * Each exercise's answers are an array keyed by exercise id, and only the first entry's
	 * ziTiZuoDaNeiRong is read; an unanswered exercise has no key, so this would throw for it.
	 */
	private static String answer(JsonObject paper, String exerciseId) {
		return paper.getAsJsonObject("answers").getAsJsonArray(exerciseId).get(0).getAsJsonObject()
				.get("ziTiZuoDaNeiRong").getAsString();
	}

	@Test
	public void everyKindOfQuestionIsAnsweredThenThePaperIsSubmitted() throws Exception {
		// Paper wdzy-sj-1 has one question of each of the four kinds, in the order single choice,
		// multiple choice, true/false, written answer.
		MyResourceDetails_New page = paperPage("wdzy-sj-1");
		assertEquals("开始答题", ((TextView) page.findViewById(R.id.btn_commit)).getText().toString());
		// Before any answer exists the button reads 开始答题 and starts the answer screen for a
		// result.
		tap(page.findViewById(R.id.btn_commit));
		IntentForResult opened = shadowOf(page).getNextStartedActivityForResult();
		// The answer screen is built from the recorded intent because Robolectric does not start
		// it itself.
		ShijuanDatiActivity dati = Robolectric.buildActivity(ShijuanDatiActivity.class, opened.intent).setup().get();
		TextView xiti = dati.findViewById(R.id.tv_xiti);
		// The heading shows the kind and score of the current question, and the first page is the
		// single-choice question.
		assertEquals("单选题（5.0分）", xiti.getText().toString());

		tap(shown(question(dati, ShijuanXuanzetiSingleFragment.class), "B"));
		tap(shown(question(dati, ShijuanXuanzetiMulFragment.class), "A"));
		// Ticking A then C on the multiple-choice question is stored as "A;C", in the order
		// checked further on.
		tap(shown(question(dati, ShijuanXuanzetiMulFragment.class), "C"));
		// drawing a ticked option again does not tick it again, which would refresh the options without end
		GridView options = question(dati, ShijuanXuanzetiMulFragment.class).findViewById(R.id.gridview);
		// The counter sits in a one-element array because the anonymous observer can only capture
		// an effectively final local.
		int[] refreshes = {0};
		options.getAdapter().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				refreshes[0]++;
			}
		});
		// Redraws option 0, which is A and already ticked; any notifyDataSetChanged from within
		// getView would raise the counter.
		options.getAdapter().getView(0, null, options);
		assertEquals(0, refreshes[0]);
		tap(shown(question(dati, ShijuanPanDuanTiFragment.class), "正确"));
		// the answer sheet (答题卡) shows the three answered and jumps to the fourth question
		tap(dati.findViewById(R.id.tv_jindu));
		View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		assertEquals("答题卡（已答 3 题，共 4 题）", ((TextView) sheet.findViewById(R.id.tv_dati_count)).getText().toString());
		// Number 3 is selected because questions 1 to 3 have answers, and number 4 is not because
		// the written answer is still empty.
		assertTrue(shown(sheet, "3").isSelected());
		assertFalse(shown(sheet, "4").isSelected());
		tap(shown(sheet, "4"));
		// The sheet numbers from 1 and the ViewPager from 0, so tapping 4 moves to item 3.
		assertEquals(3, ((ViewPager) dati.findViewById(R.id.viewpager)).getCurrentItem());
		assertEquals("解答题（10.0分）", xiti.getText().toString());
		((EditText) question(dati, ShijuanJiedatiFragment_new.class).findViewById(R.id.et_zuoda))
				.setText("《春》，写出了春天的生机。");
		// The written answer is only typed into the EditText, so this checks that back collects
		// text that was never confirmed.
		back(page, opened, dati);
		// With answers handed back, the same button turns into 提交试卷.
		assertEquals("提交试卷", ((TextView) page.findViewById(R.id.btn_commit)).getText().toString());

		// All four questions are answered, so the confirmation has no count of unanswered
		// questions.
		JsonObject paper = submit(page, "wdzy-sj-1", "确认交卷?");
		assertEquals("B", answer(paper, "st-1001-1"));
		assertEquals("A;C", answer(paper, "st-1001-2"));
		assertEquals("正确", answer(paper, "st-1001-3"));
		assertEquals("《春》，写出了春天的生机。", answer(paper, "st-1001-4"));
	}

	@Test
	public void paperPageShowsTheAnswerCardAndSubmitsWhatIsAnswered() throws Exception {
		// Paper wdzy-sj-2 has one question in each of four sections, so question k of the card is
		// page k-1 of the answer screen.
		MyResourceDetails_New page = paperPage("wdzy-sj-2");
		assertEquals("七年级数学随堂测验", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
		assertEquals("阅读:1/3", ((TextView) page.findViewById(R.id.tv_liulanshu)).getText().toString());
		ListView card = page.findViewById(R.id.list);
		// The card row is found by its section heading, and the row's total is the section's
		// score.
		assertEquals("10.0分", ((TextView) Screens.row(card, "四、解答题(1题)").findViewById(R.id.tv_timu_total))
				.getText().toString());
		// the card's third number opens the paper at the true/false question
		tap(shown(Screens.row(card, "三、判断题(1题)"), "1"));
		// Tapping a number on the card opens the answer screen at that question instead of at the
		// first.
		IntentForResult opened = shadowOf(page).getNextStartedActivityForResult();
		ShijuanDatiActivity dati = Robolectric.buildActivity(ShijuanDatiActivity.class, opened.intent).setup().get();
		// 判断题 is the third section, so its only question opens at ViewPager item 2.
		assertEquals(2, ((ViewPager) dati.findViewById(R.id.viewpager)).getCurrentItem());
		tap(shown(question(dati, ShijuanPanDuanTiFragment.class), "错误"));
		back(page, opened, dati);
		// After the answer is handed back, only the answered question's number is selected on the
		// card.
		assertTrue(shown(Screens.row(card, "三、判断题(1题)"), "1").isSelected());
		assertFalse(shown(Screens.row(card, "一、单选题(1题)"), "1").isSelected());

		// One of four questions is answered, which gives the count of 3 in the confirmation.
		JsonObject paper = submit(page, "wdzy-sj-2", "还有3题未作答,确认交卷?");
		assertEquals("错误", answer(paper, "st-1002-3"));
		// Unanswered questions are left out of the stored answers instead of being stored empty.
		assertFalse(paper.getAsJsonObject("answers").has("st-1002-1"));

		// opened again, the submitted paper shows its page for marking
		MyResourceDetails_New again = ShowAdvertisTest.linked("wdzy-sj-2", "4").get();
		// A submitted paper loads ActivityShiJuan_Fragment4_DaiPiGai into fl_container in place of
		// the answer card.
		waitFor("the submitted paper's page", () -> again.getSupportFragmentManager()
				.findFragmentById(R.id.fl_container) instanceof ActivityShiJuan_Fragment4_DaiPiGai);
		assertEquals("七年级数学随堂测验", ((TextView) again.findViewById(R.id.tv_title)).getText().toString());
	}
}
