/*
 * Checks start-up against each server answer. "2" and no server both reach the Menu, and only "2"
 * leaves DialogPay showing. A config read as all zeros makes logoAct open the billing opener.
 */
package com.yg.xmxx.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import cn.cmgame.billing.api.GameOpenActivity;

import com.dorvitia.mypay.DialogPay;
import com.dorvitia.mypay.MymmPay;
import com.dorvitia.mypay.XmlTran;
import com.dorvitia.mypay.logoAct;
import com.yg.xmxx.Game;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Starts the app: logoAct, its loading bar, AndroidLauncher, Game, the Menu. */
public class LaunchTest extends AppTest {

	@Test
	public void launchesToTheMenuAndNumberTwoShowsThePayDialog() throws Exception {
		launch("2", Map.of());
		assertEquals("2", MymmPay.getInstance().Um_Number);
		assertSame(Menu.screen, Game.screen.getScreen());
		assertTrue(DialogPay.instance.isShowing());
		assertEquals(5, DialogPay.instance.payBitIndex);
	}

	@Test
	public void withoutTheServerTheLoadingBarStillEndsAndNoPayDialogShows() throws Exception {
		launch(null, Map.of());
		assertEquals("0", MymmPay.getInstance().Um_Number);
		assertSame(Menu.screen, Game.screen.getScreen());
		assertNull(DialogPay.instance);
	}

	@Test
	@Config(shadows = ZeroConfig.class, instrumentedPackages = "com.dorvitia.mypay")
	public void withZhengguiAndGameTypeZeroTheBillingOpenerStartsOnce() {
		// launch is not used here, so no server runs and no loading bar is driven.
		logoAct logo = Robolectric.setupActivity(logoAct.class);
		assertEquals(GameOpenActivity.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
		// A second read giving null shows that only one activity was started.
		assertNull(shadowOf(logo).getNextStartedActivity());
	}

	/** assets/config.xml with zhenggui and gameType set to 0. */
	@Implements(value = XmlTran.class, isInAndroidSdk = false)
	public static class ZeroConfig {
		@Implementation
		protected String getString(String key) {
			// Every key reads "0", the server URL included, not only zhenggui and gameType.
			return "0";
		}
	}
}
