/*
 * Callbacks that MymmPay.payAll delivers on the game thread, one call for each payment attempt.
 */
package com.dorvitia.mypay;

/** What a payment through MymmPay answers: by the code's index, or by the SDK's message. */
public interface PaySuccessInterface {

	void doPaySuccess(int index);

	void doPayFalse(int index);

	void doPaySuccess(String result);

	void doPayFalse(String result);
}
