/*
 * create builds the shared singletons before Menu.showScreen, because screens read them through
 * these static fields. Each frame then clears to black and passes the frame's delta to the current
 * screen, and window resizes go to that screen too. Catching the Back key stops Android from
 * closing the app; GameScreen's stage sends the key to onBackPressed, which calls the current
 * screen's handler.
 */
package com.yg.xmxx;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.yg.xmxx.game.Menu;

/**
 * The libGDX game that AndroidLauncher runs: builds the shared setting, assets, player and screen
 * holder, then opens the Menu.
 */
public class Game implements ApplicationListener {

	public static GameSetting setting;
	public static GameAssets assets;
	public static GamePlayer player;
	public static GameScreen screen;

	@Override
	public void create() {
		setting = new GameSetting();
		assets = new GameAssets();
		player = new GamePlayer();
		screen = new GameScreen();
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
		Menu.showScreen();
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		screen.render(Gdx.graphics.getDeltaTime());
	}

	@Override
	public void resize(int width, int height) {
		screen.resize(width, height);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		Menu.exit();
	}

	/** Hands the Back key (or the prop bar's pause) to the current screen. */
	public static void onBackPressed() {
		screen.getScreen().onBackPressed();
	}
}
