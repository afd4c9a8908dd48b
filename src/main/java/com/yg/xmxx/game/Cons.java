/*
 * Holds the Chinese display text for the menu, help, shop, gift packs and in-game score panels as
 * public static fields that drawing code reads directly. The fields are not final, so any code can
 * reassign them, and the next frame then draws the new value.
 */
package com.yg.xmxx.game;

public class Cons {

    /**
     * MenuPresent shows this as a toast after its payment call returns true.
     */
    public static String LINQU = "领取成功";

    /**游戏服务客服热线*/
    public static String SERVER_NUM = "客服电话:0000-00000000";


    public static String cdkeyText_1 = "请在下方输入获得的兑换码然后点击领取按钮即可取回购买的金币。";

    public static String cdkeyText_2 = "输入内容测试:";

    public static String MenuHelptext_1 = "玩法:点击颜色连接在一起的蔬菜消除分数达到目标即可通关。";

    public static String MenuHelptext_2 = "消灭的蔬菜越多得到的分数越高。";

    public static String MenuHelptext_3 = "道具:";

    public static String MenuHelptext_4 = "炸弹:消除选中蔬菜的周围9个蔬菜。";

    public static String MenuHelptext_5 = "刷子:可以随意的改变选中蔬菜的颜色。";

    public static String MenuHelptext_6 = "旋转:使用以后所有的蔬菜颜色随机改变。";

    public static String MenuHelptext_7 = "（每次消耗5枚金币）";

    public static String MenuHelptext_8 = "有任何问题联系我们！";

    /**
     * Both gift dialogs draw this word-wrapped at reduced scale. The price and coin count in it
     * are literal text, so they do not follow the amounts used in the drawing or crediting code.
     */
    public static String MenuPresentText_1 = "提示:抢新手礼包咯！礼包内含10个金币！点击领取您将通过短信方式支付0.1元。";

    /**
     * MenuPresent draws this at x=140 and MenuPresentText_3 at x=280, with its own price text
     * drawn between them.
     */
    public static String MenuPresentText_2 = "只要";

    public static String MenuPresentText_3 = "元喔！";

    public static String MenuPresentText_4 = "买";

    public static String MenuPresentText_5 = "150个 ";

    public static String MenuPresentText_6 = "82个 ";

    public static String menuShopText1 = "个";

    public static String menuShopText2 = "￥:";

    public static String menuShopText3 = "元";

    public static String menuShopText4 = "持有:";

    public static String popOverText_1 = "继续通关打爆机！";

    public static String popOverText_2 = "需要花费50个金币";

	public static String popStarPropText_1 = "炸掉3×3蔬菜";

	public static String popStarPropText_2 = "选择需要变色的蔬菜";

	public static String popStarPropText_3 = "旋转花费5颗金币";

    public static String popStarScoreText1 = "历史最高分: ";

    public static String popStarScoreText2 = "关卡: ";

    public static String popStarScoreText3 = "目标:";

    public static String popStarScoreText4 = "连消";

    public static String popStarScoreText5 = "分 ";

    public static String popStarScoreText6 = "关卡";

    public static String popStarScoreText7 = "目标分数";

    public static String popStarScoreText8 = "奖励";

    public static String popStarScoreText9 = "剩余";

    public static String popStarScoreText10 = "颗蔬菜";

    public static String popStarYouhuText1 = "提示:抢礼包咯！礼包内含232个金币！点击领取您将通过短信方式支付16元。";

    /**
     * Contains a %s format placeholder, so it must be filled by a format call; for example
     * String.format(payCount, "2") gives 信息费2元，由合作方代收.
     */
    public static String payCount="信息费%s元，由合作方代收";

    public static String phoneNumber = "客服电话 0000-00000000";

}
