/* Stand-in for China Telecom's SDK log agent (not served by any registry): keeps the resumed activity. */
package cn.egame.terminal.sdk.log;

import android.app.Activity;

public class EgameAgent {
	/** The activity that is resumed, null while none is. */
	public static Activity resumed;

	public static void onResume(Activity activity) {
		resumed = activity;
	}

	public static void onPause(Activity activity) {
		resumed = null;
	}
}
