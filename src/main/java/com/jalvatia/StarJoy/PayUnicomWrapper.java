/*
 * Payment channel for Operator_CU. pay stores the id, then on the UI thread starts a purchase with
 * the code at payId-1 and turns the SDK's result flag into a status for
 * PurchaseWrapper.SdkCallBack.
 */
package com.jalvatia.StarJoy;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;

import com.unicom.dcLoader.Utils;

public class PayUnicomWrapper {
	static int _payId;
	static GLSurfaceView _glView;
	static Context _context;
	static Activity _activity;
	
	/**
	 * Ten codes, so payId must be 1 to 10.
	 */
	static String [] payCodes = new String[]{"008","009","010","011","012","013","014","015","016","017"};
	
	public static void init(Context context, Activity activity, GLSurfaceView glSurfaceview) {
		_context = context;
		_glView = glSurfaceview;
		_activity = activity;
	}

	public static void pay(int payId) {
		_payId = payId;
		_activity.runOnUiThread(new Runnable(){

			@Override
			public void run() {
		    	Utils.getInstances().pay(_activity, payCodes[_payId-1], new Utils.UnipayPayResultListener() {
		    		@Override
		    		public void PayResult(String pay_code, int flag, String desc) {
		    			System.out.println("pay_flag:"+flag);
		    			// Flags 9 and 15 give status 1, flags 2 and 3 give 0, and any other flag
		    			// sends nothing. Flag 9 also reaches the second if, which matches nothing
		    			// there, so one callback still fires.
		    			if(flag ==9)
		    				payCallBack(1);
		    			if(flag ==15)
		    				payCallBack(1);
		    			else if(flag ==2)
		    				payCallBack(0);
		    			else if(flag == 3)
		    				payCallBack(0);
		    				
		    		}
		    	});
			}
		});	
	}

	public static void onResume() {
		
	}

	public static void onPause() {
	}

	public static void payCallBack(int status) {
		PurchaseWrapper.SdkCallBack(status, _payId);
	}
	
	public static int isHaveMoreGames(){
		return 0;
	}
	
	public static void exitDialog(){
		DianDian.exitDialog();
	}
}
