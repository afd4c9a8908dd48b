/*
 * Holds the one active stage, passes render deltas and window sizes to it, and makes it the input
 * processor. The last size is kept so that a stage set later starts with a matching viewport; a
 * stage set before the first resize gets 0x0 until resize runs.
 */
package com.yg.xmxx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/** Keeps the current screen: it gets the input, acts and draws. */
public class GameScreen {

	private MultiScreen screen;
	private int width, height;

	public void setScreen(MultiScreen screen) {
		this.screen = screen;
		screen.getViewport().update(width, height, true);
		Gdx.input.setInputProcessor(screen);
	}

	public MultiScreen getScreen() {
		return screen;
	}

	public void render(float delta) {
		screen.act(delta);
		screen.draw();
	}

	public void resize(int width, int height) {
		this.width = width;
		this.height = height;
		screen.getViewport().update(width, height, true);
	}

	/** A stage over the 480x800 layout. */
	public static class MultiScreen extends Stage {

		public MultiScreen() {
			// Game coordinates are always 480x800, stretched to fill whatever size resize passes.
			super(new StretchViewport(480, 800));
		}

		public void onBackPressed() {
		}

		@Override
		public boolean keyDown(int keyCode) {
			if (keyCode == Input.Keys.BACK) {
				Game.onBackPressed();
				return true;
			}
			return super.keyDown(keyCode);
		}
	}
}
