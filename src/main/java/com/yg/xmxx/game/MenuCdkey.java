/*
 * Shows a modal redeem-code dialog over the whole layout, with a text field plus a close button
 * and a claim button that share one listener. Claiming sends the trimmed code to HttpUtil.cdkey
 * and adds any positive coin count to the saved total, with a toast. The dialog stays open after a
 * claim, and the field keeps its text.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.dorvitia.mypay.HttpUtil;
import com.yg.xmxx.AndroidLauncher;
import com.yg.xmxx.Game;

/**
 * 兑换码: the game's server tells the coins a redeem code gives.
 */
public class MenuCdkey extends Group {

	private BitmapFont black_font;
	private Texture shadow;
	private Texture dialog_bg;
	private Texture title_bg;
	private Texture title_cdkey;
	private Button close;
	private Button lingqu;
	private TextField field;

	public MenuCdkey() {
		// Covering the full 480x800 layout makes the group take every touch, so the menu behind it
		// cannot be pressed while the dialog is up.
		setBounds(0, 0, 480, 800);
		black_font = Game.assets.black_font;
		shadow = Game.assets.dialog_shadow;
		dialog_bg = Game.assets.dialog_bg;
		title_bg = Game.assets.dialog_title_bg;
		title_cdkey = Game.assets.dialog_title_cdkey;

		field = new TextField("", new TextField.TextFieldStyle(black_font, Color.BLACK, null, null,
				new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_shop_item))));
		field.setBounds(200, 395, 230, 40);
		addActor(field);

		ClickListener listener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Actor actor = event.getListenerActor();
				if (actor == close) {
					remove();
				} else if (actor == lingqu) {
					// Spaces around the code are dropped, and an entry made only of spaces stops
					// here without a request.
					String code = field.getText().trim();
					if (code.isEmpty()) {
						return;
					}
					int coins = HttpUtil.getInstance().cdkey(code);
					// cdkey returns 0 for an unknown code, a failed request or an answer that is
					// not a number, so nothing is added and no toast shows in those cases.
					if (coins > 0) {
						// The new total is written and flushed at once; 120 coins plus a code
						// worth 50 saves 170.
						Game.setting.setDiamondAmount(Game.setting.getDiamondAmount() + coins);
						AndroidLauncher.showToast(Cons.LINQU);
					}
				}
			}
		};
		TextureRegionDrawable close_region = new TextureRegionDrawable(
				new TextureRegion(Game.assets.dialog_close));
		close = new Button(close_region, close_region);
		close.setBounds(330, 590, 48, 48);
		close.addListener(listener);
		addActor(close);
		TextureRegionDrawable lingqu_region = new TextureRegionDrawable(
				new TextureRegion(Game.assets.dialog_lingqu));
		lingqu = new Button(lingqu_region, lingqu_region);
		lingqu.setBounds(110, 270, 260, 90);
		lingqu.addListener(listener);
		addActor(lingqu);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(shadow, 0, 0, 480, 800);
		batch.draw(dialog_bg, 40, 250, 400, 350);
		batch.draw(title_bg, 17, 530, 446, 130);
		batch.draw(title_cdkey, 185, 595, 110, 54);

		// The font is shared, so its scale is set again on every frame before drawing.
		black_font.getData().setScale(0.8f);
		// This text wraps in a 340-wide box that starts at x 70. The second text is drawn
		// unwrapped, just left of the field.
		black_font.draw(batch, Cons.cdkeyText_1, 70, 510, 340, Align.left, true);
		black_font.draw(batch, Cons.cdkeyText_2, 50, 425);

		// Children, meaning the field and the buttons, are drawn last so they sit above the dialog
		// pictures.
		super.draw(batch, parentAlpha);
	}
}
