package com.jaltalin.ilpa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helpers: start the app from its launcher intent and follow the screens it starts. */
final class Screens {
	private Screens() {
	}

	/** Starts the activity that the manifest's launcher intent names, as the phone would. */
	static Activity launch() throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return start(intent);
	}

	/** Starts the screen that the intent names, through create, start and resume. */
	static Activity start(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Taps the view and returns the intent that the screen started, or null when none was. */
	static Intent tap(Activity screen, int viewId) {
		screen.findViewById(viewId).performClick();
		return shadowOf(screen).getNextStartedActivity();
	}

	/** Taps the view and starts the screen that the tap asked for. */
	static Activity follow(Activity screen, int viewId) throws ClassNotFoundException {
		return start(tap(screen, viewId));
	}

	/** The links in the view's text. */
	static ClickableSpan[] links(Activity screen, int viewId) {
		CharSequence text = ((TextView) screen.findViewById(viewId)).getText();
		return ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class);
	}

	static String text(Activity screen, int viewId) {
		return ((TextView) screen.findViewById(viewId)).getText().toString();
	}
}
