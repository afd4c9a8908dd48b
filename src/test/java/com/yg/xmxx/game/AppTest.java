/*
 * Launches the app for each test and gives helpers that work across its two threads. Game state
 * lives on libGDX's loop thread and is reached by posting through Gdx.app; Android views live on
 * Robolectric's main looper, which moves only when idle runs it. launch needs its steps in order:
 * the optional GameServer, then logoAct's bar, then AndroidLauncher built from logoAct's intent.
 * stop clears the static state afterwards.
 */
package com.yg.xmxx.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import cn.cmgame.billing.api.GameBilling;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.dorvitia.mypay.DialogPay;
import com.dorvitia.mypay.XmlTran;
import com.dorvitia.mypay.logoAct;
import com.yg.xmxx.AndroidLauncher;
import com.yg.xmxx.Game;
import com.yg.xmxx.GameServer;
import com.yg.xmxx.ShadowAndroidApplication;

import java.net.URL;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Runs the app as a user starts it, with the game's server stand-in, and drives it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	GameServer server;
	AndroidLauncher launcher;

	/** The server answers number (none runs when it is null); logoAct's loading bar runs to the Menu. */
	void launch(String number, Map<String, Integer> codes) throws Exception {
		// instance is static, so a dialog left by an earlier test would otherwise still be seen
		// here.
		DialogPay.instance = null;
		XmlTran.getInstance().init(RuntimeEnvironment.getApplication());
		if (number != null) {
			// The port must match the server URL the app reads; a URL with no port gives -1 here,
			// and the server can't be made.
			int port = new URL(XmlTran.getInstance().getString("server")).getPort();
			server = new GameServer(port, number, codes);
		}
		logoAct logo = Robolectric.setupActivity(logoAct.class);
		View bar = ((ViewGroup) logo.findViewById(android.R.id.content)).getChildAt(0);
		Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
		long end = System.currentTimeMillis() + 20000;
		Intent next;
		// Each pass draws the bar, runs queued main-thread work and sleeps 5 ms, until logoAct
		// starts an activity or 20 s pass.
		while ((next = shadowOf(logo).getNextStartedActivity()) == null) {
			assertTrue("loading bar ends", System.currentTimeMillis() < end);
			bar.draw(canvas);
			idle();
			Thread.sleep(5);
		}
		// Delta 0 means loadNum must be exactly 100, so the next activity came only after the bar
		// was full.
		assertEquals("the bar ran to its end first", 100f, ReflectionHelpers.getField(logo, "loadNum"), 0);
		launcher = Robolectric.buildActivity(AndroidLauncher.class, next).setup().get();
		settle();
	}

	@After
	public void stop() {
		ShadowAndroidApplication.reset();
		GameBilling.setPaidForTest(false);
		if (server != null) {
			server.close();
		}
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs work on the game thread and waits for it. */
	static <T> T ask(Callable<T> work) throws Exception {
		FutureTask<T> task = new FutureTask<>(work);
		Gdx.app.postRunnable(task);
		// A failure in work is rethrown wrapped in ExecutionException; TimeoutException comes
		// after 10 s.
		return task.get(10, TimeUnit.SECONDS);
	}

	static void game(Runnable work) throws Exception {
		ask(() -> {
			work.run();
			return null;
		});
	}

	/** Lets what the game sent to the UI thread, and what that sent back, run. */
	static void settle() throws Exception {
		// postRunnable keeps order, so each empty task returns only after everything the game
		// thread had queued before it. Two rounds cover one trip to the UI thread and back; a
		// longer chain needs more calls.
		game(() -> {});
		idle();
		game(() -> {});
		idle();
	}

	static Stage stage() {
		return Game.screen.getScreen();
	}

	/** A finger down and up at this point of the 480x800 layout. */
	static void tapAt(float x, float y) throws Exception {
		game(() -> {
			// Stage.touchDown takes screen coordinates, so the stage point is converted first; the
			// casts drop fractions.
			Vector2 point = stage().stageToScreenCoordinates(new Vector2(x, y));
			stage().touchDown((int) point.x, (int) point.y, 0, 0);
			stage().touchUp((int) point.x, (int) point.y, 0, 0);
		});
		settle();
	}

	static void tap(Actor actor) throws Exception {
		Vector2 centre = ask(() -> actor.localToStageCoordinates(
				new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
		tapAt(centre.x, centre.y);
	}

	static long coins() throws Exception {
		return ask(() -> Game.setting.getDiamondAmount());
	}

	static void setCoins(long amount) throws Exception {
		game(() -> Game.setting.setDiamondAmount(amount));
	}
}
