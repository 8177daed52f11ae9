/*
 * Drives the audio section under Robolectric, from the launcher's audio button through the menu
 * into the bundled relaxation track, the anxiety rows and the relaxing tunes. Before each screen
 * is built, the tests register track lengths with ShadowMediaPlayer. They fake connectivity
 * through the shadow ConnectivityManager and call load() after each tap, so the background loader
 * finishes and its posted results run on the main looper. leaveAndReturn pauses and resumes the
 * activity while a row plays and while it loads, to check that the screen recovers. Players are
 * read through static fields on the screen classes.
 */
package com.jaltalin.ilpa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {
	/**
	 * Base address for the anxiety rows; the tests append "intro.mp3" and "a.mp3" to get the
	 * addresses that rows 1 and 2 are expected to stream.
	 */
	private static final String ANXIETY = "http://audio-files.example/iloapp/session1";

	@Test
	public void menuButtonsOpenTheirScreensAndTheNoteHasTwoLinks() throws Exception {
		// Reached by its menu button, the audio list shows its back button; HomeTest checks that
		// the same screen, reached from its footer tab, hides it.
		Activity menu = Screens.follow(Screens.launch(), R.id.btn__atips);
		assertTrue(menu instanceof AudioActivity);
		assertEquals(View.VISIBLE, menu.findViewById(R.id.btn__back).getVisibility());
		assertEquals(2, Screens.links(menu, R.id.txt__note).length);
		assertTrue(Screens.follow(menu, R.id.btn__audio01) instanceof AudioRelaxation);
		assertTrue(Screens.follow(menu, R.id.btn__audio02) instanceof AudioAnxiety);
		assertTrue(Screens.follow(menu, R.id.btn__audio03) instanceof RelaxationTunes);
	}

	@Test
	public void bundledTrackLoadsPlaysPausesSeeksAndShowsItsTimes() throws Exception {
		// Registered before the screen is built, so the raw track prepares as 3725000 ms, which
		// the timer formats as 1:2:05.
		media("android.resource://com.jaltalin.ilpa/" + R.raw.relaxationpanic, 3725000);
		ActivityController<AudioRelaxation> relax = Robolectric.buildActivity(AudioRelaxation.class,
				Screens.tap(Screens.follow(Screens.launch(), R.id.btn__atips), R.id.btn__audio01)).setup();
		AudioRelaxation screen = relax.get();
		ImageButton play = screen.findViewById(R.id.btn__Play);
		play.performClick();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.txt__loading).getVisibility());
		assertFalse(play.isEnabled());
		load();
		assertTrue(play.isEnabled());
		assertEquals(View.GONE, screen.findViewById(R.id.txt__loading).getVisibility());
		assertTrue(AudioRelaxation.player.isPlaying());
		// Advancing the main looper's clock by 65100 ms moves the shadow player's position with
		// it, so the current label shows 65 whole seconds as 1:05.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(65100));
		assertEquals("1:05", Screens.text(screen, R.id.songCurrentDurationLabel));
		// The total label shows the time left with a minus sign: 3725000 - 65100 = 3659900 ms,
		// which is 3659 whole seconds, or one hour, zero minutes and 59 seconds.
		assertEquals("-1:0:59", Screens.text(screen, R.id.songTotalDurationLabel));
		assertEquals(R.drawable.img__pause, shadowOf(play.getDrawable()).getCreatedFromResId());

		// Once prepared, taps toggle pause and play without the loader and swap the button's
		// drawable.
		play.performClick();
		assertFalse(AudioRelaxation.player.isPlaying());
		assertEquals(R.drawable.btn_play, shadowOf(play.getDrawable()).getCreatedFromResId());
		play.performClick();
		assertTrue(AudioRelaxation.player.isPlaying());

		SeekBar bar = screen.findViewById(R.id.songProgressBar);
		bar.setProgress(50);
		// The seek is applied in onStopTrackingTouch: 50 percent of 3725 whole seconds is 1862.5,
		// which is cut to 1862 and returned as 1862000 ms.
		screen.onStopTrackingTouch(bar);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1862000, AudioRelaxation.player.getCurrentPosition());
		// leaveAndReturn ends with a tap and a load, so the row plays again afterwards.
		leaveAndReturn(relax, R.id.btn__Play, R.id.txt__loading, R.id.songProgressBar);
		assertTrue(AudioRelaxation.player.isPlaying());
	}

	@Test
	public void questionLinesOpenTheirTexts() throws Exception {
		Activity screen = Screens.start(Screens.tap(Screens.follow(Screens.launch(),
				R.id.btn__atips), R.id.btn__audio01));
		int[] lines = { R.id.txt__audio_relax_que1, R.id.txt__audio_relax_que2 };
		int[] answers = { R.string.str__audio_relax_que1_ans, R.string.str__audio_relax_que2_ans };
		for (int i = 0; i < 2; i++) {
			// Each question line holds one link, clicked here with the line's own view; the
			// started AddViewStub shows the line as its title and the matching answer as its
			// description.
			Screens.links(screen, lines[i])[0].onClick(screen.findViewById(lines[i]));
			Activity text = Screens.start(shadowOf(screen).getNextStartedActivity());
			assertTrue(text instanceof AddViewStub);
			assertEquals(Screens.text(screen, lines[i]), Screens.text(text, R.id.text__title));
			assertEquals(screen.getString(answers[i]), Screens.text(text, R.id.text__desc));
		}
	}

	@Test
	public void anxietyRowsStreamTheirOwnLinksAndOneRowPlaysAtATime() throws Exception {
		for (String part : new String[] { "intro", "a" }) {
			media(ANXIETY + part + ".mp3", 60000);
		}
		ActivityController<AudioAnxiety> anxiety = Robolectric.buildActivity(AudioAnxiety.class,
				Screens.tap(Screens.follow(Screens.launch(), R.id.btn__atips), R.id.btn__audio02)).setup();
		AudioAnxiety screen = anxiety.get();
		// The two links may sit in either the header or the footer text, so only their sum is
		// pinned.
		assertEquals(2, Screens.links(screen, R.id.txt__audio_anxiety_hdtext).length
				+ Screens.links(screen, R.id.txt__audio_anxiety_fttext).length);
		// With every network disconnected, the tap shows the no-internet dialog and starts no
		// loading, so the row's loading text stays hidden and its player idle.
		network(false);
		screen.findViewById(R.id.btn__Play_1).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(screen.getString(R.string.nointernet), shadowOf(dialog).getMessage());
		assertEquals(View.GONE, screen.findViewById(R.id.txt__loading_1).getVisibility());
		assertFalse(AudioAnxiety.playerArr[0].isPlaying());

		network(true);
		screen.findViewById(R.id.btn__Play_1).performClick();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.txt__loading_1).getVisibility());
		load();
		assertTrue(AudioAnxiety.playerArr[0].isPlaying());
		// Row 1 plays through playerArr[0]: button ids count from one, the array from zero.
		assertSource(ANXIETY + "intro.mp3", AudioAnxiety.playerArr[0]);

		screen.findViewById(R.id.btn__Play_2).performClick();
		load();
		assertTrue(AudioAnxiety.playerArr[1].isPlaying());
		assertSource(ANXIETY + "a.mp3", AudioAnxiety.playerArr[1]);
		assertFalse("starting a row pauses the others", AudioAnxiety.playerArr[0].isPlaying());
		// Only the playing row's label advances: 2100 ms shows as 0:02, while the paused first row
		// stays at 0:00.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		assertEquals("0:02", Screens.text(screen, R.id.songCurrentDurationLabel_2));
		assertEquals("0:00", Screens.text(screen, R.id.songCurrentDurationLabel_1));
		leaveAndReturn(anxiety, R.id.btn__Play_2, R.id.txt__loading_2, R.id.songProgressBar_2);
		assertTrue(AudioAnxiety.playerArr[1].isPlaying());
	}

	@Test
	public void relaxingTunesStreamTheirRowsOnlyWithANetwork() throws Exception {
		String ocean = "http://audio.example/iloapp/ocean15.mp3";
		media(ocean, 900000);
		ActivityController<RelaxationTunes> tunes = Robolectric.buildActivity(RelaxationTunes.class,
				Screens.tap(Screens.follow(Screens.launch(), R.id.btn__atips), R.id.btn__audio03))
				.setup();
		RelaxationTunes screen = tunes.get();
		network(false);
		screen.findViewById(R.id.btn__Play_4).performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(View.GONE, screen.findViewById(R.id.txt__loading_4).getVisibility());

		network(true);
		screen.findViewById(R.id.btn__Play_4).performClick();
		load();
		assertTrue(RelaxationTunes.playerArr[3].isPlaying());
		assertSource(ocean, RelaxationTunes.playerArr[3]);
		screen.findViewById(R.id.btn__Play_4).performClick();
		assertFalse(RelaxationTunes.playerArr[3].isPlaying());

		// No load() follows: this tap is expected to resume the already prepared player at once,
		// so leaveAndReturn starts while the row plays.
		screen.findViewById(R.id.btn__Play_4).performClick();
		leaveAndReturn(tunes, R.id.btn__Play_4, R.id.txt__loading_4, R.id.songProgressBar_4);
		assertTrue(RelaxationTunes.playerArr[3].isPlaying());

		// Preparing the campfire address, which row 1 is expected to stream, now throws an
		// IOException inside the loader.
		ShadowMediaPlayer.addException(DataSource.toDataSource("http://audio.example/iloapp/campfire.mp3"),
				new IOException("dropped"));
		screen.findViewById(R.id.btn__Play_1).performClick();
		load();
		assertTrue("a stream that fails to load does not stop the screen",
				screen.findViewById(R.id.btn__Play_1).isEnabled());
	}

	/**
	 * Leaves the screen while the row plays, which releases its player, and comes back: a seek is
	 * ignored and a tap loads the row again. Leaves again while it loads and comes back: the buttons
	 * work and a tap loads it once more.
	 */
	private static void leaveAndReturn(ActivityController<?> controller, int button, int loading,
			int bar) throws Exception {
		Activity screen = controller.get();
		controller.pause().resume();
		SeekBar seekBar = screen.findViewById(bar);
		// The listener is called directly because setProgress alone does not fire
		// onStopTrackingTouch.
		shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
		screen.findViewById(button).performClick();
		assertEquals(View.VISIBLE, screen.findViewById(loading).getVisibility());
		// The pause lands while the loader still runs in the background; load() then waits for it
		// to end and runs what it posted before the resume.
		controller.pause();
		load();
		controller.resume();
		assertEquals(View.GONE, screen.findViewById(loading).getVisibility());
		assertTrue(screen.findViewById(button).isEnabled());
		// A last tap and load leave the row playing, which every caller asserts.
		screen.findViewById(button).performClick();
		load();
	}

	/** Registers what the phone's player would decode at this address: a track of this length. */
	private static void media(String address, int millis) {
		// MediaInfo takes the duration and a preparation delay; a delay of 0 lets prepare complete
		// without the clock advancing.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(address),
				new ShadowMediaPlayer.MediaInfo(millis, 0));
	}

	private static void assertSource(String address, MediaPlayer player) {
		assertEquals(DataSource.toDataSource(address), shadowOf(player).getDataSource());
	}

	/** Waits for the screen's loader on its background thread, done or cancelled, then runs what it posted. */
	private static void load() throws Exception {
		// SERIAL_EXECUTOR runs its tasks one at a time in order, so this empty task finishes only
		// after each AsyncTask queued before it with execute(). get() blocks until then.
		FutureTask<Void> after = new FutureTask<>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(after);
		after.get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Gives the phone a connected WIFI network, or none: WIFI and MOBILE both disconnected. */
	private static void network(boolean connected) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Both types are set on every call, so going offline also replaces a WIFI network left
		// connected by an earlier call.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
				named("WIFI", ConnectivityManager.TYPE_WIFI, connected));
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
				named("MOBILE", ConnectivityManager.TYPE_MOBILE, false));
	}

	private static NetworkInfo named(String name, int type, boolean connected) {
		// The arguments are state, type, subtype 0, available and connected, so a disconnected
		// network is still reported as available.
		NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? DetailedState.CONNECTED
				: DetailedState.DISCONNECTED, type, 0, true, connected);
		// newInstance takes no type name, so the name is written into the field by reflection for
		// getTypeName() to return.
		ReflectionHelpers.setField(info, "mTypeName", name);
		return info;
	}
}
