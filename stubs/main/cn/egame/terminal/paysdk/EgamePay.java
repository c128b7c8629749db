/*
 * Stand-in for China Telecom's billing SDK (not served by any registry): only the members the game calls.
 * No charge is made: pay answers unpaid (payFailed) on the main looper after it returns, as a pay screen
 * would; only a test's own call to answerNext makes the next pay answer paySuccess or payCancel.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class EgamePay {
	public static final int UNPAID = 0;
	public static final int PAID = 1;
	public static final int CANCELLED = 2;

	public static Activity initActivity;
	/** The parameters of the last pay. */
	public static HashMap<String, String> lastParams;
	static int nextAnswer = UNPAID;

	public static void init(Activity activity) {
		initActivity = activity;
	}

	public static void answerNext(int answer) {
		nextAnswer = answer;
	}

	public static void pay(Activity activity, final HashMap<String, String> params, final EgamePayListener listener) {
		lastParams = params;
		final int answer = nextAnswer;
		nextAnswer = UNPAID;
		new Handler(Looper.getMainLooper()).post(new Runnable() {

			@Override
			public void run() {
				if (answer == PAID)
					listener.paySuccess(params);
				else if (answer == CANCELLED)
					listener.payCancel(params);
				else
					listener.payFailed(params, -1);
			}
		});
	}
}
