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
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import java.time.Duration;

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
	private static final String ANXIETY = "http://audio-files.example/iloapp/session1";

	@Test
	public void menuButtonsOpenTheirScreensAndTheNoteHasTwoLinks() throws Exception {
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
		media("android.resource://com.jaltalin.ilpa/" + R.raw.relaxationpanic, 3725000);
		AudioRelaxation screen = (AudioRelaxation) Screens.start(
				Screens.tap(Screens.follow(Screens.launch(), R.id.btn__atips), R.id.btn__audio01));
		empty(AudioRelaxation.player);
		ImageButton play = screen.findViewById(R.id.btn__Play);
		play.performClick();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.txt__loading).getVisibility());
		assertFalse(play.isEnabled());
		load(screen.mytask);
		assertTrue(play.isEnabled());
		assertEquals(View.GONE, screen.findViewById(R.id.txt__loading).getVisibility());
		assertTrue(AudioRelaxation.player.isPlaying());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(65100));
		assertEquals("1:05", Screens.text(screen, R.id.songCurrentDurationLabel));
		assertEquals("-1:0:59", Screens.text(screen, R.id.songTotalDurationLabel));
		assertEquals(R.drawable.img__pause, shadowOf(play.getDrawable()).getCreatedFromResId());

		play.performClick();
		assertFalse(AudioRelaxation.player.isPlaying());
		assertEquals(R.drawable.btn_play, shadowOf(play.getDrawable()).getCreatedFromResId());
		play.performClick();
		assertTrue(AudioRelaxation.player.isPlaying());

		SeekBar bar = screen.findViewById(R.id.songProgressBar);
		bar.setProgress(50);
		screen.onStopTrackingTouch(bar);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1862000, AudioRelaxation.player.getCurrentPosition());
	}

	@Test
	public void questionLinesOpenTheirTexts() throws Exception {
		Activity screen = Screens.start(Screens.tap(Screens.follow(Screens.launch(),
				R.id.btn__atips), R.id.btn__audio01));
		int[] lines = { R.id.txt__audio_relax_que1, R.id.txt__audio_relax_que2 };
		int[] answers = { R.string.str__audio_relax_que1_ans, R.string.str__audio_relax_que2_ans };
		for (int i = 0; i < 2; i++) {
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
		AudioAnxiety screen = (AudioAnxiety) Screens.start(Screens.tap(Screens.follow(
				Screens.launch(), R.id.btn__atips), R.id.btn__audio02));
		assertEquals(2, Screens.links(screen, R.id.txt__audio_anxiety_hdtext).length
				+ Screens.links(screen, R.id.txt__audio_anxiety_fttext).length);
		empty(AudioAnxiety.playerArr);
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
		load(screen.mytask);
		assertTrue(AudioAnxiety.playerArr[0].isPlaying());
		assertSource(ANXIETY + "intro.mp3", AudioAnxiety.playerArr[0]);

		screen.findViewById(R.id.btn__Play_2).performClick();
		load(screen.mytask);
		assertTrue(AudioAnxiety.playerArr[1].isPlaying());
		assertSource(ANXIETY + "a.mp3", AudioAnxiety.playerArr[1]);
		assertFalse("starting a row pauses the others", AudioAnxiety.playerArr[0].isPlaying());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		assertEquals("0:02", Screens.text(screen, R.id.songCurrentDurationLabel_2));
		assertEquals("0:00", Screens.text(screen, R.id.songCurrentDurationLabel_1));
	}

	@Test
	public void relaxingTunesStreamTheirRowsOnlyWithANetwork() throws Exception {
		String ocean = "http://audio.example/iloapp/ocean15.mp3";
		media(ocean, 900000);
		ActivityController<RelaxationTunes> tunes = Robolectric.buildActivity(RelaxationTunes.class,
				Screens.tap(Screens.follow(Screens.launch(), R.id.btn__atips), R.id.btn__audio03))
				.setup();
		RelaxationTunes screen = tunes.get();
		empty(RelaxationTunes.playerArr);
		network(false);
		screen.findViewById(R.id.btn__Play_4).performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(View.GONE, screen.findViewById(R.id.txt__loading_4).getVisibility());

		network(true);
		screen.findViewById(R.id.btn__Play_4).performClick();
		load(screen.mytask);
		assertTrue(RelaxationTunes.playerArr[3].isPlaying());
		assertSource(ocean, RelaxationTunes.playerArr[3]);
		screen.findViewById(R.id.btn__Play_4).performClick();
		assertFalse(RelaxationTunes.playerArr[3].isPlaying());

		// Leaving while the row plays releases its player; a tap on return must not stop the app.
		screen.findViewById(R.id.btn__Play_4).performClick();
		tunes.pause().resume();
		screen.findViewById(R.id.btn__Play_4).performClick();
	}

	/** Registers what the phone's player would decode at this address: a track of this length. */
	private static void media(String address, int millis) {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(address),
				new ShadowMediaPlayer.MediaInfo(millis, 0));
	}

	private static void assertSource(String address, MediaPlayer player) {
		assertEquals(DataSource.toDataSource(address), shadowOf(player).getDataSource());
	}

	/**
	 * A tap starts the screen's empty players while their tracks still load; as on a phone, that
	 * start puts an empty player in its error state instead of failing.
	 */
	private static void empty(MediaPlayer... players) {
		for (MediaPlayer player : players) {
			shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		}
	}

	/** Waits for the screen's loader on its background thread, then runs what it posted. */
	private static void load(android.os.AsyncTask<?, ?, ?> task) throws Exception {
		task.get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Gives the phone a connected WIFI network, or none: WIFI and MOBILE both disconnected. */
	private static void network(boolean connected) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
				named("WIFI", ConnectivityManager.TYPE_WIFI, connected));
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
				named("MOBILE", ConnectivityManager.TYPE_MOBILE, false));
	}

	private static NetworkInfo named(String name, int type, boolean connected) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? DetailedState.CONNECTED
				: DetailedState.DISCONNECTED, type, 0, true, connected);
		ReflectionHelpers.setField(info, "mTypeName", name);
		return info;
	}
}
