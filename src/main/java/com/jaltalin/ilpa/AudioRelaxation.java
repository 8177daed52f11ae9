/*
 * Plays one bundled audio track with a play/pause button, a seek bar and elapsed and remaining
 * labels. It also shows two prompt texts whose taps store a choice in preferences and open
 * AddViewStub. The first click runs LongOperation, which hides the controls, prepares the raw
 * resource on a worker thread, and then starts playback and the 100 ms progress loop. Later clicks
 * pause or resume the same player. onPause releases a playing player and cancels a load in
 * progress, so the next click loads the track again.
 */
package com.jaltalin.ilpa;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class AudioRelaxation extends ActivityHelper implements
		MediaPlayer.OnPreparedListener, SeekBar.OnSeekBarChangeListener {

	private TextView tv__que_1, tv__que_2;
	private ImageButton btnPlay;
	/**
	 * Static, so every instance shares it; Init gives it an empty player that the first load
	 * releases and replaces.
	 */
	public static MediaPlayer player;
	private SeekBar songProgressBar;
	private TextView songCurrentDurationLabel;

	private TextView songTotalDurationLabel;

	private Utilities utils;
	/**
	 * Set as soon as a load is requested, not only while audio plays; cleared when onPause or
	 * onCancelled releases the player.
	 */
	private boolean isplaying;
	private TextView txt__loading;
	private LinearLayout lin__musicBlock;
	
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.act__audio_relaxation);
			Init();
			footerBlock();
			headerBlock();


			
			
			songProgressBar.setOnSeekBarChangeListener(this);

			// Reaches only the empty player from Init, which onPreExecute releases; the loaded
			// player is a new object this call never touches.
			player.setLooping(false);

			btnPlay.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					// check for already playing
					if (isplaying == false) {

						// The first click loads the track, and the load starts it. playSong sets
						// isplaying, so later clicks only pause or resume.
						playSong();
					} else if (player != null && player.isPlaying()) {
						if (player != null) {
							player.pause();
							// Changing button image to play button
							btnPlay.setImageResource(R.drawable.btn_play);
						}
					} else {
						// Resume song
						if (player != null) {							
							// The progress loop ended when playback paused, so it is restarted on
							// resume.
							player.start();
							updateProgressBar();
							// Changing button image to pause button
							btnPlay.setImageResource(R.drawable.img__pause);
						}
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void Init() {

		tv__que_1 = (TextView) findViewById(R.id.txt__audio_relax_que1);
		tv__que_1.setMovementMethod(LinkMovementMethod.getInstance());
		tv__que_1.setText(
				audioSpan(getResources().getString(R.string.str__audio_relax_que1), 1),
				TextView.BufferType.SPANNABLE);

		tv__que_2 = (TextView) findViewById(R.id.txt__audio_relax_que2);
		tv__que_2.setMovementMethod(LinkMovementMethod.getInstance());
		tv__que_2.setText(
				audioSpan(getResources().getString(R.string.str__audio_relax_que2), 2),
				TextView.BufferType.SPANNABLE);

		btnPlay = (ImageButton) findViewById(R.id.btn__Play);
		songProgressBar = (SeekBar) findViewById(R.id.songProgressBar);

		songCurrentDurationLabel = (TextView) findViewById(R.id.songCurrentDurationLabel);

		songTotalDurationLabel = (TextView) findViewById(R.id.songTotalDurationLabel);
		
		txt__loading = (TextView) findViewById(R.id.txt__loading);
		lin__musicBlock = (LinearLayout) findViewById(R.id.lin001);

		// This task never runs, so onPause finds it PENDING and cancels nothing before the first
		// click.
		mytask = new LongOperation();
		player = new MediaPlayer();
		utils = new Utilities();

	}
	
	/**
	 * Makes the whole text, from 0 to its length, one clickable dark blue span. A tap with choice
	 * 1 or 2 writes the matching value under "type" before opening AddViewStub; any other choice
	 * opens it without writing.
	 */
	public SpannableStringBuilder audioSpan(String text, final int choice) {
		SpannableStringBuilder spanTxt = new SpannableStringBuilder(text);
		int st = text.length();
		spanTxt.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {

				if (choice == 1) {

					PrefEdit("type", "audio__imp");

				}

				else if (choice == 2) {

					PrefEdit("type", "audio__use");
				} 
				
				

				Intent intent = new Intent(getApplicationContext(),
						AddViewStub.class);
				startActivity(intent);

			}
		}, 0, st, 0);
		spanTxt.setSpan(new ForegroundColorSpan(Color.parseColor("#000066")), 0,
				st, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spanTxt;
	}

	/**
	 * No player here registers this listener; create prepares the player before returning, and
	 * onPostExecute starts it.
	 */
	@Override
	public void onPrepared(MediaPlayer player) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// A track that is not loaded, or was released, has nothing to seek.
		if (!isplaying || player == null) {
			return;
		}
		// remove message Handler from updating progress bar
		mHandler.removeCallbacks(mUpdateTimeTask);
		int totalDuration = player.getDuration();
		// progressToTimer maps the bar's 0–100 progress, whose max playSong sets, onto the track's
		// duration in milliseconds.
		int currentPosition = utils.progressToTimer(seekBar.getProgress(),
				totalDuration);

		// forward or backward to certain seconds
		player.seekTo(currentPosition);

		// update timer progress again
		updateProgressBar();
	}

	/**
	 * Function to update seekbar
	 * */
	public void updateProgressBar() {
		mHandler.postDelayed(mUpdateTimeTask, 100);
	}

	/**
	 * Runnable that updates the seekbar and time labels
	 * */
	private Runnable mUpdateTimeTask = new Runnable() {
		public void run() {
			try {
				// The loop reposts itself only inside this branch, so it ends once the player
				// stops playing.
				if (player.isPlaying()) {
					long totalDuration = player.getDuration();
					long currentDuration = player.getCurrentPosition();

					// Displaying remaining time
					songTotalDurationLabel.setText("-"
							+ utils.milliSecondsToTimer(totalDuration
									- currentDuration));
					// Displaying time completed playing
					songCurrentDurationLabel.setText(""
							+ utils.milliSecondsToTimer(currentDuration));

					// Updating progress bar
					int progress = utils.getProgressPercentage(
							currentDuration, totalDuration);
					songProgressBar.setProgress(progress);

					// Running this task again after 100 milliseconds
					mHandler.postDelayed(this, 100);

					// Elapsed and total are compared as formatted text, so the track is rewound
					// and paused once they format alike; the next run then sees it not playing and
					// the loop stops.
					if (utils.milliSecondsToTimer(currentDuration).equals(
							utils.milliSecondsToTimer(totalDuration))) {
						btnPlay.setImageResource(R.drawable.img__play);
						songProgressBar.setProgress(0);
						player.seekTo(0);
						
						if (player.isPlaying()){
							player.pause();
						}

					}
				}
			} catch (Exception e) {
				System.out.println("Error occured");
			}

		}
	};

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}
	
	/**
	 * Created during construction on the UI thread, so the posted updates run there and may update
	 * views.
	 */
	private Handler mHandler = new Handler();
	LongOperation mytask = null;


	public void playSong() {
		try {

			// A new task each time, since an AsyncTask runs once; execute calls onPreExecute
			// before returning, so the controls are hidden before isplaying is set.
			mytask = new LongOperation();
			mytask.execute();
			// Changing Button Image to pause image

			btnPlay.setImageResource(R.drawable.img__pause);

			// set Progress bar values
			songProgressBar.setProgress(0);
			songProgressBar.setMax(100);
			isplaying = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only a playing player is released and nulled, and the track loads again on the next
		// click. A paused one is kept.
		if (player != null && player.isPlaying()) {
			player.stop();
			player.release();
			player = null;
			isplaying = false;
			Log.d("Audio Anxiety", "Player Released in on Pause");
		}	
		// Only a task still loading reports RUNNING. cancel(true) interrupts create, and a player
		// it already assigned is released here.
		if ((mytask.getStatus().toString()).equalsIgnoreCase("RUNNING")) {
			mytask.cancel(true);
			if (player != null) {
				player.release();
			}
			player = null;
		}
		mHandler.removeCallbacks(mUpdateTimeTask);
	}


	/**
	 * onPreExecute and onPostExecute run on the UI thread around doInBackground on a worker
	 * thread; the disabled button keeps a second load from starting meanwhile.
	 */
	private class LongOperation extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			lin__musicBlock.setVisibility(View.GONE);
			txt__loading.setVisibility(View.VISIBLE);
			btnPlay.setEnabled(false);
			if (player != null) {
				player.release();
			}
			player = null;
		}

		@Override
		protected String doInBackground(String... arg0) {
			try {
				// create prepares the resource before returning, which is why it runs off the UI
				// thread; it returns null if preparation fails.
				player= MediaPlayer.create(AudioRelaxation.this, R.raw.relaxationpanic);				
			}

			catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {

			btnPlay.setEnabled(true);
			txt__loading.setVisibility(View.GONE);
			lin__musicBlock.setVisibility(View.VISIBLE);
			// The button already shows pause from playSong, so playback and the progress loop
			// start as soon as the load ends.
			player.start();
			updateProgressBar();
		}

		@Override
		protected void onCancelled() {
			// Left while loading: frees a player that was created after onPause, and lets the next
			// click load the track again.
			btnPlay.setEnabled(true);
			txt__loading.setVisibility(View.GONE);
			lin__musicBlock.setVisibility(View.VISIBLE);
			if (player != null) {
				player.release();
				player = null;
			}
			isplaying = false;
		}
	}	

}
