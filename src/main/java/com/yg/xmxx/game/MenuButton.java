/*
 * Builds the menu's five image buttons in one group and sends every click through one shared
 * listener, which compares the listener's actor with each field. Start opens the game screen; each
 * of the other four adds one of Menu's static dialogs to the stage.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.yg.xmxx.Game;

/**
 * The menu's buttons: start, help, redeem code, shop and the gift pack, which stays hidden once
 * the pack was taken.
 */
public class MenuButton extends Group {

	private Button start;
	private Button help;
	private Button cdkey;
	private Button shop;
	private Button present;

	public MenuButton() {
		ClickListener listener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// getListenerActor gives the button the listener is attached to, not the child
				// that was hit, so the identity checks match.
				Actor actor = event.getListenerActor();
				if (actor == start) {
					PopStar.showScreen();
				} else if (actor == help) {
					// Adding an actor to the stage puts the dialog on top of the actors already
					// there.
					getStage().addActor(Menu.help);
				} else if (actor == cdkey) {
					getStage().addActor(Menu.cdkey);
				} else if (actor == shop) {
					getStage().addActor(Menu.shop);
				} else if (actor == present) {
					getStage().addActor(Menu.present);
				}
			}
		};
		start = button(Game.assets.menu_start, 140, 400, 200, 70, listener);
		help = button(Game.assets.menu_help, 140, 310, 200, 70, listener);
		cdkey = button(Game.assets.menu_cdkey, 140, 220, 200, 70, listener);
		shop = button(Game.assets.menu_shop, 140, 130, 200, 70, listener);
		present = button(Game.assets.menu_present, 380, 640, 80, 80, listener);
		// Runs after the button is built, so when the pack was already taken the button is removed
		// again before the menu shows.
		if (Game.setting.isPresentFaded()) {
			fadePresent();
		}
	}

	private Button button(Texture texture, float x, float y, float width, float height,
			ClickListener listener) {
		TextureRegionDrawable region = new TextureRegionDrawable(new TextureRegion(texture));
		// The same picture serves as the up and down state, so a press shows no visual change.
		Button button = new Button(region, region);
		button.setBounds(x, y, width, height);
		button.addListener(listener);
		addActor(button);
		return button;
	}

	/** Hides the gift pack button. */
	public void fadePresent() {
		present.remove();
	}
}
