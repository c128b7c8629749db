/*
 * Picks a carrier payment channel and drives it. init stores curChannel from DeviceWrapper and
 * sets up the matching Pay*Wrapper, and onResume and onPause forward by curChannel. pay reads the
 * channel again from HttpWrapper on each call, sends the request to that wrapper and reports it to
 * CocoSdkWrapper. Results come back through SdkCallBack, which records success or failure and
 * queues the native PayCallBack onto the GL thread.
 */
package com.jalvatia.StarJoy;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;

public class PurchaseWrapper {
	static GLSurfaceView _glView;
	static Context _context;
	// 0 = 无, 1 = Mobile, 2 = Unicom, 3 = Telecom
	static int curChannel = HttpWrapper.Operator_None;

	public static void init(Context context, Activity activity, GLSurfaceView glSurfaceview) {
		_context = context;
		_glView = glSurfaceview;

		curChannel = DeviceWrapper.getTelecomOperators();
		HttpWrapper.getRealTelecomOperators();

		if (curChannel == HttpWrapper.Operator_CM) {
			PayMobileWrapper.init(context, activity, glSurfaceview);
		} else if (curChannel == HttpWrapper.Operator_CU) {
			PayUnicomWrapper.init(context, activity, glSurfaceview);
		} else if (curChannel == HttpWrapper.Operator_CT) {
			PayTelecomWrapper.init(context, activity, glSurfaceview);
		} else {
			DeviceWrapper.showToast("请使用电信SIM卡支付!");
		}
		// Runs for every channel, so PayUnicomWrapper's fields are set even when another channel
		// was chosen.
		PayUnicomWrapper.init(context, activity, glSurfaceview);
	}

	private static int payid = 0;
	/**
	 * Parallel tables read at payID-1, with entries 11 to 20 priced 0; for payID 7 the name is
	 * pay7 and the amount is 100 on CM and CT but 10 on CU.
	 */
	private static String payIds[] = new String[] { "pay1", "pay2", "pay3",
			"pay4", "pay5", "pay6", "pay7", "pay8", "pay9", "pay10", "pay11",
			"pay12", "pay13", "pay14", "pay15", "pay16", "pay17", "pay18",
			"pay19", "pay20" };
	private static int pricesTele[] = new int[] { 100, 200, 400, 500, 1000, 200,
										  100, 1000, 2000, 1000, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	private static int pricesUnicom[] = new int[] { 100, 200, 400, 500, 1000, 200,
			  								10, 1000, 2000, 1000, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	private static int pricesMobile[] = new int[] { 100, 200, 400, 500, 1000, 200,
		    			  					100, 1000, 2000, 1000, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	
	public static void pay(int payID) {
		payid = payID;
		
		// The channel is worked out again for each purchase rather than taken from curChannel.
		// With Operator_None, only a debug build reports success, and otherwise nothing is
		// reported.
		int realChannel = HttpWrapper.getRealTelecomOperators();
		if (realChannel == HttpWrapper.Operator_CM) {
			PayMobileWrapper.pay(payID);
			//cocoSdk for mobile
			CocoSdkWrapper.onChargeRequest(payIds[payID-1], pricesMobile[payID-1]);
		} else if (realChannel == HttpWrapper.Operator_CU) {
			PayUnicomWrapper.pay(payID);
			//cocoSdk for unicom
			CocoSdkWrapper.onChargeRequest(payIds[payID-1], pricesUnicom[payID-1]);
		} else if (realChannel == HttpWrapper.Operator_CT) {
			PayTelecomWrapper.pay(payID);
			//cocoSdk for telecom
			CocoSdkWrapper.onChargeRequest(payIds[payID-1], pricesTele[payID-1]);
		} else if(realChannel == HttpWrapper.Operator_None){
			if(1 == getIsDebug()){
				SdkCallBack(1, payID);
			}
		}
	}

	public static void SdkCallBack(final int statusCode, final int payId) {
		//cocoSdk for all
		if(statusCode > 0){
			CocoSdkWrapper.onChargeSuccess();
		}else{
			CocoSdkWrapper.onChargeFailed();
		}
		// Needs _glView from init; the native PayCallBack then runs on the GL thread.
		_glView.queueEvent(new Runnable() {

			@Override
			public void run() {
				PayCallBack(statusCode, payId);
			}
		});
	}

	public static void onDestroy() {

	}

	public static void onResume() {
		// Uses the channel chosen in init, which can differ from the one pay used.
		if (curChannel == HttpWrapper.Operator_CM) {
			PayMobileWrapper.onResume();
		} else if (curChannel == HttpWrapper.Operator_CU) {
			PayUnicomWrapper.onResume();
		} else if (curChannel == HttpWrapper.Operator_CT) {
			PayTelecomWrapper.onResume();
		}
	}

	public static void onPause() {
		if (curChannel == HttpWrapper.Operator_CM) {
			PayMobileWrapper.onPause();
		} else if (curChannel == HttpWrapper.Operator_CU) {
			PayUnicomWrapper.onPause();
		} else if (curChannel == HttpWrapper.Operator_CT) {
			PayTelecomWrapper.onPause();
		}
	}
		
	public native static void PayCallBack(int status, int payId);
	
	public native static int getIsDebug();
	public native static String getPaySdkKey();
	public native static String getPaySdkSecret();
}
