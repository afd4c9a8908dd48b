/*
 * Top strip of the game screen holding the bomb, paint and rainbow buttons, a pause button, two
 * buttons that add PopStar.youhun to the parent, and the diamond balance display. Clicking bomb or
 * paint toggles a selection mode stored in propType, which callers read through getPropType and
 * clear through setPropTypeToNormal or reset, while rainbow triggers an immediate clear on
 * PopStar.starWorld. Selecting a prop adds a PropPrompt text line and hides the score's prompt.
 * The balance is cached in diamondAmount and resynchronised from Game.setting in obtainDiamond,
 * spendDiamond and reset.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.yg.xmxx.Game;

class PopStarProp extends Group {
	private BitmapFont white_font;

	private Texture diamond_bg;

	/**
	 * The click handler checks this cached value and does not re-read storage, so its checks
	 * reflect the last sync.
	 */
	private long diamondAmount = 0;

	/**
	 * Holds one of the prop_* constants and starts as prop_normal (0), the Java default for int.
	 */
	private int propType;
	public static final int prop_normal = 0;
	public static final int prop_bomb = 1;
	public static final int prop_paint = 2;
	public static final int prop_rainbow = 3;

	private PropPrompt prompt; // 提示道具详情

	private Button bomb; // 炸弹
	private Button paint; // 油漆桶
	private Button rainbow; // 彩虹
	private Button pause; // 暂停

	private Button diamond; // 购买钻石
	private Button add;

	public PopStarProp() {
		prompt = new PropPrompt();

		// The group's y of 480 and height of 320 fill the top of an 800-high screen; children are
		// positioned relative to this origin.
		setBounds(0, 480, 480, 320);

		diamondAmount = Game.setting.getDiamondAmount();

		white_font = Game.assets.white_font;
		diamond_bg = Game.assets.prop_diamond_bg;

		initButton();
	}

	public int getPropType() {
		return propType;
	}

	public void setPropTypeToNormal() {
		this.propType = prop_normal;
	}

	private ClickListener listener;

	private void initButton() {
		listener = new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Actor listenerActor = event.getListenerActor();
				// Prop buttons do nothing while starsAlive() returns false.
				if (listenerActor == bomb) {
					if(PopStar.starWorld.starsAlive()){
						// A second click on the active prop cancels it, and this test comes before
						// the balance test, so cancelling works even when diamonds are short.
						if (propType == prop_bomb) {
							// 如果当前已经是prop_bomb了，就恢复。
							propType = prop_normal;
							fadePrompt();
						} else if (diamondAmount >= 5) {
							// 否则，如果钻石充足，切换到prop_bomb模式
							propType = prop_bomb;
							// The handler only checks the threshold of 5 and switches the mode; no
							// diamonds are deducted here.
							prompt.setDetails(Cons.popStarPropText_1);
							// Each prop places its prompt text at its own x: 115 for bomb, 40 for
							// paint, 75 for rainbow.
							prompt.setX(115);
							PopStar.score.fadePrompt();
							addActor(prompt);
						} else {
							// When the cached balance is below 5, PopStar.youhun is added to this
							// group's parent and the mode stays unchanged.
							getParent().addActor(PopStar.youhun);
						}
					}
				} else if (listenerActor == paint) {
					if(PopStar.starWorld.starsAlive()){
						if (propType == prop_paint) { // 如果当前已经是prop_paint了，就恢复。
							propType = prop_normal;
							fadePrompt();
						} else if (diamondAmount >= 5) {
							// 否则，如果钻石充足，切换到prop_paint模式
							propType = prop_paint;
							prompt.setDetails(Cons.popStarPropText_2);
							prompt.setX(40);
							PopStar.score.fadePrompt();
							addActor(prompt);
						} else {
							getParent().addActor(PopStar.youhun);
						}
					}
				} else if (listenerActor == rainbow) {
					if(PopStar.starWorld.starsAlive()){
						// Rainbow has no toggle: each click with at least 5 cached diamonds sets
						// the mode and calls rainbowClearStars at once.
						if (diamondAmount >= 5) {
							propType = prop_rainbow;
							prompt.setDetails(Cons.popStarPropText_3);
							prompt.setX(75);
							PopStar.score.fadePrompt();
							addActor(prompt);
							PopStar.starWorld.rainbowClearStars();
						} else {
							getParent().addActor(PopStar.youhun);
						}
					}
				} else if (listenerActor == pause) {
					Game.onBackPressed();
				} else if (listenerActor == diamond) {
					getParent().addActor(PopStar.youhun);
				} else if (listenerActor == add) {
					getParent().addActor(PopStar.youhun);
				}
			}

		};

		TextureRegionDrawable td_bomb = new TextureRegionDrawable(
				new TextureRegion(Game.assets.prop_bomb));
		bomb = new Button(td_bomb, td_bomb);
		bomb.addListener(listener);
		// The sums give x 291, 354 and 417 for bomb, paint and rainbow, spaced 63 pixels apart.
		bomb.setBounds(155 + 146 - 10, 110, 48, 48);
		addActor(bomb);

		TextureRegionDrawable td_paint = new TextureRegionDrawable(
				new TextureRegion(Game.assets.prop_paint));
		paint = new Button(td_paint, td_paint);
		paint.addListener(listener);
		paint.setBounds(218 + 146 - 10, 110, 48, 48);
		addActor(paint);

		TextureRegionDrawable td_rainbow = new TextureRegionDrawable(
				new TextureRegion(Game.assets.prop_rainbow));
		rainbow = new Button(td_rainbow, td_rainbow);
		rainbow.addListener(listener);
		rainbow.setBounds(281 + 146 - 10, 110, 48, 48);
		addActor(rainbow);

		TextureRegionDrawable td_pause = new TextureRegionDrawable(
				new TextureRegion(Game.assets.prop_pause));
		pause = new Button(td_pause, td_pause);
		pause.addListener(listener);
		pause.setBounds(32, 110, 48, 48);
		addActor(pause);

		TextureRegionDrawable td_diamond = new TextureRegionDrawable(
				new TextureRegion(Game.assets.prop_diamond));
		diamond = new Button(td_diamond, td_diamond);
		diamond.addListener(listener);
		// In local coordinates y 195 equals stage y 675, the same row as the balance background
		// drawn in draw.
		diamond.setBounds(310, 195, 48, 48);
		addActor(diamond);

		TextureRegionDrawable td_add = new TextureRegionDrawable(
				new TextureRegion(Game.assets.prop_add));
		add = new Button(td_add, td_add);
		add.addListener(listener);
		add.setBounds(430, 195, 48, 48);
		addActor(add);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// This runs before super.draw applies the group transform, so the coordinates are stage
		// coordinates: 675 is the buttons' local 195 plus the group's y of 480.
		batch.draw(diamond_bg, 315, 675, 155, 48);

		super.draw(batch, parentAlpha);

		white_font.getData().setScale(0.9f);
		String amount = String.valueOf(diamondAmount);
		// Moving the start 10 pixels left per digit roughly centres the number near x 400, e.g.
		// "120" starts at 370.
		white_font.draw(batch, amount, 400 - amount.length() * 10,
				710);
	}

	public void fadePrompt() {
		prompt.remove();
	}

	public void obtainDiamond(int value) {
		diamondAmount = Game.setting.getDiamondAmount();
		diamondAmount += value;
		Game.setting.setDiamondAmount(diamondAmount);
	}

	/**
	 * Checks against the stored balance rather than the cache; with 4 stored and a value of 5
	 * nothing is deducted, PopStar.youhun is shown and false is returned.
	 */
	public boolean spendDiamond(int value) {
		diamondAmount = Game.setting.getDiamondAmount();

		if (diamondAmount >= value) {
			diamondAmount -= value;
			Game.setting.setDiamondAmount(diamondAmount);
			return true;
		} else {
			getParent().addActor(PopStar.youhun);
			return false;
		}
	}

	/**
	 * Resyncs the balance, clears the mode and removes the prompt; Actor.remove does nothing when
	 * the prompt has no parent.
	 */
	public void reset() {
		diamondAmount = Game.setting.getDiamondAmount();
		propType = prop_normal;
		fadePrompt();
	}

	/**
	 * Draws one line of text at its own x and a fixed local y of 65, below the prop buttons at y
	 * 110.
	 */
	class PropPrompt extends Actor {
		private String details = "";

		@Override
		public void draw(Batch batch, float parentAlpha) {
			// Sets the scale to 1.4 on the shared white font; the parent's draw sets it back to
			// 0.9 before drawing the balance.
			white_font.getData().setScale(1.4f);
			white_font.draw(batch, details, getX(), 65);
		}

		public void setDetails(String details) {
			this.details = details;
		}
	}
}
