/*
 * Wraps the billing SDK for the game: each payment runs on the Android UI thread, and payAll hands
 * its outcome back to the libGDX render thread through Gdx.app.postRunnable. init must run first,
 * because it stores the activity that every call posts to and copies the current pay-strategy
 * answer. Pay codes are three-digit strings whose numeric value minus one indexes WinPayResult's
 * price and coin arrays.
 */
package com.dorvitia.mypay;

import android.app.Activity;
import android.content.Intent;

import cn.cmgame.billing.api.GameBilling;

import com.badlogic.gdx.Gdx;

/**
 * The SMS-billing wrapper: pays through the billing SDK on the UI thread and answers on the game
 * thread.
 */
public class MymmPay {

	/** The billing SDK's code for the free gift. */
	public static final String FREE_CODE = "000";

	private static MymmPay instance;

	public Activity context;
	/** The pay-strategy number from the game's server. */
	public String Um_Number = "-1";

	public static MymmPay getInstance() {
		if (instance == null) {
			instance = new MymmPay();
		}
		return instance;
	}

	public void init(Activity activity) {
		context = activity;
		// Takes the value held at this moment, so an answer that arrives later from HttpUtil's
		// thread is not seen here.
		Um_Number = HttpUtil.getInstance().returnNum;
	}

	/** Where a pay code stands in WinPayResult's arrays: "001" is 0. */
	public static int index(String code) {
		// A non-numeric code throws NumberFormatException, and "000" gives -1.
		return Integer.parseInt(code) - 1;
	}

	public void payAll(PaySuccessInterface psi, String code) {
		payAll(psi, code, WinPayResult.getInstance().Tmoney[index(code)]);
	}

	/** Pays the item with this code; psi gets the answer with index = code - 1. */
	public void payAll(final PaySuccessInterface psi, final String code, final float money) {
		final int index = index(code);
		context.runOnUiThread(() -> {
			final boolean paid = GameBilling.pay(context, code, money);
			Gdx.app.postRunnable(() -> {
				if (paid) {
					psi.doPaySuccess(index);
				} else {
					psi.doPayFalse(index);
				}
			});
		});
	}

	/** Shows the pay dialog with picture rdbg{payBitIndex} for this code. */
	public void windowPay(final String code, final int payBitIndex) {
		final float money = WinPayResult.getInstance().Tmoney[index(code)];
		context.runOnUiThread(() -> {
			DialogPay.instance = new DialogPay(context);
			DialogPay.instance.Pay(code, payBitIndex, money);
		});
	}

	public void freePay(final int time, final int coinNum) {
		// Unlike payAll, the SDK result is handled on the UI thread and is not posted back to the
		// game thread.
		context.runOnUiThread(() -> WinPayResult.getInstance().freeResult(
				GameBilling.pay(context, FREE_CODE, 0), time, coinNum));
	}

	public void exitGame() {
		context.runOnUiThread(() -> context.startActivity(new Intent(context, ExitAct.class)));
	}
}
