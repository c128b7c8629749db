/*
 * Gives the native game static access to the device through the activity that init stores: the
 * SIM's subscriber ID, the carrier code that HttpWrapper works out, and short toasts. init must
 * run first, since every other method reads _activity.
 */
package com.jalvatia.StarJoy;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.Toast;

public class DeviceWrapper {
	static Activity _activity;

	public static void init(Activity activity) {
		_activity = activity;
	}

	public static String getImsiNumber() {
		TelephonyManager telephony = (TelephonyManager) _activity.getSystemService(Context.TELEPHONY_SERVICE);
		return telephony.getSubscriberId();
	}

	// 0 = 无, 1 = Mobile, 2 = Unicom, 3 = Telecom, by the SIM's IMSI
	public static int getTelecomOperators() {
		return HttpWrapper.getRealTelecomOperators();
	}

	public static void showToast(final String text) {
		// Toasts must be shown from the UI thread, and callers may be on the GL thread, so the
		// toast is posted there.
		_activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(_activity, text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
