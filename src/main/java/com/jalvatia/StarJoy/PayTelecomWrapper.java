/*
 * Payment channel for Operator_CT built on the EgamePay SDK, which init sets up. pay maps a
 * 1-based pay id to an alias and a description, and the listener reports 1 for success and 0 for
 * failure or cancel through PurchaseWrapper.SdkCallBack. onResume and onPause forward to
 * EgameAgent, and CheckTool shows the more-games page and the exit dialog on the UI thread.
 */
package com.jalvatia.StarJoy;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import java.util.HashMap;
import java.util.Map;

public class PayTelecomWrapper {
	static int _payId;
	static GLSurfaceView _glView;
	static Context _context;
	static Activity _activity;
	
	/**
	 * Both arrays are read at payId-1, so ids run from 1 to 10 and the arrays must stay the same
	 * length and in matching order.
	 */
	static String [] payCodes = new String[]{"5122273","5122274","5122275","5122276","5122277","5122278","5122279","5122280","5122281","5122282"};
	static String [] payDescription = new String[]{"100金币","200金币","450金币","600金币","1666金币","继续游戏","所有道具x10","超值礼包","通关礼包","VIP"};
	public static void init(Context context, Activity activity, GLSurfaceView glSurfaceview) {
		_context = context;
		_glView = glSurfaceview;
		_activity = activity;
		
		EgamePay.init(_activity);
	}

	public static void onResume() {
		EgameAgent.onResume(_activity);
	}

	public static void onPause() {
		EgameAgent.onPause(_activity);
	}

	public static void pay(int payId) {
		
		// Stored statically for payCallBack, so a later pay call replaces the id before an earlier
		// result arrives.
		_payId = payId;
		
    	HashMap<String, String> payParams = new HashMap<String, String>();
    	payParams.put("toolsAlias",payCodes[_payId-1]);
    	payParams.put("toolsDesc",payDescription[_payId-1]);
    	EgamePay.pay(_activity, payParams, new EgamePayListener() {

    		@Override
    		public void paySuccess(Map<String, String> params) {
    			payCallBack(1);
    		}
    		
    		@Override
    		public void payFailed(Map<String, String> params, int errorInt) {
    			System.out.println("errorInt:"+errorInt);
    			payCallBack(0);
    		}
    		
    		@Override
    		public void payCancel(Map<String, String> params) {
    			payCallBack(0);
    		}
    	});
	}

	public static void payCallBack(int status) {
		PurchaseWrapper.SdkCallBack(status, _payId);
	}
	
	public static int isHaveMoreGames(){
		return 1;
	}

	public static int isShowExitGame(){
		return 1;
	}
	
	public static void showMoreGames(){
		_activity.runOnUiThread(new Runnable(){
			
			@Override
			public void run() {
				CheckTool.more(_activity);
			}
		});
	}

	public static void exitDialog(){
		_activity.runOnUiThread(new Runnable(){
			
			@Override
			public void run() {
				// Only the exit choice ends the game through DianDian.ExitGame; cancel leaves it
				// running.
				CheckTool.exit(_activity, new ExitCallBack(){

					@Override
					public void exit() {
						DianDian.ExitGame();		
					}

					@Override
					public void cancel() {
					}});
			}
		});
	}
}
