/*
 * Home screen that links to the app's sections and runs the rating-prompt logic backed by
 * DataHelper on start. Init wires the views, records this launch through inserORupdateRating, and
 * stores checkRating's answer in the boolean preference "rating", which decides whether
 * ShowReviewPopup runs. The popup's three buttons decide what DataHelper stores, and so whether
 * the prompt returns on later launches. The other buttons write shared preferences that the
 * started screens read, then start them. The DataHelper connection lasts as long as the activity
 * and is closed in onDestroy.
 */
package com.jaltalin.ilpa;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class HomeActivity extends ActivityHelper {
	private Button btn__about, btn__qtips, btn__video_to_deal, btn__atips, btn__terms,
			btn__mtips;
	private DataHelper dh;
	private TextView text__disclaimer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			// Init must run before ButtonClicks and the disclaimer text, since it fills the view
			// fields they use. Any exception during setup is printed, and the screen stays as far
			// as it got.
			super.onCreate(savedInstanceState);
			setContentView(R.layout.act__home);
			Init();
			footerBlock();
			ButtonClicks();

			// Only logs whether music is already playing; nothing else depends on this check.
			AudioManager amanager = (AudioManager) getSystemService(AUDIO_SERVICE);
			if (amanager.isMusicActive()) {
				System.out.println("Playing Audio..");
			}

			text__disclaimer
					.setText("Disclaimer: The content of this application is not intended to substitute professional medical advice, diagnosis, or treatment.\nAlways seek the advice of your doctor or other qualified health provider with any questions you may have regarding a medical condition. Never disregard professional medical advice or delay in seeking it.\nThis application cannot and will not cure any disease. You should visit your doctor before assuming that you have a Panic or Anxiety related problem.\nPlease do not use the relaxation audio files while driving or operating any form of machinery.\nCopyright All the content in this application, including the audio, video and texts, is copyrighted and cannot be reproduced or used in any way without the written permission of the copyrightholder: Alex Sample.");

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void Init() {
		btn__about = (Button) findViewById(R.id.btn__abt);
		btn__qtips = (Button) findViewById(R.id.btn__qtips);
		btn__atips = (Button) findViewById(R.id.btn__atips);
		btn__video_to_deal = (Button) findViewById(R.id.btn__video_to_deal);
		btn__mtips = (Button) findViewById(R.id.btn__more_tips);
		btn__terms = (Button) findViewById(R.id.btn__terms);
		text__disclaimer = (TextView) findViewById(R.id.txt__disclaimer);

		// Opening DataHelper creates the database on first run and fixes today's date for the row
		// written next.
		dh = new DataHelper(this);
		// Each start is counted, and the count decides whether the prompt is due.
		dh.inserORupdateRating();
		// The answer goes into preferences before being read back, so ShowReviewPopup can reset
		// the same flag.
		PrefBoolEdit("rating", dh.checkRating());
		if (getBoolPref("rating")) {

			ShowReviewPopup();
		}
	}

	private void ButtonClicks() {
		btn__about.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// About and terms start the same AddViewStub screen; only the "type" preference
				// written just before differs.
				PrefEdit("type", "about");
				Intent adview = new Intent(HomeActivity.this, AddViewStub.class);
				startActivity(adview);
			}
		});

		btn__qtips.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent qtActivity = new Intent(HomeActivity.this,
						QTActivity.class);
				startActivity(qtActivity);

			}
		});

		btn__atips.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Written before each start so the next screen finds "home" as the value of
				// "activity".
				PrefEdit("activity", "home");
				Intent aActivity = new Intent(HomeActivity.this,
						AudioActivity.class);
				startActivity(aActivity);
			}
		});
		
		
		btn__video_to_deal.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				PrefEdit("activity", "home");
				Intent videoActivity = new Intent(HomeActivity.this,
						VideoActivity.class);
				startActivity(videoActivity);
			}
		});

		btn__mtips.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				PrefEdit("activity", "home");
				// MoreActivity loads its tab4 page only when "loadUrl" is "tab4"; any other value
				// gives its other page.
				PrefEdit("loadUrl", "tab4");
				Intent moreActivity = new Intent(HomeActivity.this,
						MoreActivity.class);
				startActivity(moreActivity);

			}
		});

		btn__terms.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				PrefEdit("type", "terms");
				Intent adview = new Intent(HomeActivity.this, AddViewStub.class);
				startActivity(adview);
			}
		});
	}

	public void ShowReviewPopup() {

		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pop__rating);
		dialog.setCanceledOnTouchOutside(true);
		// ARGB 0 is fully transparent, so only the layout's own background shows.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.show();

		Button mBtsubmit = (Button) dialog.findViewById(R.id.submitbtn);
		Button mBtcancel = (Button) dialog.findViewById(R.id.cancelbtn);
		Button mBtnothanks = (Button) dialog.findViewById(R.id.nothanksbtn);

		// Clears the flag as soon as the prompt appears; the next launch recomputes it from the
		// database.
		PrefBoolEdit("rating", false);

		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy",
				Locale.getDefault());
		// Same pattern as DataHelper, so every stored date has one format.
		final String formattedDate = df.format(c.getTime());

		// Submit only opens the store listing and leaves the rating row unchanged. Without a store
		// app a toast is shown instead, and the dialog closes either way.
		mBtsubmit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="
						+ getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(goToMarket);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(getApplicationContext(),
							" unable to find market app", Toast.LENGTH_LONG)
							.show();
				}
				dialog.dismiss();
			}
		});

		// Cancel keeps the current count but stores REMIND_ME_LATER, which checkRating still
		// answers true for, so the prompt returns on the next launch.
		mBtcancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dh.update_rating(formattedDate, dh.getRateCount(),
						DataHelper.REMIND_ME_LATER);
				dialog.dismiss();

			}
		});

		// No-thanks stores ALREADY_RATED, which makes inserORupdateRating stop counting and
		// checkRating return false from then on.
		mBtnothanks.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dh.update_rating(formattedDate, dh.getRateCount(),
						DataHelper.ALREADY_RATED);
				dialog.dismiss();

			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// dh stays null if setup failed before Init created it.
		if (dh != null) {
			dh.close();
		}
	}
}
