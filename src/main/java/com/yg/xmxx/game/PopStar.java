/*
 * Builds a fresh game stage: the background and score first, then the star world and prop bar so
 * they draw on top, and then starts level 1. The parts live in static fields that StarWorld and
 * the offer reach through PopStar.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.yg.xmxx.Game;
import com.yg.xmxx.GameScreen;

/**
 * The game screen: score, the star world in the lower 480x480, the prop bar and the offer.
 */
public class PopStar extends GameScreen.MultiScreen {

	public static PopStar screen;
	static StarWorld starWorld;
	static PopStarScore score;
	static PopStarProp prop;
	static PopStarYouhu youhun;

	private PopStar() {
		Image bg = new Image(Game.assets.bg_menu);
		bg.setSize(480, 800);
		// The score and the prop bar must exist before newLevel runs, because newLevel calls both
		// through these static fields.
		score = new PopStarScore();
		starWorld = new StarWorld();
		prop = new PopStarProp();
		youhun = new PopStarYouhu();
		addActor(bg);
		addActor(score);
		addActor(starWorld);
		addActor(prop);
		starWorld.newLevel();
	}

	/** Starts a new game from level 1. */
	public static void showScreen() {
		if (screen != null) {
			screen.dispose();
		}
		screen = new PopStar();
		Game.screen.setScreen(screen);
	}

	@Override
	public void onBackPressed() {
		Menu.showScreen();
	}
}
