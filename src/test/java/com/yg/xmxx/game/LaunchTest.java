package com.yg.xmxx.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dorvitia.mypay.DialogPay;
import com.dorvitia.mypay.MymmPay;
import com.yg.xmxx.Game;

import java.util.Map;

import org.junit.Test;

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
}
