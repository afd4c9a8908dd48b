/*
 * Starts a music track and makes it repeat until stopped.
 */
package com.yg.xmxx;

import com.badlogic.gdx.audio.Music;

/** Plays the game's music. */
public class GamePlayer {

	public void playMusic(Music music) {
		music.setLooping(true);
		music.play();
	}
}
