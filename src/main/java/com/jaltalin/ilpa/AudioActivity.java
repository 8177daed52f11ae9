/*
 * Audio menu screen with three buttons that open the relaxation, anxiety and tunes activities, and
 * a note with two bracketed links. onCreate must set act__audio before Init, footerBlock and
 * headerBlock, because all of them look up views in that layout. ButtonClicks needs the buttons
 * that Init found.
 */
package com.jaltalin.ilpa;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TextView.BufferType;

public class AudioActivity extends ActivityHelper
{
	private Button butt__001,butt__002,butt__003;
	private TextView text__note;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		try
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.act__audio);
			Init();
			footerBlock();
			headerBlock();
			// The back button is hidden while the audio tab is the saved footer choice and shown
			// otherwise.
			if (getPref("pref__footer").equals("footer__audio"))
			{
				back__btn.setVisibility(View.GONE);
			}
			else
			{
				back__btn.setVisibility(View.VISIBLE);
			}
			// The text after the newline is drawn at 80% size through setSpanText.
			butt__001.setText(setSpanText(
					"Audio Relaxation with voice guidance\n17 minutes special Anti Panic Attack Guided Relaxation",
					0.80f));
			butt__002.setText(setSpanText(
					"Techniques to deal with anxiety:\n(you need an internet connection to listen to this audio)",
					0.80f));
			butt__003.setText(setSpanText(
					"Other Relaxing Tunes\nListen to some Relaxing Tunes(Internet Connection required)",
					0.80f));
			String notetext="Note: Some of these files have to be streamed, so you need an internet connection.You can however [download] them from the website by [signing in here]";
			text__note.setMovementMethod(LinkMovementMethod.getInstance());
			// Both [download] and [signing in here] get choice 2 handlers, so each stores aweber
			// under loadUrl and opens MoreActivity; the brackets are not displayed.
			text__note.setText(addClickablePart(notetext, 2),BufferType.SPANNABLE);
			ButtonClicks();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}	
	}
	private void Init() 
	{
		
		butt__001=(Button)findViewById(R.id.btn__audio01);
		butt__002=(Button)findViewById(R.id.btn__audio02);
		butt__003=(Button)findViewById(R.id.btn__audio03);
		text__note=(TextView)findViewById(R.id.txt__note);
	}
	private Spannable setSpanText(String strline,float size) 
	{
		Spannable word = new SpannableString(strline);
		// The span runs from the newline to the end, so only the second line shrinks. In the
		// second label the newline is at index 32, so characters from 32 onward render at 0.8
		// size.
		word.setSpan(new RelativeSizeSpan(size), strline.indexOf("\n"), strline.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return word;
	}
	/**
	 * All the Button Clicks
	 */
	private void ButtonClicks()
	{
		butt__001.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Intent intent = new Intent(AudioActivity.this, AudioRelaxation.class);
				// Each button writes false to its own intentflag key (1, 2 or 3) before starting
				// its activity.
				PrefBoolEdit("intentflag_1",false);
				startActivity(intent);
			}
		});
		
		butt__002.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Intent intent = new Intent(AudioActivity.this, AudioAnxiety.class);
				PrefBoolEdit("intentflag_2",false);
				startActivity(intent);
			}
		});
		
		butt__003.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Intent intent = new Intent(AudioActivity.this, RelaxationTunes.class);
				PrefBoolEdit("intentflag_3",false);
				startActivity(intent);
			}
		});
		
	}
}
