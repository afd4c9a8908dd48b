/*
 * Spins once every 4 seconds around its centre, which the origin sets, while it scales to 1.3 and
 * back over 2 seconds, without end.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.yg.xmxx.Game;

/** A firework beside the title that keeps turning and pulsing. */
public class MenuFirework extends Image {

	public MenuFirework() {
		super(Game.assets.menu_firework);
		setBounds(30, 600, 64, 64);
		setOrigin(32, 32);
		addAction(Actions.forever(Actions.parallel(Actions.rotateBy(360, 4),
				Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 1), Actions.scaleTo(1, 1, 1)))));
	}
}
