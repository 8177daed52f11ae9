/*
 * Plays five streamed audio tracks. Each track has its own play button, seek bar, elapsed and
 * remaining labels, and a loading label that replaces the track's controls while it loads. A click
 * stores the track in the shared index. The first click runs LongOperation, which prepares that
 * track's player on a worker thread, then starts it, pauses any other playing track and begins the
 * 100 ms progress loop. The progress Runnable, the loader and CheckRemaining read index when they
 * run, so they act on the track clicked last, while onPause releases playing players and cancels a
 * load in progress.
 */
package com.jaltalin.ilpa;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class AudioAnxiety extends ActivityHelper {

	/**
	 * Slot i of every per-track array, id array and links belongs to track i.
	 */
	private ImageButton[] btnPlayArr;
	private SeekBar[] songProgressBarArr;
	private TextView[] songCurrDurArr;
	private TextView[] songTotDurArr;
	private TextView[] txt__loadingArr;
	private LinearLayout[] lin__musicBlockArr;
	/**
	 * Static, so every instance of this activity shares it; Init replaces the array on each
	 * onCreate.
	 */
	public static MediaPlayer[] playerArr;
	private TextView txt__audio_anxiety_fttext, txt__audio_anxiety_hdtext;

	private Uri[] urlArr;

	private Utilities utils;
	/**
	 * Set as soon as a load is requested, not only while audio sounds; cleared when onPause or
	 * onCancelled releases that track's player.
	 */
	private boolean[] isplayingArr;

	protected PowerManager.WakeLock mWakeLock;
	LongOperation mytask = null;

	/**
	 * Created during construction on the UI thread, so posted updates run there and may touch
	 * views.
	 */
	private Handler mHandler = new Handler();

	private String[] links = {
			"http://audio-files.example/iloapp/session1intro.mp3",
			"http://audio-files.example/iloapp/session1a.mp3",
			"http://audio-files.example/iloapp/session1b.mp3",
			"http://audio-files.example/iloapp/session1c.mp3",
			"http://audio-files.example/iloapp/session1d.mp3", };

	private int[] btnIdArr = { R.id.btn__Play_1, R.id.btn__Play_2,
			R.id.btn__Play_3, R.id.btn__Play_4, R.id.btn__Play_5 };
	private int[] sbIdArr = { R.id.songProgressBar_1, R.id.songProgressBar_2,
			R.id.songProgressBar_3, R.id.songProgressBar_4,
			R.id.songProgressBar_5, };
	private int[] curIdArr = { R.id.songCurrentDurationLabel_1,
			R.id.songCurrentDurationLabel_2, R.id.songCurrentDurationLabel_3,
			R.id.songCurrentDurationLabel_4, R.id.songCurrentDurationLabel_5 };
	private int[] totIdArr = { R.id.songTotalDurationLabel_1,
			R.id.songTotalDurationLabel_2, R.id.songTotalDurationLabel_3,
			R.id.songTotalDurationLabel_4, R.id.songTotalDurationLabel_5, };

	private int[] linIdArr = { R.id.lin001, R.id.lin002, R.id.lin003,
			R.id.lin004, R.id.lin005 };
	private int[] loadIdArr = { R.id.txt__loading_1, R.id.txt__loading_2,
			R.id.txt__loading_3, R.id.txt__loading_4, R.id.txt__loading_5, };
	
	/**
	 * Must not exceed the length of links or of any id array, since Init reads slot i of each for
	 * every i below size.
	 */
	private int size = 5;
	private int index = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.act__audio_anxiety);

			Init();
			footerBlock();
			headerBlock();

			for (int i = 0; i < size; i++) {
				// The listeners run after the loop ends, so they use this captured copy rather
				// than i.
				final int p = i;

				btnPlayArr[i].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						index = p;

						if (haveNetworkConnection() == true) {
							// The first click on a track only starts the background load, which starts
							// the track once it is ready. playSong then sets the flag, so later clicks
							// only pause or resume.
							if (!isplayingArr[p]) {
								playSong();
							} else if (playerArr[p] != null && playerArr[p].isPlaying()) {
								if (playerArr[p] != null) {
									playerArr[p].pause();
									btnPlayArr[p]
											.setImageResource(R.drawable.btn_play);
								}
							} else {
								if (playerArr[p] != null) {
									playerArr[p].start();
									// CheckRemaining pauses every other playing track, and the
									// progress loop, which ended when this track paused, is
									// restarted.
									CheckRemaining();
									updateProgressBar();
									btnPlayArr[p]
											.setImageResource(R.drawable.img__pause);
								}
							}
						}

						else {
							NoInternet().show();
						}
					}
				});

				songProgressBarArr[i]
						.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

							@Override
							public void onStopTrackingTouch(SeekBar seekBar) {
								// A track that is not loaded, or was released, has nothing to seek.
								if (!isplayingArr[p] || playerArr[p] == null) {
									return;
								}
								// The pending update is removed first so it cannot move the bar
								// back before the seek lands; updateProgressBar restarts the loop
								// afterwards.
								mHandler.removeCallbacks(mUpdateTimeTask);
								int totalDuration = playerArr[p]
										.getDuration();
								// progressToTimer maps the bar's 0–100 progress, whose max
								// playSong sets, onto totalDuration to get a position in
								// milliseconds.
								int currentPosition = utils
										.progressToTimer(
												seekBar.getProgress(),
												totalDuration);
								playerArr[p].seekTo(currentPosition);
								updateProgressBar();
							}

							@Override
							public void onStartTrackingTouch(SeekBar seekBar) {
							}

							@Override
							public void onProgressChanged(SeekBar seekBar,
									int progress, boolean fromUser) {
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

			// An empty player is placed in every slot. The loader releases it and creates the
			// track's own player.
			playerArr[i] = new MediaPlayer();
			playerArr[i].setLooping(false);

			urlArr[i] = Uri.parse(links[i]);
		}

		txt__audio_anxiety_fttext = (TextView) findViewById(R.id.txt__audio_anxiety_fttext);
		txt__audio_anxiety_fttext.setMovementMethod(LinkMovementMethod
				.getInstance());
		txt__audio_anxiety_fttext.setText(addClickablePart(
				txt__audio_anxiety_fttext.getText().toString(), 2),
				TextView.BufferType.SPANNABLE);

		txt__audio_anxiety_hdtext = (TextView) findViewById(R.id.txt__audio_anxiety_hdtext);
		txt__audio_anxiety_hdtext.setMovementMethod(LinkMovementMethod
				.getInstance());
		txt__audio_anxiety_hdtext.setText(addClickablePart(
				txt__audio_anxiety_hdtext.getText().toString(), 2),
				TextView.BufferType.SPANNABLE);

	}

	public void playSong() {
		try {
			// A new task is made for every load, since an AsyncTask instance runs only once;
			// execute calls onPreExecute before returning, so the controls are hidden and the
			// buttons disabled before the lines below run.
			mytask = new LongOperation();
			mytask.execute();
			btnPlayArr[index].setImageResource(R.drawable.img__pause);
			songProgressBarArr[index].setProgress(0);
			songProgressBarArr[index].setMax(100);
			isplayingArr[index] = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Function to update seekbar
	 * */
	public void updateProgressBar() {
		// Posts a single update 100 ms ahead; the Runnable reposts itself only while the current
		// track plays, so the loop ends on its own after a pause.
		mHandler.postDelayed(mUpdateTimeTask, 100);
	}

	/**
	 * Runnable that updates the seekbar and time labels of the current track
	 * */
	private Runnable mUpdateTimeTask = new Runnable() {
		public void run() {
			try {
				if (playerArr[index] != null) {
					if (playerArr[index].isPlaying()) {
						// For a 300000 ms track at 120000 ms, the total label shows
						// milliSecondsToTimer(180000) after a minus sign, and the elapsed label
						// shows milliSecondsToTimer(120000).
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
						// Running this task again after 100 milliseconds
						mHandler.postDelayed(this, 100);

						// The end is found when elapsed and total format to the same text, not by
						// exact milliseconds; the track is rewound and paused, so the run after
						// the repost finds it not playing and the loop stops.
						if (utils.milliSecondsToTimer(currentDuration).equals(
								utils.milliSecondsToTimer(totalDuration))) {
							btnPlayArr[index]
									.setImageResource(R.drawable.img__play);
							songProgressBarArr[index].setProgress(0);
							playerArr[index].seekTo(0);

							if (playerArr[index].isPlaying()) {
								playerArr[index].pause();
							}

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
	 * Paused players are kept rather than released, so each can resume where it stopped.
	 */
	private void CheckRemaining() {
		for (int i = 0; i < size; i++) {
			if (i != index) {
				if (playerArr[i] != null) {
					if (playerArr[i].isPlaying()) {
						playerArr[i].pause();
						btnPlayArr[i].setImageResource(R.drawable.img__play);
					}
				}
			}

		}

	}

	/**
	 * Keeps any click from changing index while the worker thread and onPostExecute still read it.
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

	@Override
	protected void onPause() {
		super.onPause();

		// Only players that are currently playing are stopped, released and nulled, and their
		// tracks load again on the next click. Paused players are kept.
		for (int i = 0; i < playerArr.length; i++) {
			if (playerArr[i] != null && playerArr[i].isPlaying()) {
				playerArr[i].stop();
				playerArr[i].release();
				playerArr[i] = null;
				isplayingArr[i] = false;
				Log.d("Audio Anxiety", "Player Released in on Pause");
			}
		}

		// Init's task never ran and reports PENDING, so nothing is cancelled before a real load.
		// cancel(true) interrupts the worker, and a player that create already assigned is
		// released here.
		if ((mytask.getStatus().toString()).equalsIgnoreCase("RUNNING")) {
			mytask.cancel(true);
			if (playerArr[index] != null) {
				playerArr[index].release();
			}
			playerArr[index] = null;
		}
		
		mHandler.removeCallbacks(mUpdateTimeTask);
	}

	/**
	 * onPreExecute and onPostExecute run on the UI thread around doInBackground on a worker
	 * thread; the disabled buttons keep index fixed across all three.
	 */
	private class LongOperation extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			lin__musicBlockArr[index].setVisibility(View.GONE);
			txt__loadingArr[index].setVisibility(View.VISIBLE);
			disableAllBtns();
			if (playerArr[index] != null) {
				playerArr[index].release();
			}
			playerArr[index] = null;
		}

		@Override
		protected String doInBackground(String... arg0) {
			try {
				if (!isCancelled()) {
					// create prepares the stream before returning, which is why it runs off the UI
					// thread. It returns null if preparation fails, which onPostExecute checks.
					playerArr[index] = MediaPlayer.create(AudioAnxiety.this,
							urlArr[index]);
				}
			}

			catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			enableOtherBtns();
			txt__loadingArr[index].setVisibility(View.GONE);
			lin__musicBlockArr[index].setVisibility(View.VISIBLE);
			// Starting the new track also pauses any other playing track and begins the progress
			// loop.
			if (playerArr[index] != null) {
				playerArr[index].start();
				CheckRemaining();
				updateProgressBar();
			}

		}

		@Override
		protected void onCancelled() {
			// Left while loading: frees a player that was created after onPause, and lets the next
			// click load the track again.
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

}
