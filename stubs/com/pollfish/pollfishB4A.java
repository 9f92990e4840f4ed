// Stand-in for the survey service: a survey service is not rebuilt here; no survey is fetched or shown.
package com.pollfish;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class pollfishB4A {
	public static final int MIDDLE_RIGHT = 5;

	/** The activity that a survey can show over. */
	public static class PollFishActivity extends Activity {
	}

	public void Initialize(BA ba, String apiKey, int position, int padding, String eventName) {
	}
}
