/*
 * Quick-tips menu with three buttons leading to the steps content, the audio screen and the first
 * video. Each label is a two-line string, and setSpanText shrinks the part from its first newline
 * onward. ButtonClicks then attaches the navigation, setting the preferences the target screens
 * read before starting them.
 */
package com.jaltalin.ilpa;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

public class QTActivity extends ActivityHelper {
	private Button butt__qsteps, butt__audio, butt__video;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.act__qtips);
			Init();
			footerBlock();
			headerBlock();
			 

			butt__qsteps.setText(setSpanText(
					"Quick Steps to deal with a Panic Attack\n"
							+ "What are the some of things you can do?", .8f));

			butt__audio
					.setText(setSpanText(
							"AUDIO:\nListen to some Relaxing Tunes & Tips about Panic Attacks",
							.8f));
			butt__video
					.setText(setSpanText(
							"VIDEO:What is a panic attack? what is happening?:\n"
									+ "(you need an internet connection to watch this video)",
							.8f));

			ButtonClicks();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void Init() {
		butt__qsteps = (Button) findViewById(R.id.btn__qsteps);
		butt__audio = (Button) findViewById(R.id.btn__audio);
		butt__video = (Button) findViewById(R.id.btn__video);
	}

	/**
	 * The span runs from the first newline to the end, so the heading stays full size and the rest
	 * is drawn at size times normal, 0.8 here. The text must contain a newline, because indexOf
	 * would return -1 and setSpan rejects that start.
	 */
	private Spannable setSpanText(String text, float size) {
		Spannable wordtoSpan = new SpannableString(text);

		wordtoSpan.setSpan(new RelativeSizeSpan(size),
				text.indexOf("\n"), text.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		return wordtoSpan;

	}

	private void ButtonClicks() {
		butt__qsteps.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starts the same AddViewStub screen that the home screen uses for about and
				// terms, selected here by type "qtips".
				PrefEdit("type", "qtips");
				Intent adview = new Intent(QTActivity.this, AddViewStub.class);
				startActivity(adview);
			}
		});
		
		butt__audio.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				PrefEdit("activity", "home");
				Intent aActivity = new Intent(QTActivity.this,
						AudioActivity.class);
				startActivity(aActivity);
			}
		});
		butt__video.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent playvideo = new Intent(QTActivity.this, PlayVideoActivity.class);
				// 1 selects the first of PlayVideoActivity's three videos and its thumbnail.
				playvideo.putExtra("video_num", 1);
				startActivity(playvideo);
			}
		});
	}
}
