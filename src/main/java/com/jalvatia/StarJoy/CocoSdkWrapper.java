package com.jalvatia.StarJoy;

import android.util.Log;

// Tracks the charge that a purchase opens and reports it with its outcome to the Android log.
public class CocoSdkWrapper {
	static final String TAG = "CocoSdkWrapper";
	static String _payId;
	static int _price;

	public static void onChargeRequest(String payId, int price) {
		_payId = payId;
		_price = price;
		Log.i(TAG, "charge request " + payId + " price " + price);
	}

	public static void onChargeSuccess() {
		Log.i(TAG, "charge success " + _payId + " price " + _price);
	}

	public static void onChargeFailed() {
		Log.i(TAG, "charge failed " + _payId + " price " + _price);
	}
}
