/*
 * Checks the launcher screen's buttons, its footer tabs and its rating prompt. Navigation is
 * checked by tapping a view and reading the intent that the screen started. The tabs are checked
 * through the default SharedPreferences keys "pref__footer" and "loadUrl". The rating prompt is
 * checked through the "rating" table in the app's ilpa.db, which the helpers open directly with
 * SQLiteDatabase. The rating tests rely on each test starting with no rating row.
 */
package com.jaltalin.ilpa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * The default preferences file, which the screens read and write the keys checked below in.
	 */
	private final SharedPreferences prefs = PreferenceManager
			.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	@Test
	public void buttonsOpenTheirScreens() throws Exception {
		Activity home = Screens.launch();
		assertEquals(QTActivity.class.getName(), Screens.tap(home, R.id.btn__qtips).getComponent().getClassName());
		assertEquals(AudioActivity.class.getName(), Screens.tap(home, R.id.btn__atips).getComponent().getClassName());
		assertEquals(VideoActivity.class.getName(),
				Screens.tap(home, R.id.btn__video_to_deal).getComponent().getClassName());
		// "loadUrl" is set to another value first, so the write of "tab4" made by the More button
		// shows.
		prefs.edit().putString("loadUrl", "aweber").commit();
		assertEquals(MoreActivity.class.getName(), Screens.tap(home, R.id.btn__more_tips).getComponent().getClassName());
		assertEquals("tab4", prefs.getString("loadUrl", ""));

		Activity about = Screens.follow(home, R.id.btn__abt);
		assertTrue(about instanceof AddViewStub);
		assertEquals(about.getString(R.string.str__about_user_desc), Screens.text(about, R.id.txt__abt01));
		// The about screen has no title view, unlike the terms screen reached through the same
		// AddViewStub class.
		assertNull(about.findViewById(R.id.text__title));
		Activity terms = Screens.follow(home, R.id.btn__terms);
		assertEquals(about.getString(R.string.str__terms_dis_title), Screens.text(terms, R.id.text__title));
		assertEquals(about.getString(R.string.str__terms_dis_desc), Screens.text(terms, R.id.text__desc));
	}

	@Test
	public void tabsStartTheirScreensAndBackFinishes() throws Exception {
		Activity home = Screens.launch();
		// Tapping the current screen's own tab returns a null intent.
		assertNull("the current screen's own tab starts nothing", Screens.tap(home, R.id.rbo__home));
		Intent audio = Screens.tap(home, R.id.rbo__audio);
		assertEquals(AudioActivity.class.getName(), audio.getComponent().getClassName());
		assertEquals("footer__audio", prefs.getString("pref__footer", ""));
		assertEquals("back hides when reached from its tab", View.GONE,
				Screens.start(audio).findViewById(R.id.btn__back).getVisibility());

		// With "type" set to "terms", AddViewStub shows the terms. Its footer checks the audio
		// tab, because the tap above stored "footer__audio".
		prefs.edit().putString("type", "terms").commit();
		Activity terms = Screens.start(new Intent(home, AddViewStub.class));
		assertTrue("the next screen shows the stored tab",
				((RadioButton) terms.findViewById(R.id.rbo__audio)).isChecked());
		assertEquals(HomeActivity.class.getName(), Screens.tap(terms, R.id.rbo__home).getComponent().getClassName());
		assertEquals("footer__home", prefs.getString("pref__footer", ""));
		Intent video = Screens.tap(terms, R.id.rbo__video);
		assertEquals("footer__video", prefs.getString("pref__footer", ""));
		assertEquals(View.GONE, Screens.start(video).findViewById(R.id.btn__back).getVisibility());
		// The More tab also writes "tab4" into "loadUrl", as the More button does.
		assertEquals(MoreActivity.class.getName(), Screens.tap(terms, R.id.rbo__more).getComponent().getClassName());
		assertEquals("footer__more", prefs.getString("pref__footer", ""));
		assertEquals("tab4", prefs.getString("loadUrl", ""));

		terms.findViewById(R.id.btn__back).performClick();
		assertTrue(terms.isFinishing());
	}

	@Test
	public void ratingPromptShowsFromTheSecondStartUntilNoThanks() throws Exception {
		Screens.launch();
		// The first launch only creates the row, with count 0 and rating off.
		assertNull("the first start only seeds the row", ShadowDialog.getLatestDialog());
		assertEquals(0, count());
		DataHelper dh = new DataHelper(RuntimeEnvironment.getApplication());
		assertFalse(dh.GetRatingOpt());
		SQLiteDatabase db = open(SQLiteDatabase.OPEN_READWRITE);
		// Moving the stored date back makes the next launch fall on a later day; that launch
		// counts 1, rewrites the date to today and turns rating on.
		db.execSQL("UPDATE rating SET date = ?", new Object[] { "01-Jan-2020" });
		db.close();

		Screens.launch();
		assertEquals("a start on a later day counts too", 1, count());
		assertEquals(dh.formattedDate, read("date"));
		assertTrue(dh.GetRatingOpt());
		dh.close();
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertTrue(prompt.isShowing());
		prompt.findViewById(R.id.cancelbtn).performClick();
		assertFalse(prompt.isShowing());
		// "Remind me later" keeps the prompt, and the third launch, on the same day, still counts
		// 2.
		assertEquals(DataHelper.REMIND_ME_LATER, option());

		Screens.launch();
		assertEquals(2, count());
		prompt = ShadowDialog.getLatestDialog();
		prompt.findViewById(R.id.nothanksbtn).performClick();
		assertEquals(DataHelper.ALREADY_RATED, option());

		ShadowDialog.reset();
		Screens.launch();
		assertNull("no thanks keeps the prompt away", ShadowDialog.getLatestDialog());
		// After "no thanks" stores ALREADY_RATED, a launch neither shows the prompt nor raises the
		// count.
		assertEquals(2, count());
	}

	@Test
	public void rateNowOpensTheStorePageOrToasts() throws Exception {
		// Two launches are needed, since the first one only creates the row and shows no prompt.
		Screens.launch();
		Activity home = Screens.launch();
		ShadowDialog.getLatestDialog().findViewById(R.id.submitbtn).performClick();
		Intent store = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.jaltalin.ilpa",
				store.getDataString());

		// checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
		// resolves the intent, so the app falls back to its toast; the leading space in the text
		// is part of the expected string.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		home = Screens.launch();
		ShadowDialog.getLatestDialog().findViewById(R.id.submitbtn).performClick();
		assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
	}

	private static String option() {
		return read("option");
	}

	private static int count() {
		return Integer.parseInt(read("count"));
	}

	/**
	 * The column name is pasted into the query, and callers pass only fixed names; moveToLast
	 * reads the last row, and both the cursor and the database are closed on every path.
	 */
	private static String read(String column) {
		SQLiteDatabase db = open(SQLiteDatabase.OPEN_READONLY);
		try (Cursor c = db.rawQuery("SELECT " + column + " FROM rating", null)) {
			c.moveToLast();
			return c.getString(0);
		} finally {
			db.close();
		}
	}

	private static SQLiteDatabase open(int flags) {
		return SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
				.getDatabasePath("ilpa.db").getPath(), null, flags);
	}
}
