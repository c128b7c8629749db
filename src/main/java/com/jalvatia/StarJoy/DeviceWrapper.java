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

	static TelephonyManager telephony() {
		return (TelephonyManager) _activity.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public static String getImsiNumber() {
		return telephony().getSubscriberId();
	}

	// 0 = 无, 1 = Mobile, 2 = Unicom, 3 = Telecom, by the SIM's operator code
	public static int getTelecomOperators() {
		String operator = telephony().getSimOperator();
		if (null == operator || operator.length() == 0)
			return HttpWrapper.Operator_None;
		if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007"))
			return HttpWrapper.Operator_CM;
		return operator.equals("46001") ? HttpWrapper.Operator_CU : HttpWrapper.Operator_CT;
	}

	public static void showToast(final String text) {
		_activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(_activity, text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
