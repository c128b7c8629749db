/*
 * Stand-in for the Flurry analytics SDK, which no registry serves: only the members the game calls.
 * It keeps the open session's key and the logged events in memory and sends nothing.
 */
package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class FlurryAgent {
	static boolean logEnabled = true;
	/** The key of the open session, null while none is open. */
	public static String sessionKey;
	public static final List<String> events = new ArrayList<String>();
	/** Timed events that are open. */
	public static final Set<String> timedEvents = new HashSet<String>();

	public static void setLogEnabled(boolean enabled) {
		logEnabled = enabled;
	}

	public static void onStartSession(Context context, String key) {
		sessionKey = key;
	}

	public static void onEndSession(Context context) {
		sessionKey = null;
	}

	public static void logEvent(String name, boolean timed) {
		events.add(name);
		if (timed)
			timedEvents.add(name);
	}

	public static void endTimedEvent(String name) {
		timedEvents.remove(name);
	}
}
