/*
 * Drives the Menu with taps at fixed layout points, then checks dialogs, activities and coins.
 * Payments answer with GameBilling's test flag, which is set before the tap that should pay.
 * Dialogs drawn by Android views, the exit screen and the pay dialog, get touches through touch;
 * scene2d dialogs get them through tapAt.
 */
package com.yg.xmxx.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.cmgame.billing.api.GameBilling;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorvitia.mypay.DialogPay;
import com.dorvitia.mypay.ExitAct;
import com.dorvitia.mypay.MymmPay;
import com.yg.xmxx.Game;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The menu, its dialogs and the payments they make. */
public class MenuTest extends AppTest {

	static void back() throws Exception {
		// The key goes to the stage on the game thread; settle then lets any activity it starts
		// reach the shadow.
		game(() -> stage().keyDown(Input.Keys.BACK));
		settle();
	}

	static void touch(View view, float x, float y) throws Exception {
		// Only ACTION_DOWN is sent, at time 0; the views here act on the down alone.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		settle();
	}

	@Test
	public void buttonsOpenTheGameAndTheDialogs() throws Exception {
		launch("1", Map.of());
		// Stage y of the help, redeem and shop buttons, in the order of dialogs.
		float[] buttons = { 345, 255, 165 };
		Actor[] dialogs = { Menu.help, Menu.cdkey, Menu.shop };
		for (int i = 0; i < buttons.length; i++) {
			tapAt(240, buttons[i]);
			assertNotNull(dialogs[i].getParent());
			back();
		}
		tapAt(420, 680);
		assertNotNull(Menu.present.getParent());
		game(() -> Menu.present.remove());
		tapAt(240, 435);
		assertSame(PopStar.screen, stage());
	}

	@Test
	public void backClosesHelpThenRedeemThenShopThenOpensTheExitScreen() throws Exception {
		launch("1", Map.of());
		game(() -> {
			stage().addActor(Menu.shop);
			stage().addActor(Menu.cdkey);
			// All three are opened at once, so each back shows which one closes next.
			stage().addActor(Menu.help);
		});
		back();
		assertNull(Menu.help.getParent());
		assertNotNull(Menu.cdkey.getParent());
		back();
		assertNull(Menu.cdkey.getParent());
		back();
		assertNull(Menu.shop.getParent());
		// Closing the shop starts nothing; only back on the bare Menu starts ExitAct.
		assertNull(shadowOf(launcher).getNextStartedActivity());
		back();
		assertEquals(ExitAct.class.getName(),
				shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void exitScreenPaysTheTwentyYuanItemAndItsCornerQuits() throws Exception {
		launch("1", Map.of());
		back();
		Intent intent = shadowOf(launcher).getNextStartedActivity();
		ExitAct exit = Robolectric.buildActivity(ExitAct.class, intent).setup().get();
		View view = ((ViewGroup) exit.findViewById(android.R.id.content)).getChildAt(0);
		// (100, 400) is the pay area; unpaid, it adds nothing.
		touch(view, 100, 400);
		assertEquals(0, coins());
		GameBilling.setPaidForTest(true);
		touch(view, 100, 400);
		assertEquals(300, coins());
		touch(view, exit.width - 5, 5);
		assertTrue(exit.isFinishing() && launcher.isFinishing());
	}

	@Test
	public void paidShopItemAddsItsCoinsAndBonus() throws Exception {
		launch("1", Map.of());
		tapAt(240, 165);
		tap(Menu.shop.findActor("item_0"));
		assertEquals(0, coins());
		GameBilling.setPaidForTest(true);
		tap(Menu.shop.findActor("item_2"));
		assertEquals(45 + 15, coins());
		assertEquals(60L, (long) ReflectionHelpers.getField(Menu.shop, "diamondAmount"));
	}

	@Test
	public void giftPackIsBoughtOnceAndItsButtonGoes() throws Exception {
		launch("1", Map.of());
		tapAt(420, 680);
		// (420, 680) opens the present and (240, 255) is its buy button; unpaid, the present stays
		// open.
		tapAt(240, 255);
		assertEquals(0, coins());
		assertNotNull(Menu.present.getParent());
		GameBilling.setPaidForTest(true);
		tapAt(240, 255);
		assertEquals(10, coins());
		assertNull(Menu.present.getParent());
		assertTrue(ask(() -> Game.setting.isPresentFaded()));
		tapAt(420, 680);
		assertNull(Menu.present.getParent());
	}

	@Test
	public void synchronousGiftPackAddsCoinsOnlyWhenPaid() throws Exception {
		launch("1", Map.of());
		MenuPresent present = ask(() -> {
			MenuPresent dialog = new MenuPresent();
			stage().addActor(dialog);
			return dialog;
		});
		tapAt(240, 255);
		assertEquals(0, coins());
		assertFalse(ask(() -> Game.setting.isPresentFaded()));
		assertNotNull(present.getParent());
		GameBilling.setPaidForTest(true);
		tapAt(240, 255);
		assertEquals(10, coins());
		assertTrue(ask(() -> Game.setting.isPresentFaded()));
		assertEquals(Cons.LINQU, ShadowToast.getTextOfLatestToast());
		assertNull(present.getParent());
	}

	@Test
	public void payDialogOfNumberTwoPaysOnlyInItsMiddleClosesAtItsCornerAndIgnoresBack() throws Exception {
		launch("2", Map.of());
		DialogPay dialog = DialogPay.instance;
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		GameBilling.setPaidForTest(true);
		// x 20 at mid height lies outside the pay area. With the flag set, the dialog still stays
		// open, and it stayed open after back too.
		touch(dialog.payWindowView, 20, dialog.height / 2f);
		assertTrue(dialog.isShowing());
		// The middle, at 7/12 of the height, pays: the dialog closes and 300 coins come.
		touch(dialog.payWindowView, dialog.width / 2f, dialog.height * 7 / 12f);
		assertFalse(dialog.isShowing());
		assertEquals(300, coins());
		// windowPay shows the dialog again and idle runs the work it posted. The corner then
		// closes it with no coins added, though the flag is set.
		MymmPay.getInstance().windowPay("010", 5);
		idle();
		touch(DialogPay.instance.payWindowView, dialog.width - 5, 5);
		assertFalse(DialogPay.instance.isShowing());
		assertEquals(300, coins());
	}

	@Test
	public void freeGiftChainAddsItsCoinsThenOffersTheThirtyYuanItem() throws Exception {
		// Two full launches, unpaid then paid; stop runs by hand between them so the second launch
		// starts fresh.
		for (boolean paid : new boolean[] { false, true }) {
			GameBilling.setPaidForTest(paid);
			launch("5", Map.of());
			// With number "5", the free gift is paid during launch: 150 coins if paid, none if
			// not.
			assertEquals(paid ? 150 : 0, coins());
			assertEquals(3, DialogPay.instance.payBitIndex);
			assertEquals("012", ReflectionHelpers.getField(DialogPay.instance, "paycode"));
			stop();
		}
		assertEquals("恭喜免费领取成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void helpOpensAndItsButtonClosesIt() throws Exception {
		launch("1", Map.of());
		tapAt(240, 345);
		assertNotNull(Menu.help.getParent());
		tapAt(354, 644);
		assertNull(Menu.help.getParent());
	}

	@Test
	public void redeemCodeAddsTheCoinsTheServerGives() throws Exception {
		// The server knows only VIP100, worth 100; any other code gives 0.
		launch("1", Map.of("VIP100", 100));
		tapAt(240, 255);
		// (240, 255) opens redeem and (240, 315) confirms; with nothing typed, no coins come.
		tapAt(240, 315);
		assertEquals(0, coins());
		// Stage.keyTyped goes only to the actor with keyboard focus, so this tap on the field
		// comes first.
		tapAt(315, 415);
		game(() -> "VIP100".chars().forEach(c -> stage().keyTyped((char) c)));
		tapAt(240, 315);
		assertEquals(100, coins());
		assertEquals(Cons.LINQU, ShadowToast.getTextOfLatestToast());
		// Six backspaces erase VIP100, and NOPE then gets 0 from the server.
		game(() -> "\b\b\b\b\b\bNOPE".chars().forEach(c -> stage().keyTyped((char) c)));
		tapAt(240, 315);
		assertEquals(100, coins());
	}
}
