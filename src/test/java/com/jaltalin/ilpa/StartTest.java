/*
 * Checks that the launcher intent opens HomeActivity, with a disclaimer, six menu buttons labelled
 * in a fixed order, and the home footer tab checked.
 */
package com.jaltalin.ilpa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherOpensHomeWithDisclaimerSixButtonsAndHomeTab() throws Exception {
		Activity home = Screens.launch();
		assertTrue(home instanceof HomeActivity);
		assertTrue(Screens.text(home, R.id.txt__disclaimer).startsWith("Disclaimer:"));
		int[] buttons = { R.id.btn__abt, R.id.btn__qtips, R.id.btn__atips,
				R.id.btn__video_to_deal, R.id.btn__more_tips, R.id.btn__terms };
		// The labels pair with the button ids by index.
		String[] words = { "About", "Quick tips", "Audio", "Video", "More tips", "Terms" };
		for (int i = 0; i < buttons.length; i++) {
			assertEquals(words[i], Screens.text(home, buttons[i]));
		}
		assertTrue(((RadioButton) home.findViewById(R.id.rbo__home)).isChecked());
	}
}
