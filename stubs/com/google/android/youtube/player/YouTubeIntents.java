/*
 * Stand-in for the YouTube app's client library, which no package registry here serves. It holds
 * only the two members this app calls: it reads the installed YouTube app from the PackageManager
 * and builds an intent that opens a video in that app.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public final class YouTubeIntents {
	static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

	private YouTubeIntents() {
	}

	/** The installed YouTube app's versionName, or null when the app is not installed. */
	public static String getInstalledYouTubeVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(YOUTUBE_PACKAGE, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/** An intent that opens the video in the YouTube app and carries both options. */
	public static Intent createPlayVideoIntentWithOptions(Context context, String videoId,
			boolean fullscreen, boolean finishOnEnd) {
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://www.youtube.com/watch?v=" + videoId));
		intent.setPackage(YOUTUBE_PACKAGE);
		intent.putExtra("fullscreen", fullscreen);
		intent.putExtra("finish_on_end", finishOnEnd);
		return intent;
	}
}
