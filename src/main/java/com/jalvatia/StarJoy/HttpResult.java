/*
 * Response handler that HttpWrapper's post methods use: each outcome is queued onto HttpWrapper's
 * GL view thread before it reaches native code. Failures pass the body as a String, empty when
 * absent, and successes pass the raw bytes to the encrypt callback.
 */
package com.jalvatia.StarJoy;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class HttpResult extends AsyncHttpResponseHandler {

	@Override
	public void onFailure(final int statusCode,Header[] headers, final byte[] responseBody,Throwable error) {
		HttpWrapper.glView.queueEvent(new Runnable() {

			@Override
			public void run() {
				String resp = "";
				if(responseBody != null){
					resp = new String(responseBody);	
				}
				HttpWrapper.HttpWrapperCallBack(statusCode, resp);
			}
		});
	}

	@Override
	public void onSuccess(final int statusCode, Header[] headers, final byte[] responseBody) {
		HttpWrapper.glView.queueEvent(new Runnable() {

			@Override
			public void run() {
				HttpWrapper.HttpWrapperCallBackEncrypt(statusCode, responseBody);
			}
		});
	}
}
