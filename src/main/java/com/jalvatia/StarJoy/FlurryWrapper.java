/*
 * Static bridge to FlurryAgent that keeps the context and GL view from init and turns logging off.
 * onStart opens a session with the key from the native getFlurryKey, and onStop or onDestroy ends
 * it, so init must run before either.
 */
package com.jalvatia.StarJoy;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.flurry.android.FlurryAgent;

public class FlurryWrapper {
	static GLSurfaceView _glView;
	static Context _context;

	public static void init(Context context, GLSurfaceView glSurfaceview) {
		_context = context;
		_glView = glSurfaceview;
		FlurryAgent.setLogEnabled(false);
	}

	public static void onResume() {
	}

	public static void onPause() {
	}
	public static void onDestroy() {
		FlurryAgent.onEndSession(_context);
	}
	
	public static void onStart(){
		FlurryAgent.onStartSession(_context, getFlurryKey());
	}
	
	public static void onStop(){
		FlurryAgent.onEndSession(_context);
	}
	
	public static void logEvent(String name){
		// Passing true starts a timed event, which endTimedEvent closes when given the same name.
		FlurryAgent.logEvent(name, true);
	}
	
	public static void endTimedEvent(String name){
		FlurryAgent.endTimedEvent(name);
	}
	
	public native static String getFlurryKey();
}
