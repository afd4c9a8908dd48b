/*
 * Holds the level's numbers and one prompt line, and draws them in white at several scales. Every
 * score gain goes through addScore, which saves a new high score at once, so the record is kept
 * even if the level is lost.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.yg.xmxx.Game;

/**
 * High score, level, target and score, with a prompt for the level, a combo or the bonus.
 */
class PopStarScore extends Actor {

	private BitmapFont white_font;

	int highScore;
	int level = 1;
	/**
	 * Level n needs 1000 + 2000 × (n - 1) points, so level 3 needs 5000.
	 */
	int target = 1000;
	int score;
	private String prompt;

	PopStarScore() {
		white_font = Game.assets.white_font;
		highScore = Game.setting.getHighScore();
	}

	void nextLevel() {
		level++;
		target += 2000;
	}

	void showLevel() {
		prompt = Cons.popStarScoreText6 + level + "  " + Cons.popStarScoreText7 + target;
	}

	/** A group of count vegetables went: count * count * 5 points. */
	void showCombo(int count) {
		// A group of 4 scores 80 points, and a group of 10 scores 500.
		int points = count * count * 5;
		addScore(points);
		prompt = count + Cons.popStarScoreText4 + " " + points + Cons.popStarScoreText5;
	}

	void showBonus(int left, int bonus) {
		// The bonus comes from StarWorld.checkEnd and may be 0.
		addScore(bonus);
		prompt = Cons.popStarScoreText9 + left + Cons.popStarScoreText10 + "  "
				+ Cons.popStarScoreText8 + bonus;
	}

	private void addScore(int points) {
		score += points;
		if (score > highScore) {
			highScore = score;
			Game.setting.setHighScore(score);
		}
	}

	public void fadePrompt() {
		prompt = null;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The scale is set before each draw because the font is shared with other actors.
		white_font.getData().setScale(1.1f);
		white_font.draw(batch, Cons.popStarScoreText1 + highScore, 20, 785);
		white_font.draw(batch, Cons.popStarScoreText2 + level, 20, 755);
		white_font.draw(batch, Cons.popStarScoreText3 + target, 160, 755);
		white_font.getData().setScale(1.6f);
		white_font.draw(batch, Integer.toString(score), 120, 710);
		if (prompt != null) {
			white_font.getData().setScale(1.2f);
			white_font.draw(batch, prompt, 40, 545);
		}
	}
}
