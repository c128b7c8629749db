/*
 * Runs HttpWrapper against a local HTTP server and reads what the native game is called back with.
 * The server takes its status and body from the request path and keeps the last request body. That
 * lets each test pick a response and check the form that was sent. The tests also cover opening a
 * URL in a viewer activity and mapping an IMSI to a carrier code.
 */
package com.jalvatia.StarJoy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.TelephonyManager;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpWrapperTest extends GameTest {
	HttpServer server;
	String url;
	/**
	 * Written by the server's handler thread and read by the test thread, so it is volatile.
	 */
	volatile String received;
	DianDian activity;

	// A request to /STATUS/BODY is answered with that status and body.
	@Before
	public void startServerAndGame() throws Exception {
		// Port 0 lets the system choose a free port, and the URL below reads it back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			received = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
			String[] path = exchange.getRequestURI().getPath().split("/");
			// Splitting "/200/hello" gives "", "200" and "hello", so path[1] is the status and
			// path[2] the body. "/503" splits into only two parts, so its body is empty.
			byte[] body = path.length > 2 ? path[2].getBytes("UTF-8") : new byte[0];
			// A length of -1 tells HttpServer that no body follows, which the empty case needs.
			exchange.sendResponseHeaders(Integer.parseInt(path[1]), body.length > 0 ? body.length : -1);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort();
		// The game starts only after the server is listening, so every test can send requests at
		// once.
		activity = start(null);
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void getAnswersTheGameWithStatusAndBody() throws Exception {
		onGlThread(() -> HttpWrapper.get(url + "/200/hello"));
		// GET reports the status and the body as text through one callback, for 404 as well as
		// 200.
		assertEquals(Arrays.<Object>asList(200, "hello"), awaitCall("HttpWrapperGetCallback").args);
		onGlThread(() -> HttpWrapper.get(url + "/404/missing"));
		assertEquals(Arrays.<Object>asList(404, "missing"), awaitCall("HttpWrapperGetCallback").args);
	}

	@Test
	public void postSendsTheMapAsAFormAndAnswersByOutcome() throws Exception {
		HashMap<String, String> form = new HashMap<String, String>();
		form.put("user", "star");
		onGlThread(() -> HttpWrapper.post(url + "/200/secret", form));
		// A 200 POST answers through the encrypt callback with the raw body bytes, not a string.
		List<Object> args = awaitCall("HttpWrapperCallBackEncrypt").args;
		assertEquals("user=star", received);
		assertEquals(200, args.get(0));
		assertArrayEquals("secret".getBytes(), (byte[]) args.get(1));

		onGlThread(() -> HttpWrapper.post(url + "/500/broken", form));
		// A 500, or a 503 with no body, answers through HttpWrapperCallBack with the body as text,
		// and an empty body arrives as "".
		assertEquals(Arrays.<Object>asList(500, "broken"), awaitCall("HttpWrapperCallBack").args);
		onGlThread(() -> HttpWrapper.post(url + "/503", form));
		assertEquals(Arrays.<Object>asList(503, ""), awaitCall("HttpWrapperCallBack").args);
	}

	@Test
	public void postWithAuthTypeSendsValuesThatAreNotStrings() throws Exception {
		HashMap<String, Object> form = new HashMap<String, Object>();
		form.put("score", 42);
		// With the auth-type argument, values of any type are accepted, and 42 is sent as its
		// text, "score=42".
		onGlThread(() -> HttpWrapper.post(url + "/200/ok", form, 1));
		awaitCall("HttpWrapperCallBackEncrypt");
		assertEquals("score=42", received);
	}

	@Test
	public void openWebviewOpensTheUrl() throws Exception {
		onGlThread(() -> HttpWrapper.openWebview("http://127.0.0.1/news"));
		// Runs the main looper so that anything the wrapper posted there is handled before the
		// started intent is checked.
		idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://127.0.0.1/news", intent.getDataString());
	}

	@Test
	public void imsiPrefixesGiveTheOperator() {
		// In this table, IMSIs that start 46000, 46002 or 46007 give 1, 46001 gives 2, 46003 gives
		// 3, and a missing or empty IMSI gives 0.
		String[] imsis = { "460001", "460021", "460071", "460011", "460031", null, "" };
		int[] operators = { 1, 1, 1, 2, 3, 0, 0 };
		for (int i = 0; i < imsis.length; i++) {
			shadowOf(activity.getSystemService(TelephonyManager.class)).setSubscriberId(imsis[i]);
			assertEquals(imsis[i], operators[i], HttpWrapper.getRealTelecomOperators());
		}
	}
}
