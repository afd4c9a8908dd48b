/*
 * Reads and writes the "xmxx" preferences, and every setter flushes at once so the value is saved
 * immediately. Missing keys read as 0 or false.
 */
package com.yg.xmxx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/** What lasts across runs: the coins, whether the gift pack was taken, the high score. */
public class GameSetting {

	/**
	 * Built from Game.create, after libGDX has set up Gdx.app.
	 */
	private final Preferences prefs = Gdx.app.getPreferences("xmxx");

	public long getDiamondAmount() {
		return prefs.getLong("diamond", 0);
	}

	public void setDiamondAmount(long amount) {
		prefs.putLong("diamond", amount).flush();
	}

	public boolean isPresentFaded() {
		return prefs.getBoolean("present", false);
	}

	public void fadePresent() {
		prefs.putBoolean("present", true).flush();
	}

	public int getHighScore() {
		return prefs.getInteger("highScore", 0);
	}

	public void setHighScore(int score) {
		prefs.putInteger("highScore", score).flush();
	}
}
