package com.jalvatia.StarJoy;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.telephony.TelephonyManager;

import com.jalvatia.libgame.NativeGame;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// Starts DianDian as the phone would and drives the wrappers from the GL thread, as the native game does.
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	ActivityController<DianDian> controller;

	@Before
	public void forgetCalls() {
		NativeGame.calls.clear();
		NativeGame.isDebug = 0;
	}

	DianDian start(String imsi) {
		controller = Robolectric.buildActivity(DianDian.class);
		shadowOf(controller.get().getSystemService(TelephonyManager.class)).setSubscriberId(imsi);
		return controller.setup().get();
	}

	static void onGlThread(Runnable job) throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		DianDian._glView.queueEvent(() -> {
			job.run();
			done.countDown();
		});
		assertTrue("the GL thread ran the event", done.await(10, TimeUnit.SECONDS));
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Runs the main looper until the native game receives the call, and checks it came on the GL thread.
	static NativeGame.Call awaitCall(String name) throws InterruptedException {
		for (int i = 0; i < 1000; i++) {
			idle();
			synchronized (NativeGame.calls) {
				for (NativeGame.Call call : NativeGame.calls) {
					if (call.name.equals(name)) {
						NativeGame.calls.remove(call);
						assertTrue(call.thread, call.thread.startsWith("GLThread"));
						return call;
					}
				}
			}
			Thread.sleep(10);
		}
		fail("the game got no " + name);
		return null;
	}
}
