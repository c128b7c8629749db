/*
 * Follows one DianDian through its whole lifecycle. It checks the statics that onCreate sets, the
 * Flurry session that begins on start and ends on stop, the GL thread that runs queued events
 * after resume, and that destroy completes.
 */
package com.jalvatia.StarJoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.flurry.android.FlurryAgent;
import com.jalvatia.libgame.NativeGame;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DianDianTest extends GameTest {
	@Test
	public void startsTheGameAndReachesTheWrappersThroughItsLifecycle() throws Exception {
		// Only create and start run here, not the whole setup, so the resume step below stays
		// separate.
		controller = Robolectric.buildActivity(DianDian.class).create().start();
		DianDian activity = controller.get();
		assertSame(activity, DianDian._instance);
		assertSame(DianDian._glView, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
		assertEquals(NativeGame.FLURRY_KEY, FlurryAgent.sessionKey);

		controller.resume();
		AtomicReference<String> glThread = new AtomicReference<String>();
		onGlThread(() -> glThread.set(Thread.currentThread().getName()));
		// Proves that queued events run on the GL view's own render thread.
		assertTrue(glThread.get().startsWith("GLThread"));

		controller.pause().stop();
		// Stopping the activity must end the Flurry session, which clears the session key.
		assertNull(FlurryAgent.sessionKey);
		controller.destroy();
		assertTrue(activity.isDestroyed());
	}
}
