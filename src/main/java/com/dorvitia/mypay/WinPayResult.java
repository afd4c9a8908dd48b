package com.dorvitia.mypay;

import android.widget.Toast;

import com.yg.xmxx.Game;

public class WinPayResult implements PaySuccessInterface {

	public static WinPayResult instance = null;

	public String tehui;
	public String rmb10;
	public String rmb20;
	public String rmb30;

	public String xinshou;

	public String[] shopCode;

	public int[] mai, song, money;
	public static int addPayCode = 0;

	public int shopItemNum = 7;

	public int[] coin = { 10, 0, 0, 0, 15, 35, 60, 130, 210, 300, 232, 450 };
	public float[] Tmoney = { 0.1f, 0, 0, 0, 2, 4, 6, 10, 15, 20, 16, 30 };

	public WinPayResult() {
		super();
		mai = new int[] { 10, 25, 45, 100, 150, 200, 300 };
		song = new int[] { 5, 10, 15, 30, 60, 100, 150 };
		money = new int[] { 2, 4, 6, 10, 15, 20, 30 };

		shopCode = new String[] { "005", "006", "007", "008", "009", "010",
				"012" };

		xinshou = "001";
		tehui = "011";

		rmb10 = "008";
		rmb20 = "010";
		rmb30 = "012";
	}

	public static WinPayResult getInstance() {

		if (instance == null) {
			instance = new WinPayResult();
		}
		return instance;

	}

	@Override
	public void doPaySuccess(int index) {
		long coins = Game.setting.getDiamondAmount();
		coins += coin[index - addPayCode];
		Game.setting.setDiamondAmount(coins);
		System.out.println("--------paysuccess----------" + index);
	}

	@Override
	public void doPayFalse(int index) {
		System.out.println("--------payfalse----------" + index);
	}

	public void exitPay() {
		MymmPay.getInstance().payAll(WinPayResult.getInstance(), rmb20);
	}

	public void freeResult(boolean freeSucc, int time, int coinNum) {
		if (freeSucc) {
			long coins = Game.setting.getDiamondAmount();
			coins += coinNum;
			Game.setting.setDiamondAmount(coins);
			System.out.println("恭喜免费领取成功");
			Toast.makeText(MymmPay.getInstance().context, "恭喜免费领取成功",
					Toast.LENGTH_SHORT).show();
		} else {
			System.out.println("领取失败");
		}
		System.out.println("time========" + time);
		if (time == 1) {
			MymmPay.getInstance().freePay(2, 100);
		} else if (time == 2) {
			MymmPay.getInstance().windowPay(rmb30, 3);
		}
	}

	@Override
	public void doPaySuccess(String cmsn) {
	}

	@Override
	public void doPayFalse(String cmsn) {
	}

}
