/*
 * Payment path for the Operator_CM channel that calls no payment SDK. pay stores the id and at
 * once reports status 1 if the native getIsDebug returns 1, and 0 otherwise. It calls
 * PurchaseWrapper.PayCallBack directly on the caller's thread, skipping SdkCallBack and its
 * queuing.
 */
package com.jalvatia.StarJoy;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;

public class PayMobileWrapper {
	static int _payId;
	static GLSurfaceView _glView;
	static Context _context;
	static Activity _activity;
	
	public static void init(Context context, Activity activity, GLSurfaceView glSurfaceview) {
		_context = context;
		_glView = glSurfaceview;
		_activity = activity;
	}

	public static void pay(int payId) {
		_payId = payId;
		if(PurchaseWrapper.getIsDebug() == 1){
			payCallBack(1);
		}else
			payCallBack(0);
	}

	public static void onResume() {
		
	}

	public static void onPause() {
	}

	public static void payCallBack(int status) {
		PurchaseWrapper.PayCallBack(status, _payId);
	}
	
	public static int isHaveMoreGames(){	
		return 0;
	}

	public static int isShowExitGame(){
		return 0;
	}
	
	public static void exitDialog(){
		DianDian.exitDialog();
	}
	
	public static int getMusicIsOpen() {
		return -1;
	}
}
