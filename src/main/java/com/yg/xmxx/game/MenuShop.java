/*
 * Full-screen shop dialog that lists diamond packs, starts a payment when a pack's button is
 * clicked, and credits diamonds when the payment layer reports success. The constructor reads the
 * stored balance and shared textures, then builds one close button and one buy button per pack,
 * all sharing a single click listener that dispatches on actor name. A click stores the pack index
 * in itemIndex before calling payAll with this object as the callback, and doPaySuccess later
 * reads that field to add the pack's base plus bonus amounts. The balance is re-read whenever the
 * dialog is attached to a parent, so reopening it shows the current value.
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
import com.dorvitia.mypay.MymmPay;
import com.dorvitia.mypay.PaySuccessInterface;
import com.dorvitia.mypay.WinPayResult;
import com.yg.xmxx.Game;

public class MenuShop extends Group implements PaySuccessInterface{

	private BitmapFont white_font;
	private BitmapFont black_font;

	private Texture shadow;
	private Texture dialog_bg;
	private Texture title_bg;
	private Texture title_shop;
	private Texture diamond;
	private Texture zengsong;
	private Texture shop_item;

	/**
	 * Cached copy of the stored balance shown in the footer; it is refreshed on construction, on
	 * attach and after each credit.
	 */
	private long diamondAmount = 0;
	
	/**
	 * Row i sits itemHeight*i pixels below row 0, so row 2's button is at y 550-150=400.
	 */
	private int itemHeight=75;
	/**
	 * Lowers the footer text and icon by this many pixels, e.g. the balance text moves from y 170
	 * to 90.
	 */
	private int moveUpHeight=80;
	
	private int[] mai={10,25,45,100,150,200,300};
	private int[] song={5,10,15,30,60,100,150};
	private int[] money={2,4,6,10,15,20,30};
	
	private Button close;

	public MenuShop() {
		setBounds(0, 0, 480, 800);

		diamondAmount = Game.setting.getDiamondAmount();

		white_font = Game.assets.white_font;
		black_font = Game.assets.black_font;

		shadow = Game.assets.dialog_shadow;
		dialog_bg = Game.assets.dialog_bg;
		title_bg = Game.assets.dialog_title_bg;
		title_shop = Game.assets.dialog_title_shop;
		diamond = Game.assets.prop_diamond;
		zengsong = Game.assets.dialog_zengsong;
		shop_item = Game.assets.dialog_shop_item;

		initButton();
	}

	private void initButton() {
		// One listener serves every button by reading the actor name, which is set to "close" or
		// "item_"+i below; any other name falls through and does nothing.
		listener = new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				String key = event.getListenerActor().getName();

				if (key.equals("close")) {
					remove();
				} else if (key.equals("item_0")) {
					// itemIndex must be set before payAll, because doPaySuccess uses this field
					// rather than its own index argument to choose the pack.
					itemIndex=0;
					MymmPay.getInstance().payAll(MenuShop.this, WinPayResult.getInstance().shopCode[itemIndex]);
				} else if (key.equals("item_1")) {
					itemIndex=1;
					MymmPay.getInstance().payAll(MenuShop.this, WinPayResult.getInstance().shopCode[itemIndex]);
				} else if (key.equals("item_2")) {
					itemIndex=2;
					MymmPay.getInstance().payAll(MenuShop.this, WinPayResult.getInstance().shopCode[itemIndex]);
				} else if (key.equals("item_3")) {
					itemIndex=3;
					MymmPay.getInstance().payAll(MenuShop.this, WinPayResult.getInstance().shopCode[itemIndex]);
				} else if (key.equals("item_4")) {
					itemIndex=4;
					MymmPay.getInstance().payAll(MenuShop.this, WinPayResult.getInstance().shopCode[itemIndex]);
				} else if (key.equals("item_5")) {
					itemIndex=5;
					MymmPay.getInstance().payAll(MenuShop.this, WinPayResult.getInstance().shopCode[itemIndex]);
				} else if (key.equals("item_6")) {
					itemIndex=6;
					MymmPay.getInstance().payAll(MenuShop.this, WinPayResult.getInstance().shopCode[itemIndex]);
				}
			}
		};

		TextureRegionDrawable close_region = new TextureRegionDrawable(
				new TextureRegion(Game.assets.dialog_close));
		close = new Button(close_region, close_region);
		close.setBounds(320, 690, 48, 48);
		close.setName("close");
		close.addListener(listener);
		addActor(close);

		TextureRegionDrawable money_region = new TextureRegionDrawable(
				new TextureRegion(Game.assets.dialog_shop_money));
		
		// The number of buy buttons comes from WinPayResult, while the listener only maps item_0
		// to item_6.
		for (int i = 0; i < WinPayResult.getInstance().shopItemNum; i++) {
			Button item = new Button(money_region, money_region);
			item.setName("item_" + i);
			// Each button shares its y with the row background drawn in draw, placed on the right
			// side of that row.
			item.setBounds(305, 550-itemHeight*i, 144, 72);
			item.addListener(listener);
			addActor(item);
		}
	}
	
	/**
	 * Re-reads the persisted balance instead of trusting the cached field, so changes made
	 * elsewhere are kept, then writes back the sum and leaves the field holding it for display.
	 */
	public void obtainDiamond (int value) {
		diamondAmount = Game.setting.getDiamondAmount();
		diamondAmount+=value;
		Game.setting.setDiamondAmount(diamondAmount);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Backgrounds are drawn before super.draw so the buttons appear on top of them, and the
		// labels after it so the text overlays the buttons.
		batch.draw(shadow, 0, 0, 480, 800);
		batch.draw(dialog_bg, 20, 100, 440, 600);
		batch.draw(title_bg, 17, 630, 446, 130);
		batch.draw(title_shop, 185, 695, 110, 54);

		for (int i = 0; i < WinPayResult.getInstance().shopItemNum; i++) {
			batch.draw(shop_item, 30, 550 - itemHeight * i, 420, 76);
			batch.draw(diamond, 50, 555 - itemHeight * i, 48, 48);
			batch.draw(zengsong, 180, 550 - itemHeight * i, 60, 60);
		}

		super.draw(batch, parentAlpha);

		// The scale is set on shared font objects and stays in effect after this method returns.
		white_font.getData().setScale(0.9f);
		black_font.getData().setScale(0.9f);

		// Labels are read from WinPayResult arrays by row, so those arrays need at least
		// shopItemNum entries.
		for (int i = 0; i < WinPayResult.getInstance().shopItemNum; i++) {
			white_font.draw(batch,
					WinPayResult.getInstance().mai[i] + Cons.menuShopText1, 105,
					600 - itemHeight * i);
			white_font.draw(batch,
					WinPayResult.getInstance().song[i] + Cons.menuShopText1, 245,
					600 - itemHeight * i);
			black_font.draw(batch, Cons.menuShopText2
					+ WinPayResult.getInstance().money[i] + Cons.menuShopText3, 325,
					600 - itemHeight * i);
		}

		// The footer uses a smaller scale than the row labels above.
		black_font.getData().setScale(0.7f);
		
		black_font.draw(batch,
				Cons.menuShopText4,
				150,170-moveUpHeight);
		batch.draw(diamond, 216, 140-moveUpHeight, 48, 40);
		
		black_font.draw(batch,diamondAmount+Cons.menuShopText1,300,170-moveUpHeight);
		black_font.draw(batch,Cons.SERVER_NUM,120,135-moveUpHeight);
	}
	
	/**
	 * Only attaching refreshes the cached balance; detaching (parent null) leaves it unchanged.
	 */
	protected void setParent(Group parent) {
		super.setParent(parent);
		if(parent != null)
		diamondAmount = Game.setting.getDiamondAmount();
	}

	@Override
	public void doPaySuccess(int index) {
		// Adds base plus bonus for the last clicked pack; if the two arrays held 45 and 15 at
		// itemIndex, 60 diamonds would be credited.
		obtainDiamond(WinPayResult.getInstance().mai[itemIndex]+WinPayResult.getInstance().song[itemIndex]);
	}

	/**
	 * The failure and string-based callbacks leave the balance unchanged.
	 */
	@Override
	public void doPayFalse(int index) {
		
	}

	@Override
	public void doPaySuccess(String sms) {
		
	}

	@Override
	public void doPayFalse(String sms) {
		
	}
	
	int itemIndex;

	private ClickListener listener;
}
