/*
 * Checks the device helpers and Flurry analytics on a started DianDian. The MAC address must come
 * from the Wi-Fi connection info. The root path must follow the external storage state. A Flurry
 * event that the game logs must stay timed until it is ended.
 */
package com.jalvatia.StarJoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;

import com.flurry.android.FlurryAgent;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

public class DeviceAndAnalyticsTest extends GameTest {
	@Test
	public void macAddressIsTheWifiOne() {
		DianDian activity = start(null);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setMacAddress("02:1a:2b:3c:4d:5e");
		// The connection info has to be set on the activity's own WifiManager, since
		// getLocalMacAddress reads it through the activity.
		shadowOf(activity.getSystemService(WifiManager.class)).setConnectionInfo(info);
		assertEquals("02:1a:2b:3c:4d:5e", HttpWrapper.getLocalMacAddress());
	}

	@Test
	public void rootPathIsExternalStorageOnlyWhenMounted() {
		DianDian activity = start(null);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(), Tools.getRootPath(activity));
		// Once the storage is unmounted, the root path falls back to the app's private files
		// directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		assertEquals(activity.getFilesDir().getAbsolutePath(), Tools.getRootPath(activity));
	}

	@Test
	public void flurryTimesTheGamesEvents() throws Exception {
		start(null);
		// Both Flurry calls go through the GL thread, as they would from the native game. The
		// event counts as timed only while it is in timedEvents.
		onGlThread(() -> FlurryWrapper.logEvent("level1"));
		assertTrue(FlurryAgent.timedEvents.contains("level1"));
		onGlThread(() -> FlurryWrapper.endTimedEvent("level1"));
		assertFalse(FlurryAgent.timedEvents.contains("level1"));
	}
}
