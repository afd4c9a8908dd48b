/*
 * Draws the fixed 480×800 menu backdrop: the background, the title image and the service-phone
 * text near the top left.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.yg.xmxx.Game;

public class MenuBg extends Actor {

    public MenuBg() {
        this.setBounds(0, 0, 480, 800);
        white_font=Game.assets.white_font;
        bg_menu = Game.assets.bg_menu;
        bg_menu_title = Game.assets.bg_menu_title;
    }

    private BitmapFont white_font;
    private Texture bg_menu;
    private Texture bg_menu_title;

    @Override
    public void draw(Batch batch, float parentAlpha) {        //绘制区域
        batch.draw(bg_menu, 0, 0, 480, 800);                       //背景
        batch.draw(bg_menu_title, 105, 530, 270, 60);             //主页标题
        // The scale is set on the shared font from Game.assets, so it persists for every other
        // actor that draws with white_font until that actor sets its own scale.
        white_font.getData().setScale(1.1f);
        white_font.draw(batch, Cons.SERVER_NUM, 10, 780);
    }
}
