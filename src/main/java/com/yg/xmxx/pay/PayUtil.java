/*
 * Makes one billing call for an item code: the amount passed is the Tmoney entry at
 * MymmPay.index(code), and GameBilling's answer comes back unchanged, so true means paid.
 */
package com.yg.xmxx.pay;

import android.content.Context;

import cn.cmgame.billing.api.GameBilling;

import com.dorvitia.mypay.MymmPay;
import com.dorvitia.mypay.WinPayResult;

/** Pays synchronously through the billing SDK. */
public class PayUtil {

	/** The gift pack. */
	public static final String PAY_01 = "001";

	/** Returns whether the item with this code was paid. */
	public static boolean pay(String code, Context context) {
		return GameBilling.pay(context, code, WinPayResult.getInstance().Tmoney[MymmPay.index(code)]);
	}
}
