/*
 * Plays four fixed audio streams, one per row of controls. A row's first click loads its stream in
 * a background task, and later clicks pause or resume it. Each row's views, player and loaded flag
 * sit in parallel arrays indexed 0 to 3. The shared field index names the row that the load task,
 * the timer runnable and the pausing of other rows act on. Starting a row pauses every other row
 * that is playing, and a 100 ms handler loop refreshes that row's labels and seek bar while it
 * plays. Leaving the screen releases playing players and cancels a load in progress.
 */
package com.jaltalin.ilpa;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class RelaxationTunes extends ActivityHelper {

	/**
	 * Most recently started load task; onPause reads its status to cancel a load still running.
	 */
	LongOperation mytask = null;

	private Utilities utils;
	private Handler mHandler = new Handler();
	/**
	 * Static, so it is shared by all instances of this class; a null entry means the row has no
	 * player, and onPause, onCancelled and the load task set entries to null.
	 */
	public static MediaPlayer[] playerArr;

	private ImageButton[] btnPlayArr;
	private SeekBar[] songProgressBarArr;
	private TextView[] songCurrDurArr;
	private TextView[] songTotDurArr;
	private LinearLayout[] lin__musicBlockArr;
	private Uri[] urlArr;
	private TextView[] txt__loadingArr;
	/**
	 * True once a row's load has been started, which sends the next click to pause or resume
	 * instead of a new load; onPause and onCancelled reset it when they release the row's player.
	 */
	private boolean[] isplayingArr;

	private TextView txt__relax_tunes_hdtext, txt__relax_tunes_fttext;

	private String[] links = {
			"http://audio.example/iloapp/campfire.mp3",
			"http://audio.example/iloapp/ocean5.mp3",
			"http://audio.example/iloapp/ocean10.mp3",
			"http://audio.example/iloapp/ocean15.mp3" };

	/**
	 * The id arrays run parallel to links: entry i of each belongs to row i, and Init looks them
	 * all up with the same index.
	 */
	private int[] btnIdArr = { R.id.btn__Play_1, R.id.btn__Play_2,
			R.id.btn__Play_3, R.id.btn__Play_4 };
	private int[] sbIdArr = { R.id.songProgressBar_1, R.id.songProgressBar_2,
			R.id.songProgressBar_3, R.id.songProgressBar_4 };
	private int[] curIdArr = { R.id.songCurrentDurationLabel_1,
			R.id.songCurrentDurationLabel_2, R.id.songCurrentDurationLabel_3,
			R.id.songCurrentDurationLabel_4 };
	private int[] totIdArr = { R.id.songTotalDurationLabel_1,
			R.id.songTotalDurationLabel_2, R.id.songTotalDurationLabel_3,
			R.id.songTotalDurationLabel_4 };
	private int[] linIdArr = { R.id.lin001, R.id.lin002, R.id.lin003,
			R.id.lin004 };
	private int[] loadIdArr = { R.id.txt__loading_1, R.id.txt__loading_2,
			R.id.txt__loading_3, R.id.txt__loading_4 };

	/**
	 * size must match the length of links and of each id array; index is the row chosen by the
	 * last click.
	 */
	private int size = 4, index = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.act__relaxationtunes);

			Init();

			footerBlock();
			headerBlock();

			for (int i = 0; i < size; i++) {

				final int j = i;

				btnPlayArr[i].setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {

						// Set before playSong because the load task reads index, not j, to know
						// which row to load.
						index = j;

						if (haveNetworkConnection()) {
							// A row's source is loaded only once, and the load starts it. Later
							// clicks just pause or resume it.
							if (!isplayingArr[j])
								playSong();
							else if (playerArr[j] != null && playerArr[j].isPlaying()) {
								if (playerArr[j] != null) {
									playerArr[j].pause();
									// Changing button image to play button
									btnPlayArr[j]
											.setImageResource(R.drawable.btn_play);
								}
							} else {
								if (playerArr[j] != null) {
									playerArr[j].start();
									CheckRemaining();
									updateProgressBar();
									btnPlayArr[j]
											.setImageResource(R.drawable.img__pause);
								}
							}
						} else
							NoInternet().show();
					}
				});

				songProgressBarArr[i]
						.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

							public void onProgressChanged(SeekBar seekBar,
									int progress, boolean fromTouch) {

							}

							public void onStartTrackingTouch(SeekBar seekBar) {

							}

							public void onStopTrackingTouch(SeekBar seekBar) {

								// A row that is not loaded, or was released, has nothing to seek.
								if (!isplayingArr[j] || playerArr[j] == null)
									return;

								// Drops the pending refresh before seeking; updateProgressBar
								// below schedules a new one.
								mHandler.removeCallbacks(mUpdateTimeTask);
								// Example: progress 50 on a 185000 ms track gives 185 s, then
								// 92.5, truncated to 92, so the seek goes to 92000 ms.
								int totalDuration = playerArr[j].getDuration();
								int currentPosition = utils.progressToTimer(
										seekBar.getProgress(), totalDuration);

								playerArr[j].seekTo(currentPosition);
								updateProgressBar();

							}
						});
			}

		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	private void Init() {

		btnPlayArr = new ImageButton[size];
		songProgressBarArr = new SeekBar[size];
		songCurrDurArr = new TextView[size];
		songTotDurArr = new TextView[size];
		txt__loadingArr = new TextView[size];
		lin__musicBlockArr = new LinearLayout[size];
		playerArr = new MediaPlayer[size];
		urlArr = new Uri[size];
		utils = new Utilities();
		isplayingArr = new boolean[size];
		mytask = new LongOperation();

		for (int i = 0; i < size; i++) {

			btnPlayArr[i] = (ImageButton) findViewById(btnIdArr[i]);
			songProgressBarArr[i] = (SeekBar) findViewById(sbIdArr[i]);
			songCurrDurArr[i] = (TextView) findViewById(curIdArr[i]);
			songTotDurArr[i] = (TextView) findViewById(totIdArr[i]);
			lin__musicBlockArr[i] = (LinearLayout) findViewById(linIdArr[i]);
			txt__loadingArr[i] = (TextView) findViewById(loadIdArr[i]);

			// Placeholder players. The load task releases one and creates the real one for a row.
			playerArr[i] = new MediaPlayer();
			playerArr[i].setLooping(false);
			urlArr[i] = Uri.parse(links[i]);
		}

		// txt__relax_tunes_hdtext

		txt__relax_tunes_hdtext = (TextView) findViewById(R.id.txt__relax_tunes_hdtext);

		txt__relax_tunes_hdtext.setMovementMethod(LinkMovementMethod
				.getInstance());
		txt__relax_tunes_hdtext
				.setText(
						addClickablePart(txt__relax_tunes_hdtext.getText()
								.toString(), 2), TextView.BufferType.SPANNABLE);

		// txt__relax_tunes_fttext

		txt__relax_tunes_fttext = (TextView) findViewById(R.id.txt__relax_tunes_fttext);

		txt__relax_tunes_fttext.setMovementMethod(LinkMovementMethod
				.getInstance());
		txt__relax_tunes_fttext
				.setText(
						addClickablePart(txt__relax_tunes_fttext.getText()
								.toString(), 2), TextView.BufferType.SPANNABLE);
	}

	public void playSong() {

		try {
			// A new task every time, since an AsyncTask instance can be executed only once.
			mytask = new LongOperation();
			mytask.execute();

			// Changing Button Image to pause image
			btnPlayArr[index].setImageResource(R.drawable.img__pause);

			// set Progress bar values
			songProgressBarArr[index].setProgress(0);
			songProgressBarArr[index].setMax(100);

			// Set before the load finishes; onCancelled clears it again if the load is abandoned.
			isplayingArr[index] = true;

		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	/**
	 * Update timer on seekbar
	 * */
	public void updateProgressBar() {
		// Only the first run is delayed; after that the runnable reposts itself for as long as the
		// player plays.
		mHandler.postDelayed(mUpdateTimeTask, 100);
	}

	/**
	 * Updates the time labels and seek bar of the current track
	 * */
	private Runnable mUpdateTimeTask = new Runnable() {
		public void run() {

			try {

				// Only the row in index is refreshed; when its player is null or not playing,
				// nothing reposts the runnable and the loop ends.
				if (playerArr[index] != null) {

					if (playerArr[index].isPlaying()) {

						long totalDuration = playerArr[index].getDuration();
						long currentDuration = playerArr[index]
								.getCurrentPosition();

						// Displaying remaining time
						songTotDurArr[index].setText("-"
								+ utils.milliSecondsToTimer(totalDuration
										- currentDuration));
						// Displaying time completed playing
						songCurrDurArr[index].setText(""
								+ utils.milliSecondsToTimer(currentDuration));

						// Updating progress bar
						int progress = utils.getProgressPercentage(
								currentDuration, totalDuration);
						songProgressBarArr[index].setProgress(progress);

						// Running this again after 100 milliseconds
						mHandler.postDelayed(this, 100);

						// The end is found by comparing formatted times, so it fires once current
						// and total fall in the same second, e.g. 125400 and 125900 ms both show
						// 2:05.
						if (utils.milliSecondsToTimer(currentDuration).equals(
								utils.milliSecondsToTimer(totalDuration))) {
							btnPlayArr[index]
									.setImageResource(R.drawable.img__play);

							// set Progress bar values
							songProgressBarArr[index].setProgress(0);

							// Rewinds and pauses while isplayingArr stays true, so the next click
							// takes the resume branch and plays from the start without a reload.
							playerArr[index].seekTo(0);

							if (playerArr[index].isPlaying())
								playerArr[index].pause();
						}
					}
				}
			} catch (Exception e) {
				System.out.println("Error occured");
				e.printStackTrace();
			}
		}
	};

	/**
	 * Pauses every other row that is playing, so after each start only the row in index plays;
	 * paused rows keep their players and positions.
	 */
	private void CheckRemaining() {

		for (int i = 0; i < size; i++) {

			if (i != index) {

				if (playerArr[i] != null && playerArr[i].isPlaying()) {
					playerArr[i].pause();
					btnPlayArr[i].setImageResource(R.drawable.img__play);
				}
			}
		}
	}

	/**
	 * Used while a load runs, so no click can change index before onPostExecute or onCancelled
	 * turns the buttons back on.
	 */
	private void disableAllBtns() {

		for (int i = 0; i < size; i++) {

			btnPlayArr[i].setEnabled(false);
		}

	}

	private void enableOtherBtns() {

		for (int i = 0; i < size; i++) {

			btnPlayArr[i].setEnabled(true);
		}
	}

	/**
	 * Takes no parameters and passes null as its result; it works only through the shared arrays
	 * at index.
	 */
	private class LongOperation extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {

			// Runs on the UI thread before the background work: swaps the row's controls for its
			// loading label and releases the placeholder or earlier player.
			lin__musicBlockArr[index].setVisibility(View.GONE);
			txt__loadingArr[index].setVisibility(View.VISIBLE);
			disableAllBtns();
			if (playerArr[index] != null)
				playerArr[index].release();
			playerArr[index] = null;
		}

		@Override
		protected String doInBackground(String... params) {

			try {
				// MediaPlayer.create prepares the stream synchronously, which is why it runs off
				// the UI thread; it returns null when the source cannot be prepared.
				playerArr[index] = MediaPlayer.create(RelaxationTunes.this,
						urlArr[index]);
			} catch (Exception e) {

				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {

			// Runs only when the task was not cancelled, and hands the buttons and the row's
			// controls back to the user.
			enableOtherBtns();
			txt__loadingArr[index].setVisibility(View.GONE);
			lin__musicBlockArr[index].setVisibility(View.VISIBLE);
			// A null player means the stream could not be prepared, so nothing is started.
			if (playerArr[index] != null) {
				playerArr[index].start();
				CheckRemaining();
				updateProgressBar();
			}

		}

		@Override
		protected void onCancelled() {

			// Left while loading: frees a player that was created after onPause, and lets the next
			// click load the row again.
			enableOtherBtns();
			txt__loadingArr[index].setVisibility(View.GONE);
			lin__musicBlockArr[index].setVisibility(View.VISIBLE);
			if (playerArr[index] != null) {
				playerArr[index].release();
				playerArr[index] = null;
			}
			isplayingArr[index] = false;
		}

	}

	@Override
	protected void onPause() {
		super.onPause();

		// Only players that are playing are stopped, released and cleared, and their rows load
		// again on the next click. Paused players stay as they are.
		for (int i = 0; i < playerArr.length; i++) {

			if (playerArr[i] != null) {

				if (playerArr[i].isPlaying()) {
					playerArr[i].stop();
					playerArr[i].release();
					playerArr[i] = null;
					isplayingArr[i] = false;
					Log.d("Audio Anxiety", "Player Released in on Pause");
				}
			}
		}

		// Checks the status name for a load still in progress; cancel(true) interrupts it, and
		// onCancelled later frees any player the load produced.
		if (mytask.getStatus().toString().equalsIgnoreCase("RUNNING")) {
			mytask.cancel(true);
			if (playerArr[index] != null)
				playerArr[index].release();
			playerArr[index] = null;
		}

		// Drops any pending refresh of the labels and seek bar.
		mHandler.removeCallbacks(mUpdateTimeTask);

	}

}
