/*
 * Checks how PurchaseWrapper bills through each carrier, chosen by the SIM's IMSI. Unicom and
 * Telecom pay through their SDKs. Mobile and no-SIM answer according to the game's debug flag.
 * Every result must reach the game as PayCallBack with a status and the pay id. The tests also
 * check the start-up warning and billing set-up, the charge log, the exit dialogs and the
 * more-games page.
 */
package com.jalvatia.StarJoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.sdk.log.EgameAgent;

import com.jalvatia.libgame.NativeGame;
import com.unicom.dcLoader.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class PurchaseTest extends GameTest {
	/**
	 * Each IMSI starts with the prefix that makes HttpWrapper report that carrier.
	 */
	static final String UNICOM = "460010123456789", TELECOM = "460030123456789", MOBILE = "460000123456789";

	static void pay(int id) throws InterruptedException {
		onGlThread(() -> PurchaseWrapper.pay(id));
	}

	static void assertPayCallBack(int status, int id) throws InterruptedException {
		// awaitCall removes the PayCallBack it matches, so a later test step cannot match it
		// again.
		assertEquals(Arrays.<Object>asList(status, id), awaitCall("PayCallBack").args);
	}

	@Test
	public void channelInitWarnsWithoutSimAndStartsTelecomBilling() {
		// With no SIM, the warning toast only shows after the main looper has run.
		start(null);
		idle();
		assertEquals("请使用电信SIM卡支付!", ShadowToast.getTextOfLatestToast());

		// A Telecom SIM sets up billing with the activity and marks it resumed, and pausing clears
		// that mark.
		DianDian activity = start(TELECOM);
		assertSame(activity, EgamePay.initActivity);
		assertSame(activity, EgameAgent.resumed);
		controller.pause();
		assertNull(EgameAgent.resumed);
	}

	@Test
	public void unicomPaysWithItsCodeAndTracksTheCharge() throws Exception {
		start(UNICOM);
		// A pay with no answer set comes back unpaid, which reports status 0, and the code sent
		// for id 3 is "010".
		pay(3);
		assertPayCallBack(0, 3);
		assertEquals("010", Utils.lastPayCode);
		for (int flag : new int[] { 9, 15, 3 }) {
			Utils.answerNext(flag);
			pay(3);
			// Flags 9 and 15 report status 1, and flag 3, a cancel, reports 0.
			assertPayCallBack(flag == 3 ? 0 : 1, 3);
		}
		List<String> log = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(CocoSdkWrapper.TAG))
			log.add(item.msg);
		// Entries 0 and 1 come from the first, unpaid pay. Entry 2 is the request for the flag 9
		// pay and entry 3 its success, each at price 400 for id 3.
		assertEquals(Arrays.asList("charge request pay3 price 400", "charge failed pay3 price 400"), log.subList(0, 2));
		assertEquals("charge success pay3 price 400", log.get(3));
	}

	@Test
	public void telecomPaysWithToolsAliasAndDescription() throws Exception {
		start(TELECOM);
		pay(2);
		assertEquals("5122274", EgamePay.lastParams.get("toolsAlias"));
		assertEquals("200金币", EgamePay.lastParams.get("toolsDesc"));
		assertPayCallBack(0, 2);
		// By default Telecom reports 0. PAID gives 1 and CANCELLED gives 0 again.
		EgamePay.answerNext(EgamePay.PAID);
		pay(10);
		assertPayCallBack(1, 10);
		EgamePay.answerNext(EgamePay.CANCELLED);
		pay(10);
		assertPayCallBack(0, 10);
	}

	@Test
	public void mobileAndNoSimFollowTheDebugFlag() throws Exception {
		// Mobile reports the debug flag as the status: 0 while isDebug is 0, and 1 once it is set.
		start(MOBILE);
		pay(1);
		assertPayCallBack(0, 1);
		NativeGame.isDebug = 1;
		pay(1);
		assertPayCallBack(1, 1);

		start(null);
		pay(4);
		assertPayCallBack(1, 4);
		NativeGame.isDebug = 0;
		pay(4);
		// With no SIM and isDebug 0, the game gets no PayCallBack at all. Earlier callbacks were
		// already removed by awaitCall, so any one left would come from this pay.
		idle();
		for (NativeGame.Call call : NativeGame.calls)
			assertFalse(call.name.equals("PayCallBack"));
	}

	/**
	 * The first idle shows the dialog that was posted from the GL thread, and the second lets the
	 * click take effect.
	 */
	static void exitAndPress(Runnable exitDialog, int button) throws InterruptedException {
		onGlThread(exitDialog);
		idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(button).performClick();
		idle();
	}

	@Test
	public void exitDialogsEndTheGameOnlyOnConfirm() throws Exception {
		Runnable[] exitDialogs = { PayTelecomWrapper::exitDialog, PayMobileWrapper::exitDialog,
				PayUnicomWrapper::exitDialog };
		// Each exit dialog gets a fresh activity with a Telecom SIM. Cancel must leave it running,
		// and only confirm finishes it.
		for (Runnable exitDialog : exitDialogs) {
			DianDian activity = start(TELECOM);
			exitAndPress(exitDialog, DialogInterface.BUTTON_NEGATIVE);
			assertFalse(activity.isFinishing());
			exitAndPress(exitDialog, DialogInterface.BUTTON_POSITIVE);
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void telecomShowsMoreGames() throws Exception {
		start(TELECOM);
		onGlThread(PayTelecomWrapper::showMoreGames);
		idle();
		// The more-games call has to leave a dialog showing once the main looper has run.
		assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
	}
}
