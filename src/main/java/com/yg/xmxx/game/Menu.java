/*
 * Builds the main menu once and shows it through the shared screen holder. Its panels are kept in
 * static fields so that other classes, such as the gift dialogs, can reach them. The constructor
 * creates all seven panels but adds only the background, buttons and fireworks. It then starts the
 * music and may open a payment window, depending on a number read from the payment singleton.
 */
package com.yg.xmxx.game;

import com.dorvitia.mypay.MymmPay;
import com.dorvitia.mypay.WinPayResult;
import com.yg.xmxx.Game;
import com.yg.xmxx.GameScreen;

public class Menu extends GameScreen.MultiScreen{

    private Menu() {

        bg= new MenuBg();
        button = new MenuButton();
        firework = new MenuFirework();
        help = new MenuHelp();
        cdkey = new MenuCdkey();
        shop = new MenuShop();
        present = new MenuPresentNew();
        addActor(bg);
        addActor(button);
        addActor(firework);
        Game.player.playMusic(Game.assets.music_bgm);
        // Integer.valueOf throws NumberFormatException on a non-numeric string, and the menu is
        // then not built. Values outside 2 to 5 open no payment window.
        int limitNum = Integer.valueOf(MymmPay.getInstance().Um_Number);
        if(limitNum==2){
            MymmPay.getInstance().windowPay(WinPayResult.getInstance().rmb20,5);
        }else if(limitNum==3){
            MymmPay.getInstance().windowPay(WinPayResult.getInstance().rmb20,2);
        }else if (limitNum==4) {
            MymmPay.getInstance().windowPay(WinPayResult.getInstance().rmb20,2);
        }else if(limitNum==5) {
            MymmPay.getInstance().freePay(1,50);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes one open panel per press, checking help, then cdkey, then shop. The present panel
        // is not checked, so with only it open, back reaches exitGame.
        if (help.getParent() != null) {
            help.remove();
        }else if(cdkey.getParent() != null){
            cdkey.remove();
        }else if(shop.getParent() != null){
            shop.remove();
        }else{
            MymmPay.getInstance().exitGame();
        }
    }

    public static MenuBg bg;
    public static MenuButton button;
    public static MenuFirework firework;
    public static MenuHelp help;
    public static MenuCdkey cdkey;
    public static MenuShop shop;
    public static MenuPresentNew present;
    public static Menu screen;

    public static void showScreen() {
        // The constructor runs only on the first call, or on the first call after exit() has
        // cleared the cache.
        if (screen == null) {
            screen = new Menu();
        }
        Game.screen.setScreen(screen);
    }

    public static void exit() {
        screen=null;
    }
}
