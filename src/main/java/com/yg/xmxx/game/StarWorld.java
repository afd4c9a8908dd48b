/*
 * Keeps the board as colour numbers 0 to 4, with EMPTY for gaps, and turns each tap into one move:
 * a bomb or paint prop spends 5 coins, and otherwise the tapped group is removed and scored. After
 * each move fall compacts the board, and checkEnd looks for any two touching cells of one colour.
 * When none is left, checkEnd scores the bonus and, two seconds later, starts the next level or
 * returns to the menu. PopStar's static prop and score must exist before any call.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.yg.xmxx.Game;

/**
 * 10x10 vegetables of 5 colours. A tap on 2 or more touching ones of a colour removes them; the
 * rest fall and empty columns close to the left. The level ends when no such group is left.
 */
class StarWorld extends Actor {

	static final int SIZE = 10;
	static final int COLORS = 5;
	static final int EMPTY = -1;
	/**
	 * Each cell is 48 pixels, so the board fills the bottom 480x480 of the layout.
	 */
	private static final int STAR = 48;

	/** stars[column][row], row 0 at the bottom. */
	int[][] stars = new int[SIZE][SIZE];
	private boolean alive;

	StarWorld() {
		setBounds(0, 0, SIZE * STAR, SIZE * STAR);
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Integer division maps a touch to a cell, so x 100, y 30 is column 2, row 0.
				tap((int) (x / STAR), (int) (y / STAR));
				return true;
			}
		});
	}

	void newLevel() {
		for (int[] column : stars) {
			for (int row = 0; row < SIZE; row++) {
				column[row] = MathUtils.random(COLORS - 1);
			}
		}
		alive = true;
		PopStar.prop.reset();
		PopStar.score.showLevel();
	}

	/** The level is still being played. */
	public boolean starsAlive() {
		return alive;
	}

	void tap(int column, int row) {
		// A touch on the far edge can give column or row 10. Once the level has ended, every tap
		// is ignored.
		if (!alive || column >= SIZE || row >= SIZE || stars[column][row] == EMPTY) {
			return;
		}
		int type = PopStar.prop.getPropType();
		// a tap ends any prop: the bar returns to normal and its prompt goes
		PopStar.prop.setPropTypeToNormal();
		PopStar.prop.fadePrompt();
		if (type == PopStarProp.prop_bomb) {
			// Without 5 coins the bomb clears nothing, but the prop still ends and fall and
			// checkEnd still run.
			if (PopStar.prop.spendDiamond(5)) {
				// Clears up to a 3x3 block around the tap, clipped at the edges, so a corner tap
				// clears 4 cells.
				for (int c = Math.max(column - 1, 0); c <= Math.min(column + 1, SIZE - 1); c++) {
					for (int r = Math.max(row - 1, 0); r <= Math.min(row + 1, SIZE - 1); r++) {
						stars[c][r] = EMPTY;
					}
				}
			}
		} else if (type == PopStarProp.prop_paint) {
			if (PopStar.prop.spendDiamond(5)) {
				stars[column][row] = (stars[column][row] + 1) % COLORS;
			}
		} else {
			boolean[][] group = new boolean[SIZE][SIZE];
			int count = mark(column, row, stars[column][row], group);
			// A single vegetable cannot be removed, and returning here skips fall and checkEnd.
			if (count < 2) {
				return;
			}
			for (int c = 0; c < SIZE; c++) {
				for (int r = 0; r < SIZE; r++) {
					if (group[c][r]) {
						stars[c][r] = EMPTY;
					}
				}
			}
			PopStar.score.showCombo(count);
		}
		fall();
		checkEnd();
	}

	/** Gives every vegetable a random colour, for 5 coins; the bar stays on rotate until a tap. */
	public void rainbowClearStars() {
		if (PopStar.prop.spendDiamond(5)) {
			for (int[] column : stars) {
				for (int row = 0; row < SIZE; row++) {
					if (column[row] != EMPTY) {
						column[row] = MathUtils.random(COLORS - 1);
					}
				}
			}
		}
		// Runs even without coins, and a recolour can leave no pair, which ends the level.
		checkEnd();
	}

	/** Marks the touching vegetables of this colour; returns how many. */
	private int mark(int column, int row, int color, boolean[][] group) {
		// Each cell is marked before its neighbours are visited, so no cell is counted twice; the
		// recursion goes at most 100 cells deep.
		if (column < 0 || row < 0 || column >= SIZE || row >= SIZE || group[column][row]
				|| stars[column][row] != color) {
			return 0;
		}
		group[column][row] = true;
		return 1 + mark(column - 1, row, color, group) + mark(column + 1, row, color, group)
				+ mark(column, row - 1, color, group) + mark(column, row + 1, color, group);
	}

	private void fall() {
		for (int[] column : stars) {
			// Each column is packed downward in order, so rows [A, EMPTY, B] become [A, B, EMPTY].
			int to = 0;
			for (int row = 0; row < SIZE; row++) {
				if (column[row] != EMPTY) {
					column[to++] = column[row];
				}
			}
			while (to < SIZE) {
				column[to++] = EMPTY;
			}
		}
		// After packing, an empty bottom cell means an empty column. Filled columns are swapped
		// leftward in their original order, and the empty ones end up on the right.
		int to = 0;
		for (int c = 0; c < SIZE; c++) {
			if (stars[c][0] != EMPTY) {
				int[] column = stars[c];
				stars[c] = stars[to];
				stars[to++] = column;
			}
		}
	}

	private void checkEnd() {
		int left = 0;
		for (int c = 0; c < SIZE; c++) {
			for (int r = 0; r < SIZE; r++) {
				int color = stars[c][r];
				if (color == EMPTY) {
					continue;
				}
				left++;
				// Checking only the right and upper neighbours still finds every touching pair.
				if (c + 1 < SIZE && stars[c + 1][r] == color || r + 1 < SIZE && stars[c][r + 1] == color) {
					return;
				}
			}
		}
		alive = false;
		// Fewer than 10 cells left earns 2000 - 20 × left × left, so 3 left gives 1820 and 0 left
		// gives 2000; 10 or more gives 0.
		PopStar.score.showBonus(left, left < 10 ? 2000 - left * left * 20 : 0);
		// The delay lets the bonus prompt show before the board changes; alive is already false,
		// so taps are ignored in the meantime.
		addAction(Actions.delay(2, Actions.run(this::endLevel)));
	}

	private void endLevel() {
		// The check runs after the bonus has been added, so the bonus can lift the score past the
		// target.
		if (PopStar.score.score >= PopStar.score.target) {
			PopStar.score.nextLevel();
			newLevel();
		} else {
			Menu.showScreen();
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		for (int c = 0; c < SIZE; c++) {
			for (int r = 0; r < SIZE; r++) {
				if (stars[c][r] != EMPTY) {
					batch.draw(Game.assets.stars[stars[c][r]], c * STAR, r * STAR, STAR, STAR);
				}
			}
		}
	}
}
