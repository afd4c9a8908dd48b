/*
 * Loads every texture, font and the background music eagerly as field initializers, so
 * construction needs the libGDX context and must happen on the render thread, as Game.create does
 * it. A name maps to data/<name>.png in the internal files, and one missing file fails the whole
 * construction. stars is indexed by the colour values 0 to 4 that StarWorld stores.
 */
package com.yg.xmxx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/** The game's fonts, textures (assets/data) and music. */
public class GameAssets {

	/**
	 * Three default bitmap fonts that differ only in colour; callers set the scale before drawing,
	 * and that change reaches every user of the same font.
	 */
	public BitmapFont white_font = font(Color.WHITE);
	public BitmapFont black_font = font(Color.BLACK);
	public BitmapFont blue_font = font(Color.BLUE);

	public Texture bg_menu = texture("bg_menu");
	public Texture bg_menu_title = texture("bg_menu_title");
	public Texture menu_start = texture("menu_start");
	public Texture menu_help = texture("menu_help");
	public Texture menu_cdkey = texture("menu_cdkey");
	public Texture menu_shop = texture("menu_shop");
	public Texture menu_present = texture("menu_present");
	public Texture menu_firework = texture("menu_firework");

	public Texture dialog_shadow = texture("dialog_shadow");
	public Texture dialog_bg = texture("dialog_bg");
	public Texture dialog_bg2 = texture("dialog_bg2");
	public Texture dialog_title_bg = texture("dialog_title_bg");
	public Texture dialog_title_present = texture("dialog_title_present");
	public Texture dialog_title_shop = texture("dialog_title_shop");
	public Texture dialog_title_help = texture("dialog_title_help");
	public Texture dialog_title_cdkey = texture("dialog_title_cdkey");
	public Texture dialog_zengsong = texture("dialog_zengsong");
	public Texture dialog_shop_item = texture("dialog_shop_item");
	public Texture dialog_shop_money = texture("dialog_shop_money");
	public Texture dialog_close = texture("dialog_close");
	public Texture dialog_lingqu = texture("dialog_lingqu");

	public Texture prop_diamond = texture("prop_diamond");
	public Texture prop_diamond_bg = texture("prop_diamond_bg");
	public Texture prop_bomb = texture("prop_bomb");
	public Texture prop_paint = texture("prop_paint");
	public Texture prop_rainbow = texture("prop_rainbow");
	public Texture prop_pause = texture("prop_pause");
	public Texture prop_add = texture("prop_add");

	/** The five vegetables, one per colour. */
	public Texture[] stars = { texture("star_0"), texture("star_1"), texture("star_2"),
			texture("star_3"), texture("star_4") };

	public Music music_bgm = Gdx.audio.newMusic(Gdx.files.internal("data/music_bgm.wav"));

	/**
	 * Creates a default font and tints it; draw uses this colour until it is changed.
	 */
	private static BitmapFont font(Color color) {
		BitmapFont font = new BitmapFont();
		font.setColor(color);
		return font;
	}

	/**
	 * For "star_0" this opens data/star_0.png.
	 */
	private static Texture texture(String name) {
		return new Texture(Gdx.files.internal("data/" + name + ".png"));
	}
}
