/*
 * Stand-in for the native game libgame (C++, not rebuilt here): the native methods that the Java side
 * calls, registered as Robolectric shadows in robolectric.properties. Every call is recorded with its
 * arguments and the thread it arrived on. getIsDebug answers 0 (a release game) unless a test sets isDebug.
 */
package com.jalvatia.libgame;

import com.jalvatia.StarJoy.FlurryWrapper;
import com.jalvatia.StarJoy.HttpWrapper;
import com.jalvatia.StarJoy.PurchaseWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public class NativeGame {
	public static final String FLURRY_KEY = "STARJOY-FLURRY-KEY";

	public static final class Call {
		public final String name;
		public final List<Object> args;
		public final String thread = Thread.currentThread().getName();

		Call(String name, Object... args) {
			this.name = name;
			this.args = Arrays.asList(args);
		}
	}

	public static final List<Call> calls = Collections.synchronizedList(new ArrayList<Call>());
	public static volatile int isDebug = 0;

	static void record(String name, Object... args) {
		calls.add(new Call(name, args));
	}

	@Implements(PurchaseWrapper.class)
	public static class Purchase {
		@Implementation
		protected static void PayCallBack(int status, int payId) {
			record("PayCallBack", status, payId);
		}

		@Implementation
		protected static int getIsDebug() {
			record("getIsDebug");
			return isDebug;
		}
	}

	@Implements(HttpWrapper.class)
	public static class Http {
		@Implementation
		protected static void HttpWrapperCallBack(int statusCode, String response) {
			record("HttpWrapperCallBack", statusCode, response);
		}

		@Implementation
		protected static void HttpWrapperGetCallback(int statusCode, String response) {
			record("HttpWrapperGetCallback", statusCode, response);
		}

		@Implementation
		protected static void HttpWrapperCallBackEncrypt(int statusCode, byte[] responseBytes) {
			record("HttpWrapperCallBackEncrypt", statusCode, responseBytes);
		}
	}

	@Implements(FlurryWrapper.class)
	public static class Flurry {
		@Implementation
		protected static String getFlurryKey() {
			record("getFlurryKey");
			return FLURRY_KEY;
		}
	}
}
