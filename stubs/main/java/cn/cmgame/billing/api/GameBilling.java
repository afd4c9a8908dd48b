package cn.cmgame.billing.api;

import android.content.Context;

/**
 * Stand-in for the outside SMS-billing SDK, which can't be had here. It sends no SMS and charges
 * nothing: every item answers unpaid, unless a test's own call to setPaidForTest says otherwise.
 */
public final class GameBilling {

	private static volatile boolean paid;

	private GameBilling() {
	}

	/** Tests only: what the next payments answer. */
	public static void setPaidForTest(boolean answer) {
		paid = answer;
	}

	/** Pays the item with this code and price in yuan; returns whether it was paid. */
	public static boolean pay(Context context, String code, float money) {
		// All three arguments are ignored; only the flag decides.
		return paid;
	}
}
