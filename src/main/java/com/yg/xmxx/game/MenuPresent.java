/*
 * Shows a gift-pack dialog over a full-screen shadow, with a close button and a claim button.
 * PayUtil.pay runs synchronously. Only a true result credits 10 coins, fades the menu's gift entry
 * and the saved gift flag, shows a toast and closes the dialog. A false result changes nothing and
 * leaves the dialog open. draw paints the artwork and text first and then calls super.draw, so the
 * buttons appear on top.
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
import com.yg.xmxx.AndroidLauncher;
import com.yg.xmxx.Game;
import com.yg.xmxx.pay.PayUtil;

/**
 * 礼包
 */
public class MenuPresent extends Group{

	/**
	 * A single listener serves both buttons and tells them apart by comparing the listener actor
	 * with the close and lingqu fields.
	 */
	private ClickListener listener;
	private BitmapFont black_font;
	private BitmapFont blue_font;
	private Texture shadow;
	private Texture dialog_bg;
	private Texture title_bg;
	private Texture dialog_title_present;
	private Texture diamond;
	private Button close;
	private Button lingqu;

	public MenuPresent() {
		this.setBounds(0, 0, 480, 800);
		black_font=Game.assets.black_font;
		blue_font=Game.assets.blue_font;
		shadow = Game.assets.dialog_shadow;
		dialog_bg = Game.assets.dialog_bg2;
		title_bg = Game.assets.dialog_title_bg;
		dialog_title_present = Game.assets.dialog_title_present;
		diamond = Game.assets.prop_diamond;
		initButton();
	}

	private void initButton() {
		listener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Actor actor = event.getListenerActor();
				if (actor == close) {   //退出礼包
					remove();
				}
				else if (actor == lingqu) {//领取礼包
					if(PayUtil.pay(PayUtil.PAY_01, AndroidLauncher.context)) {
						long diamondAmount = Game.setting.getDiamondAmount();
						// Adds a literal 10, matching the "10" drawn beside the coin icon. It is
						// read, added and written back, so the stored total grows by exactly 10
						// per successful payment.
						diamondAmount += 10L;
						Game.setting.setDiamondAmount(diamondAmount);
						// Uses the static Menu.button that the Menu constructor fills, so this
						// depends on the menu having been built.
						Menu.button.fadePresent();
						Game.setting.fadePresent();
						AndroidLauncher.showToast(Cons.LINQU);
						remove();
					}
				}
			}
		};

        //退出按钮
		TextureRegionDrawable rtrdX = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_close));
		close = new Button(rtrdX,rtrdX);
		close.setBounds(330, 570, 48, 48);
		close.addListener(listener);
		addActor(close);
		//领取按钮
		TextureRegionDrawable rtrdS = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_lingqu));
		lingqu = new Button(rtrdS,rtrdS);
		// The claim button spans x 110 to 370 and y 210 to 300, inside the dialog body drawn at x
		// 50 to 430 and y 200 to 600.
		lingqu.setBounds(110,210,260,90);
		lingqu.addListener(listener);
		addActor(lingqu);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(shadow, 0, 0, 480, 800);
        batch.draw(dialog_bg, 50, 200, 380, 400);
        batch.draw(title_bg, 17, 510, 446, 130);
        batch.draw(dialog_title_present, 153, 575, 174, 54);

		batch.draw(diamond, 270, 460, 48, 48);
		//文本
		blue_font.getData().setScale(1.2f);
		blue_font.draw(batch, "10", 210, 495);

		// Price text sits between 只要 at x=140 and 元喔！ at x=280.
		blue_font.draw(batch, "0.1", 220, 422);

		black_font.getData().setScale(1f);
		black_font.draw(batch, Cons.MenuPresentText_2, 140, 420);
		black_font.draw(batch, Cons.MenuPresentText_3, 280, 420);

		// Fonts are shared, so the scale is set before each block of text; black_font is left at
		// 0.5 afterwards.
		black_font.getData().setScale(0.5f);
		black_font.draw(batch, Cons.MenuPresentText_1, 110, 325, 280, Align.left, true);


		super.draw(batch, parentAlpha);
	}

}
