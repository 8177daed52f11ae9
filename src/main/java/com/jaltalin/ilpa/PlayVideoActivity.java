/*
 * Plays one of three fixed YouTube videos chosen by the "video_num" intent extra. onCreate maps
 * the number to a video id and a thumbnail. Tapping the thumbnail opens the YouTube app when
 * isYoutubeInstalled reports it; otherwise it hides the image and loads the video in the embedded
 * WebView. onPause forwards the pause to that WebView.
 */
package com.jaltalin.ilpa;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeIntents;

import java.lang.reflect.InvocationTargetException;

public class PlayVideoActivity extends ActivityHelper {

	private WebView wb__video;
	private ImageView img__video;
	private int video_num = 0;
	private String videoId;
	private TextView text__note;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.act__playvideo);
			Init();
			footerBlock();
			headerBlock();
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				// A missing extra gives 0, which the click handler treats as an error. Values
				// other than 1 to 3 leave videoId unset and the layout's image in place.
				video_num = extras.getInt("video_num");

				if (video_num == 1) {
					videoId = "O4WFg8Ms39w";
					img__video.setImageResource(R.drawable.pa_video_1);
				} else if (video_num == 2) {
					videoId = "4YPww2uaWYQ";
					img__video.setImageResource(R.drawable.pa_video_2);
				} else if (video_num == 3) {
					videoId = "_DG8WkdIzSk";
					img__video.setImageResource(R.drawable.pa_video_3);
				}

			}

	
			// Plugins and JavaScript are enabled for the embedded player page used as the
			// fallback.
			wb__video.getSettings().setPluginState(WebSettings.PluginState.ON);
			wb__video.getSettings().setJavaScriptEnabled(true);
			text__note.setMovementMethod(LinkMovementMethod.getInstance());
			// addClickablePart, defined outside this class, builds the spannable note text. The
			// LinkMovementMethod set just above lets its clickable spans receive taps.
			text__note.setText(
					addClickablePart(
							getResources().getString(R.string.str__video_wiki),
							2), TextView.BufferType.SPANNABLE);
			img__video.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (video_num != 0) {
						if (isYoutubeInstalled()) {
							// The two flags ask for fullscreen playback and for the player not to
							// finish when the video ends.
							Intent videoIntent = YouTubeIntents.createPlayVideoIntentWithOptions(
									PlayVideoActivity.this, videoId, true, false);

							startActivity(videoIntent);
						} else {
							// The fallback swaps the thumbnail for the WebView in the same layout.
							img__video.setVisibility(View.GONE);
							wb__video.setVisibility(View.VISIBLE);
							wb__video
									.loadUrl("http://youtube.googleapis.com/v/"
											+ videoId);
						}
					} else {
						Toast.makeText(getApplicationContext(),"Sorry There is a problem occured.Please Try again!!", Toast.LENGTH_SHORT).show();
					}

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void Init() {
		wb__video = (WebView) findViewById(R.id.wb__video);
		img__video = (ImageView) findViewById(R.id.img__video);
		text__note = (TextView) findViewById(R.id.text001);
	}

	@Override
	public void onPause() {
		super.onPause();

		// WebView.onPause is reached by reflection. Any lookup or call failure is printed and
		// ignored, so pausing the activity itself goes on.
		try {
			Class.forName("android.webkit.WebView")
					.getMethod("onPause", (Class[]) null)
					.invoke(wb__video, (Object[]) null);

		} catch (ClassNotFoundException cnfe) {
			cnfe.printStackTrace();
		} catch (NoSuchMethodException nsme) {
			nsme.printStackTrace();
		} catch (InvocationTargetException ite) {
			ite.printStackTrace();
		} catch (IllegalAccessException iae) {
			iae.printStackTrace();
		}

	}

}
