/*
 * Covers quick tips, the video list and player, the More web page, and the helper that turns
 * bracketed text into links. Video playback branches on whether the YouTube package is installed
 * in the shadow PackageManager. When it is, the tap starts an ACTION_VIEW intent for that package;
 * when it is not, the video plays in the screen's WebView. The More screen chooses its page from
 * the "loadUrl" preference, which the links set before starting MoreActivity.
 */
package com.jaltalin.ilpa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoAndWebTest {
	private final SharedPreferences prefs = PreferenceManager
			.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	@Test
	public void quickTipsButtonsOpenTheStepsTheAudioAndTheFirstVideo() throws Exception {
		Activity tips = Screens.follow(Screens.launch(), R.id.btn__qtips);
		assertTrue(tips instanceof QTActivity);
		CharSequence title = ((TextView) tips.findViewById(R.id.btn__qsteps)).getText();
		// The button title has a subtitle after its newline, shrunk to 0.8 of the text size.
		RelativeSizeSpan subtitle = ((Spanned) title).getSpans(0, title.length(), RelativeSizeSpan.class)[0];
		assertEquals(0.8f, subtitle.getSizeChange(), 0.001f);
		assertEquals(title.toString().indexOf('\n'), ((Spanned) title).getSpanStart(subtitle));

		Activity steps = Screens.follow(tips, R.id.btn__qsteps);
		assertEquals(tips.getString(R.string.str__quick_tips_title), Screens.text(steps, R.id.text__title));
		String desc = Screens.text(steps, R.id.text__desc);
		assertTrue(desc.endsWith("come with the newsletter, and you can sign in here to download the audio."));
		assertEquals(2, Screens.links(steps, R.id.text__desc).length);
		assertTrue(Screens.follow(tips, R.id.btn__audio) instanceof AudioActivity);
		// The quick-tips video button opens the first video, sent as "video_num" 1.
		assertEquals(1, Screens.tap(tips, R.id.btn__video).getIntExtra("video_num", 0));
	}

	@Test
	public void videoListButtonsOpenTheirVideos() throws Exception {
		Activity list = Screens.follow(Screens.launch(), R.id.btn__video_to_deal);
		assertTrue(list instanceof VideoActivity);
		assertEquals(View.VISIBLE, list.findViewById(R.id.btn__back).getVisibility());
		assertEquals(1, Screens.links(list, R.id.txt__note).length);
		int[] buttons = { R.id.btn__video01, R.id.btn__video02, R.id.btn__video03 };
		for (int i = 0; i < 3; i++) {
			Intent video = Screens.tap(list, buttons[i]);
			assertEquals(PlayVideoActivity.class.getName(), video.getComponent().getClassName());
			// Each button sends its one-based position as "video_num".
			assertEquals(i + 1, video.getIntExtra("video_num", 0));
		}
	}

	@Test
	public void videoPlaysInTheYouTubeAppWhenInstalled() throws Exception {
		// The package gets a versionName so that the installed-version lookup returns a value, not
		// null.
		PackageInfo youtube = new PackageInfo();
		youtube.packageName = "com.google.android.youtube";
		youtube.versionName = "19.01";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(youtube);
		Activity screen = video(2);
		ImageView thumbnail = screen.findViewById(R.id.img__video);
		assertEquals(R.drawable.pa_video_2, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());
		Intent play = Screens.tap(screen, R.id.img__video);
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		assertEquals("com.google.android.youtube", play.getPackage());
		assertTrue(play.getDataString().endsWith("4YPww2uaWYQ"));
	}

	@Test
	public void videoPlaysInTheWebViewWithoutTheYouTubeApp() throws Exception {
		Activity screen = video(3);
		WebView web = screen.findViewById(R.id.wb__video);
		// Without the app, the WebView stays hidden until the thumbnail is tapped; the tap swaps
		// the two views and loads the video address.
		assertEquals(View.GONE, web.getVisibility());
		screen.findViewById(R.id.img__video).performClick();
		assertEquals(View.GONE, screen.findViewById(R.id.img__video).getVisibility());
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals("http://youtube.googleapis.com/v/_DG8WkdIzSk", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void videoWithoutANumberToastsAnError() throws Exception {
		// The intent carries no "video_num", so the screen reads 0 and shows an error toast
		// instead of a video.
		Activity screen = Screens.start(new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class));
		screen.findViewById(R.id.img__video).performClick();
		assertEquals("Sorry There is a problem occured.Please Try again!!", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, screen.findViewById(R.id.wb__video).getVisibility());
	}

	@Test
	public void moreLoadsItsPageWithTheDialogUntilTheWebViewFinishes() throws Exception {
		Activity home = Screens.launch();
		Activity more = Screens.start(Screens.tap(home, R.id.rbo__more));
		assertEquals(View.GONE, more.findViewById(R.id.btn__back).getVisibility());
		WebView web = more.findViewById(R.id.wb__frame);
		String tab4 = shadowOf(web).getLastLoadedUrl();
		assertEquals("http://www.calm-site.example/minisite/tab4and.html", tab4);
		// The loading dialog stays up until the WebViewClient's onPageFinished dismisses it.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		shadowOf(web).getWebViewClient().onPageFinished(web, tab4);
		assertFalse(loading.isShowing());

		// The More tab wrote "tab4"; with "aweber" stored instead, a new More screen loads the
		// aweber page.
		prefs.edit().putString("loadUrl", "aweber").commit();
		web = Screens.start(new Intent(home, MoreActivity.class)).findViewById(R.id.wb__frame);
		assertEquals("http://www.calm-site.example/minisite/aweberand.html", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void bracketedPartsBecomeDarkBlueLinksThatOpenTheirPage() throws Exception {
		ActivityHelper screen = (ActivityHelper) Screens.launch();
		// The brackets are dropped from the text, and each bracketed part becomes a link.
		SpannableStringBuilder text = screen.addClickablePart("Go [here] or [there] now", 1);
		assertEquals("Go here or there now", text.toString());
		ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
		assertEquals(2, links.length);
		assertEquals("there", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
		// The dark blue colour span covers only the first link's text.
		ForegroundColorSpan colour = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
		assertEquals(Color.parseColor("#000066"), colour.getForegroundColor());
		assertEquals("here", text.subSequence(text.getSpanStart(colour), text.getSpanEnd(colour)).toString());

		prefs.edit().putString("loadUrl", "aweber").commit();
		// With the second argument 1, a link writes "tab4" before starting MoreActivity; the video
		// list's note link writes "aweber".
		links[0].onClick(null);
		assertEquals("tab4", prefs.getString("loadUrl", ""));
		assertEquals(MoreActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		Activity list = Screens.follow(screen, R.id.btn__video_to_deal);
		Screens.links(list, R.id.txt__note)[0].onClick(null);
		assertEquals("aweber", prefs.getString("loadUrl", ""));
		assertEquals(MoreActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * A number from 1 to 3 picks the button at index number - 1; any other number throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static Activity video(int number) throws Exception {
		Activity list = Screens.follow(Screens.launch(), R.id.btn__video_to_deal);
		int[] buttons = { R.id.btn__video01, R.id.btn__video02, R.id.btn__video03 };
		return Screens.follow(list, buttons[number - 1]);
	}
}
