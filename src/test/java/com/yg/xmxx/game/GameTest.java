/*
 * Plays the game through its real screens. start launches, sets the coins and taps the Menu's
 * start button. layout then rewrites the board on the game thread, and taps reach stars through
 * their cells.
 */
package com.yg.xmxx.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.cmgame.billing.api.GameBilling;

import com.yg.xmxx.Game;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

/** The vegetable game, from the Menu's start button: rules, props and the offer. */
public class GameTest extends AppTest {

	static final int E = StarWorld.EMPTY;

	void start(long coins) throws Exception {
		launch("1", Map.of());
		setCoins(coins);
		tapAt(240, 435);
	}

	static void tapStar(int column, int row) throws Exception {
		// Cells are 48 units square from the bottom left, so column 2, row 0 is tapped at (120,
		// 24).
		tapAt(column * 48 + 24, row * 48 + 24);
	}

	/** Columns from the left, each from the bottom; the rest empty. */
	static void layout(int[]... columns) throws Exception {
		// Each column is cleared to E first, so cells not given never keep old stars.
		game(() -> {
			for (int c = 0; c < StarWorld.SIZE; c++) {
				Arrays.fill(PopStar.starWorld.stars[c], E);
				if (c < columns.length) {
					System.arraycopy(columns[c], 0, PopStar.starWorld.stars[c], 0, columns[c].length);
				}
			}
		});
	}

	static long alive() throws Exception {
		return ask(() -> Arrays.stream(PopStar.starWorld.stars).flatMapToInt(Arrays::stream)
				.filter(color -> color != E).count());
	}

	static void endLevel() throws Exception {
		game(() -> PopStar.starWorld.act(2.1f));
	}

	@Test
	public void startOpensANewGameAndBackOrPauseReturnsToTheMenu() throws Exception {
		start(0);
		PopStar first = PopStar.screen;
		assertSame(first, stage());
		assertEquals(1, PopStar.score.level);
		assertEquals(0, PopStar.score.score);
		assertEquals(100, alive());
		assertTrue(PopStar.starWorld.starsAlive());
		MenuTest.back();
		assertSame(Menu.screen, stage());
		tapAt(240, 435);
		assertNotSame(first, PopStar.screen);
		tapAt(56, 614);
		assertSame(Menu.screen, stage());
	}

	@Test
	public void groupsGoTheRestFallsColumnsCloseAndAReachedTargetOpensTheNextLevel() throws Exception {
		start(0);
		layout(new int[] { 0, 0, 3 }, new int[] { 1, 1 }, new int[] { 4 });
		// A lone star forms no group, so nothing is scored.
		tapStar(0, 2);
		assertEquals(0, PopStar.score.score);
		tapStar(0, 0);
		// A pair scores count squared times 5: 2*2*5 = 20. The 3 above it falls to row 0.
		assertEquals(2 * 2 * 5, PopStar.score.score);
		assertArrayEquals(new int[] { 3, E, E }, Arrays.copyOf(PopStar.starWorld.stars[0], 3));
		tapStar(1, 1);
		assertEquals(4, PopStar.starWorld.stars[1][0]);
		assertEquals(E, PopStar.starWorld.stars[2][0]);
		assertFalse(PopStar.starWorld.starsAlive());
		// Two moves of 20, plus 2000 less 20 times the leftover count squared. With 2 stars left
		// that is 40 + 2000 - 80 = 1960.
		int total = 40 + 2000 - 2 * 2 * 20;
		assertEquals(total, PopStar.score.score);
		endLevel();
		assertEquals(2, PopStar.score.level);
		assertEquals(3000, PopStar.score.target);
		assertEquals(100, alive());
		assertTrue(PopStar.starWorld.starsAlive());
		assertEquals(total, (int) ask(() -> Game.setting.getHighScore()));
	}

	@Test
	public void aLevelEndingShortOfTheTargetGoesBackToTheMenu() throws Exception {
		start(0);
		game(() -> {
			for (int c = 0; c < StarWorld.SIZE; c++) {
				for (int r = 0; r < StarWorld.SIZE; r++) {
					// (c + 2r) % COLORS makes side neighbours differ by 1 and stacked ones by 2,
					// so with three or more colours no two touch. Setting [1][0] to 0 then pairs
					// it with [0][0].
					PopStar.starWorld.stars[c][r] = (c + 2 * r) % StarWorld.COLORS;
				}
			}
			PopStar.starWorld.stars[1][0] = 0;
		});
		tapStar(1, 0);
		assertEquals(98, alive());
		assertFalse(PopStar.starWorld.starsAlive());
		// Only the pair's 20 is scored: with 98 stars left, no bonus is added.
		assertEquals(20, PopStar.score.score);
		endLevel();
		assertSame(Menu.screen, stage());
	}

	@Test
	public void propsCostFiveCoinsEachAndTooFewOpenTheOffer() throws Exception {
		start(20);
		int[] zeros = new int[StarWorld.SIZE];
		layout(zeros, zeros.clone(), zeros.clone(), zeros.clone(), zeros.clone(), zeros.clone());
		// (315, 614) arms the bomb. The next star tapped, (1, 1), takes 9 stars and 5 coins.
		tapAt(315, 614);
		tapStar(1, 1);
		assertEquals(60 - 9, alive());
		assertEquals(15, coins());
		tapAt(378, 614);
		tapStar(0, 5);
		assertEquals(1, PopStar.starWorld.stars[0][5]);
		assertEquals(10, coins());
		// (441, 614) acts at once, without a star tap, and leaves 51 stars.
		tapAt(441, 614);
		assertEquals(5, coins());
		assertEquals(51, alive());
		tapStar(0, 0);
		assertEquals(5, coins());
		assertEquals(PopStarProp.prop_normal, PopStar.prop.getPropType());
		tapAt(315, 614);
		tapStar(5, 0);
		assertEquals(0, coins());
		assertNull(PopStar.youhun.getParent());
		// With 0 coins, the bomb is not armed and youhun opens instead.
		tapAt(315, 614);
		assertEquals(PopStarProp.prop_normal, PopStar.prop.getPropType());
		assertNotNull(PopStar.youhun.getParent());
	}

	@Test
	public void paidOfferAddsItsCoinsToTheBar() throws Exception {
		start(0);
		// With 0 coins, these two taps open youhun and press its pay button; unpaid, it stays open
		// and no coins come.
		tapAt(334, 699);
		tapAt(240, 255);
		assertNotNull(PopStar.youhun.getParent());
		assertEquals(0, coins());
		GameBilling.setPaidForTest(true);
		tapAt(240, 255);
		assertNull(PopStar.youhun.getParent());
		assertEquals(232, coins());
		tapAt(315, 614);
		assertEquals(PopStarProp.prop_bomb, PopStar.prop.getPropType());
	}
}
