/*
 * Static analytics facade whose init only stores the context and GL view. Every other method, for
 * lifecycle, payment, level start, fail and finish, item buy and use, events and player info, has
 * an empty body. Calls to them do nothing here and may come in any order.
 */
package com.jalvatia.StarJoy;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class UmengWrapper {
	static GLSurfaceView _glView;
	static Context _context;

	public static void init(Context context, GLSurfaceView glSurfaceview) {
		_context = context;
		_glView = glSurfaceview;
	}

	public static void onResume() {
	}

	public static void onPause() {
	}
	public static void onDestroy() {
	}

	public static void pay(int money, String payId, int num, int everyPrice, int plantformId) {
	}
	
	public static void startLevel(String stageNum) {
	}
	
	public static void failLevel(String stageNum) {
	}
	
	public static void finishLevel(String stageNum) {
	}
	
	public static void buy(String item, int count, int price) {
	}
	
	public static void use(String item, int count, int price) {
	}
	
	public static void onEvent(String eventName) {
	}
	
	public static void onEvent(String eventName, String label) {
	}
	
	public static void setPlayerInfo(String id, int age, int gender, String source) {
	}
	public static void setPlayerLevel(String level) {
	}
}
