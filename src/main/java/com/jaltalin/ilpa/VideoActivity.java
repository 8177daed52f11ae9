/*
 * Shows three video buttons, each with a title line and a smaller description line, plus a note
 * that is passed through addClickablePart. Each button opens PlayVideoActivity with the extra
 * video_num set to 1, 2 or 3. onCreate calls Init first because the later steps use the views it
 * looks up. The back button is hidden when the pref__footer preference is footer__video.
 */
package com.jaltalin.ilpa;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class VideoActivity extends ActivityHelper {

	private Button butt__001, butt__002, butt__003;
	private TextView text__note;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Any failure during setup is printed, and the screen keeps whatever was set up before it.
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.act__video);

			Init();

			footerBlock();
			headerBlock();
			
			// Hides the back button when the stored footer preference names this video screen;
			// otherwise it is shown.
			if(getPref("pref__footer").equals("footer__video"))
				back__btn.setVisibility(View.GONE);
			else
				back__btn.setVisibility(View.VISIBLE);

			butt__001.setText(setSpanText(
					"What are Panic Attacks?\nWhat is a panic attack, what happens?",
					0.8f));
			butt__002
					.setText(setSpanText(
							"The Vicious Cycle\nHow can you break the vicious Panic Attack Cycle",
							0.8f));

			butt__003
					.setText(setSpanText(
							"A Special MindSet to Deal with Panic Attacks\nOne of my earlier videos with a special technique in it",
							0.8f));

			// text__note

			text__note.setMovementMethod(LinkMovementMethod.getInstance());
			text__note
					.setText(
							addClickablePart(
									"Note: these videos have to be streamed, so you need an internet connection. You can watch more videos when you're [on my NewsLetter List].",
									2), TextView.BufferType.SPANNABLE);

			ButtonClicks();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void Init() {

		butt__001 = (Button) findViewById(R.id.btn__video01);
		butt__002 = (Button) findViewById(R.id.btn__video02);
		butt__003 = (Button) findViewById(R.id.btn__video03);
		text__note = (TextView) findViewById(R.id.txt__note);
	}

	/**
	 * The span runs from the first newline to the end, so the description line, newline included,
	 * is drawn at size times the normal text size; 0.8 gives 80 percent. The text must contain a
	 * newline, because indexOf otherwise returns -1 and setSpan throws.
	 */
	private Spannable setSpanText(String spanstring, float size) {

		Spannable span = new SpannableString(spanstring);

		span.setSpan(new RelativeSizeSpan(size),
				spanstring.indexOf("\n"),
				spanstring.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return span;
	}

	private void ButtonClicks() {

		butt__001.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				Intent intent = new Intent(VideoActivity.this,
						PlayVideoActivity.class);
				// The three listeners differ only in the video_num value put on the intent.
				intent.putExtra("video_num", 1);

				startActivity(intent);
			}
		});

		butt__002.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				Intent intent = new Intent(VideoActivity.this,
						PlayVideoActivity.class);
				intent.putExtra("video_num", 2);

				startActivity(intent);

			}
		});

		butt__003.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				Intent intent = new Intent(VideoActivity.this,
						PlayVideoActivity.class);
				intent.putExtra("video_num", 3);
				startActivity(intent);
			}
		});
	}
}
