/*
 * Pins the timer text and progress conversions that the audio screens use, with worked values.
 */
package com.jaltalin.ilpa;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilitiesTest {
	private final Utilities utils = new Utilities();

	@Test
	public void timerShowsHoursOnlyWhenThereAreAnyAndPadsSeconds() {
		assertEquals("1:05", utils.milliSecondsToTimer(65000));
		assertEquals("1:2:05", utils.milliSecondsToTimer(3725000));
		assertEquals("0:00", utils.milliSecondsToTimer(999));
	}

	@Test
	public void progressAndTimerConvertInWholeSeconds() {
		// Both values are cut to whole seconds: 90 of 181 seconds is 49.7 percent, truncated to
		// 49.
		assertEquals(49, utils.getProgressPercentage(90500, 181000));
		assertEquals(90000, utils.progressToTimer(50, 181999));
	}
}
