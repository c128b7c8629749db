/*
 * Stand-in for China Unicom's billing SDK (not served by any registry): only the members the game calls.
 * No charge is made: pay answers unpaid (flag 2) on the main looper; only a test's own call to
 * answerNext sets the flag of the next answer (9 or 15 paid, 3 cancelled).
 */
package com.unicom.dcLoader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Utils {
	public interface UnipayPayResultListener {
		void PayResult(String pay_code, int flag, String desc);
	}

	public static final int UNPAID = 2;
	static final Utils instance = new Utils();

	/** The pay code of the last pay. */
	public static String lastPayCode;
	static int nextFlag = UNPAID;

	public static Utils getInstances() {
		return instance;
	}

	public static void answerNext(int flag) {
		nextFlag = flag;
	}

	public void pay(Context context, final String payCode, final UnipayPayResultListener listener) {
		lastPayCode = payCode;
		final int flag = nextFlag;
		nextFlag = UNPAID;
		new Handler(Looper.getMainLooper()).post(new Runnable() {

			@Override
			public void run() {
				listener.PayResult(payCode, flag, flag == UNPAID ? "unpaid" : "");
			}
		});
	}
}
