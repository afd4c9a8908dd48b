/*
 * Shows the same style of gift-pack dialog as MenuPresent, but hands payment to the payment
 * singleton and reacts through the PaySuccessInterface callbacks. The claim button passes this
 * dialog and the xinshou item to payAll. A later int success callback credits the coins, fades the
 * menu's gift entry, records the gift as taken and removes the dialog. The string success callback
 * and both failure callbacks do nothing, so after a failure the dialog stays open and can be
 * clicked again.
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
 * 礼包--使用第三方接口
 */
public class MenuPresentNew extends Group implements PaySuccessInterface {

	private ClickListener listener;
	private BitmapFont black_font;
	private Texture zengsong;
	private Texture shadow;
	private Texture dialog_bg;
	private Texture title_bg;
	private Texture title_present;
	private Texture diamond;
	private Button close;
	private Button lingqu;

	public MenuPresentNew() {
		this.setBounds(0, 0, 480, 800);
		black_font=Game.assets.black_font;
		shadow = Game.assets.dialog_shadow;
		dialog_bg = Game.assets.dialog_bg2;
		title_bg = Game.assets.dialog_title_bg;
		title_present = Game.assets.dialog_title_present;
		zengsong = Game.assets.dialog_zengsong;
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
					// The click returns at once; the result arrives in this dialog's callbacks.
					MymmPay.getInstance().payAll(MenuPresentNew.this,WinPayResult.getInstance().xinshou);
				}
			}
		};

		//退出按钮
		TextureRegionDrawable rtrdX = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_close));
		close = new Button(rtrdX,rtrdX);
		// The close button sits on the right of the title bar, which is drawn at x 17 to 463 and y
		// 510 to 640.
		close.setBounds(330, 570, 48, 48);
		close.addListener(listener);
		addActor(close);
		//领取按钮
		TextureRegionDrawable rtrdS = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_lingqu));
		lingqu = new Button(rtrdS,rtrdS);
		lingqu.setBounds(110,210,260,90);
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

		//文本
		black_font.getData().setScale(0.5f);
		// This overrides the 0.5 set on the line above, so "10个" is drawn at full size.
		black_font.getData().setScale(1f);
		// The literal "10个" is drawn independently of coin[0], which is the amount doSuccess
		// actually credits.
		black_font.draw(batch, "10个", 250, 450);
		// The 0.4 scale stays on the shared black_font after this draw, until another drawer sets
		// its own scale.
		black_font.getData().setScale(0.4f);
		black_font.draw(batch, Cons.MenuPresentText_1, 130, 335, 240, Align.left, true);

		super.draw(batch, parentAlpha);
	}

	//支付成功接口
	@Override
	public void doPaySuccess(int index) {
		// Ignores index and always adds coin[0]; the pack is recorded as taken and its button hidden.
		long diamondAmount = Game.setting.getDiamondAmount();
		diamondAmount += WinPayResult.getInstance().coin[0];
		Game.setting.setDiamondAmount(diamondAmount);
		// Menu.button is the static field filled by the Menu constructor, so this callback depends
		// on the menu existing.
		Menu.button.fadePresent();
		Game.setting.fadePresent();
		// The dialog is removed only here, so the close button is the only other way to dismiss
		// it.
		remove();
	}
	@Override
	public void doPaySuccess(String result){

	}
	@Override
	public void doPayFalse(int index) {

	}
	@Override
	public void doPayFalse(String result) {

	}
}
