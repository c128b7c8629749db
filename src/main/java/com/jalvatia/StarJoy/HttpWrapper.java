/*
 * Sends GET and POST requests from the main-looper Handler built in init and hands each result to
 * native code on the GL view's thread, so init must run before any request. GET replies go to
 * HttpWrapperGetCallback as text, and POST replies go through HttpResult. The class also opens
 * URLs, reads the Wi-Fi MAC address and maps the subscriber ID to the Operator_* codes.
 */
package com.jalvatia.StarJoy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.opengl.GLSurfaceView;
import android.os.Handler;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.Header;

public class HttpWrapper {
	/**
	 * Timeout in milliseconds, set on every new AsyncHttpClient because each request builds its
	 * own client.
	 */
	static int timeOut = 3000;
	static GLSurfaceView glView;
	static Context _context;
	static Handler handler;

	public static void init(Context context, GLSurfaceView glSurfaceview) {
		// Requests are started from this main-looper Handler, not from the calling thread.
		handler = new Handler(context.getMainLooper());
		glView = glSurfaceview;
		_context = context;
	}

	public static String getLocalMacAddress() {
		WifiManager wifi = (WifiManager) _context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		return info.getMacAddress();
	}

	public static void get(final String url) {
		handler.post(new Runnable() {

			@Override
			public void run() {
				AsyncHttpClient client = new AsyncHttpClient();
				client.setTimeout(timeOut);

				client.get(url, new AsyncHttpResponseHandler() {

					@Override
					public void onFailure(final int statusCode, Header[] headers,
							final byte[] responseBody, Throwable error) {
						glView.queueEvent(new Runnable() {

							@Override
							public void run() {
								// A null body becomes an empty string, so native code always gets
								// a non-null String.
								String resp = "";
								if(responseBody != null){
									resp = new String(responseBody);	
								}
								
								// Success and failure share this native callback; only statusCode
								// tells them apart.
								HttpWrapperGetCallback(statusCode, resp);
							}
						});
					}

					@Override
					public void onSuccess(final int statusCode, Header[] headers,
							final byte[] responseBody) {
						glView.queueEvent(new Runnable() {

							@Override
							public void run() {
								String resp = "";
								if(responseBody != null){
									resp = new String(responseBody);	
								}
								
								HttpWrapperGetCallback(statusCode, resp);
							}
						});
					}
				});
			}
		});

	}

	public static void post(final String url, HashMap hashmap) {
		// Params are built on the calling thread, and each key and value is cast to String, so a
		// non-String entry throws ClassCastException here.
		final RequestParams params = new RequestParams();
		Iterator iter = hashmap.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			String key = (String) entry.getKey();
			String val = (String) entry.getValue();
			params.put(key, val);
		}
		
		handler.post(new Runnable() {

			@Override
			public void run() {
				AsyncHttpClient client = new AsyncHttpClient();
				client.setTimeout(timeOut);

				client.post(url, params, new HttpResult());
			}
		});
	}

	/**
	 * Unlike the two-argument post, values are passed as Objects, so RequestParams chooses how to
	 * encode each one.
	 */
	public static void post(final String url, HashMap hashmap ,int authtype) {
		final RequestParams params = new RequestParams();
		Iterator iter = hashmap.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			String key = (String) entry.getKey();
			Object value = entry.getValue();
			params.put(key, value);
		}

		handler.post(new Runnable() {

			@Override
			public void run() {
				AsyncHttpClient client = new AsyncHttpClient();
				client.setTimeout(timeOut);

				client.post(url, params, new HttpResult());
			}
		});
	}

	public static void openWebview(final String url) {
		// ACTION_VIEW lets the system pick an app that can open the URL.
		handler.post(new Runnable() {

			@Override
			public void run() {
				_context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
		});
	}
	
	public static final int Operator_None = 0;
	public static final int Operator_CM = 1;
	public static final int Operator_CU = 2;
	public static final int Operator_CT = 3;
	/**
	 * Maps the ID by prefix: null or empty gives Operator_None, 46000, 46002 or 46007 gives
	 * Operator_CM, 46001 gives Operator_CU, and any other non-empty ID gives Operator_CT, so an ID
	 * starting 46003 gives Operator_CT.
	 */
	public static int getRealTelecomOperators(){
		String SubscriberId = DeviceWrapper.getImsiNumber();
		if (null != SubscriberId && SubscriberId.length() > 0) {
			if (SubscriberId.startsWith("46000") || SubscriberId.startsWith("46002") || SubscriberId.startsWith("46007")) 
				return Operator_CM;
			else if (SubscriberId.startsWith("46001"))
				return Operator_CU;
			else
				return Operator_CT;
		}else
			return Operator_None;
	}

	/**
	 * Each call to these native receivers in HttpResult and in this class is queued onto glView
	 * first.
	 */
	public native static void HttpWrapperCallBack(int statusCode,
			String response);
	
	public native static void HttpWrapperGetCallback(int statusCode,
			String response);
	
	public native static void HttpWrapperCallBackEncrypt(int statusCode,
			byte responseBytes[]);
}
