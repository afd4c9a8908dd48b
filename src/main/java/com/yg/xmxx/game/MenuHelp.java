/*
 * Draws a modal help dialog that covers the 480x800 layout and takes its touches. It shows a
 * shadow, the panel, the title and nine text blocks from Cons. Its one close button removes the
 * whole group from its stage.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.yg.xmxx.Game;

/**
 * 帮助: the rules, the props and the hotline.
 */
public class MenuHelp extends Group {

	private BitmapFont black_font;
	private Texture shadow;
	private Texture dialog_bg;
	private Texture title_bg;
	private Texture title_help;

	public MenuHelp() {
		setBounds(0, 0, 480, 800);
		black_font = Game.assets.black_font;
		shadow = Game.assets.dialog_shadow;
		dialog_bg = Game.assets.dialog_bg;
		title_bg = Game.assets.dialog_title_bg;
		title_help = Game.assets.dialog_title_help;

		TextureRegionDrawable close_region = new TextureRegionDrawable(
				new TextureRegion(Game.assets.dialog_close));
		Button close = new Button(close_region, close_region);
		close.setBounds(330, 620, 48, 48);
		close.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// ClickListener has no remove of its own, so this call removes the dialog group.
				remove();
			}
		});
		addActor(close);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(shadow, 0, 0, 480, 800);
		batch.draw(dialog_bg, 40, 150, 400, 480);
		batch.draw(title_bg, 17, 560, 446, 130);
		batch.draw(title_help, 185, 625, 110, 54);

		// The font is shared with other actors, so its scale is set on every frame.
		black_font.getData().setScale(0.8f);
		String[] lines = { Cons.MenuHelptext_1, Cons.MenuHelptext_2, Cons.MenuHelptext_3,
				Cons.MenuHelptext_4, Cons.MenuHelptext_5, Cons.MenuHelptext_6,
				Cons.MenuHelptext_7, Cons.MenuHelptext_8, Cons.phoneNumber };
		float y = 540;
		for (String line : lines) {
			// Each block moves y down by its wrapped height plus a 16-pixel gap; a block 40 high
			// moves y from 540 to 484.
			y -= black_font.draw(batch, line, 70, y, 340, Align.left, true).height + 16;
		}

		super.draw(batch, parentAlpha);
	}
}
