/*
 * A modal offer dialog over the game screen. Its claim button starts a payment for WinPayResult's
 * tehui code through MymmPay, with this group as the callback. MymmPay calls back on the game
 * thread, so doPaySuccess can change the prop bar and the stage directly. Only the index-based
 * success has an effect; failures and the String callbacks change nothing and leave the dialog
 * open.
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
import com.badlogic.gdx.utils.Align;
import com.dorvitia.mypay.MymmPay;
import com.dorvitia.mypay.PaySuccessInterface;
import com.dorvitia.mypay.WinPayResult;
import com.yg.xmxx.Game;

/**
 * 优惠: the coin offer of the game screen, paid through MymmPay.
 */
class PopStarYouhu extends Group implements PaySuccessInterface {

	private BitmapFont black_font;
	private Texture shadow;
	private Texture dialog_bg;
	private Texture title_bg;
	private Texture title_present;
	private Texture diamond;
	private Button close;
	private Button lingqu;

	PopStarYouhu() {
		// Full-layout bounds let the dialog catch every touch meant for the board beneath it.
		setBounds(0, 0, 480, 800);
		black_font = Game.assets.black_font;
		shadow = Game.assets.dialog_shadow;
		dialog_bg = Game.assets.dialog_bg2;
		title_bg = Game.assets.dialog_title_bg;
		title_present = Game.assets.dialog_title_present;
		diamond = Game.assets.prop_diamond;

		ClickListener listener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Actor actor = event.getListenerActor();
				if (actor == close) {
					remove();
				} else if (actor == lingqu) {
					// The two-argument payAll looks up the price at Tmoney[index(tehui)] before
					// paying.
					MymmPay.getInstance().payAll(PopStarYouhu.this, WinPayResult.getInstance().tehui);
				}
			}
		};
		TextureRegionDrawable rtrdX = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_close));
		close = new Button(rtrdX, rtrdX);
		close.setBounds(330, 570, 48, 48);
		close.addListener(listener);
		addActor(close);
		TextureRegionDrawable rtrdS = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_lingqu));
		lingqu = new Button(rtrdS, rtrdS);
		lingqu.setBounds(110, 210, 260, 90);
		lingqu.addListener(listener);
		addActor(lingqu);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(shadow, 0, 0, 480, 800);
		batch.draw(dialog_bg, 50, 200, 380, 400);
		batch.draw(title_bg, 17, 510, 446, 130);
		batch.draw(title_present, 153, 575, 174, 54);
		batch.draw(diamond, 200, 410, 48, 48);

		// Font scale is shared state, so each text sets its own scale before drawing.
		black_font.getData().setScale(1f);
		// coin[10] is what tehui ("011") adds
		black_font.draw(batch, WinPayResult.getInstance().coin[10] + Cons.menuShopText1, 250, 450);
		black_font.getData().setScale(0.4f);
		// The description wraps within 240 pixels from x 130, at a small scale.
		black_font.draw(batch, Cons.popStarYouhuText1, 130, 335, 240, Align.left, true);

		super.draw(batch, parentAlpha);
	}

	/** Paid: the coins go to the prop bar. */
	@Override
	public void doPaySuccess(int index) {
		// index is the code minus one, which matches the coin entry the dialog displays.
		PopStar.prop.obtainDiamond(WinPayResult.getInstance().coin[index]);
		// The dialog is removed only on success, so after a failed payment the offer stays up for
		// another try.
		remove();
	}

	@Override
	public void doPayFalse(int index) {
	}

	@Override
	public void doPaySuccess(String result) {
	}

	@Override
	public void doPayFalse(String result) {
	}
}
