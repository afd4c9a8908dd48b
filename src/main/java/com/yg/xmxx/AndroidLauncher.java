/*
 * Starts the libGDX game inside this activity after handing the activity to MymmPay. The activity
 * is kept in a static field so game code can show toasts.
 */
package com.yg.xmxx;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.dorvitia.mypay.MymmPay;

/** The game activity: runs Game. */
public class AndroidLauncher extends AndroidApplication {

	public static Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the game starts, so that showToast called from game code finds it non-null.
		context = this;
		MymmPay.getInstance().init(this);
		initialize(new Game(), new AndroidApplicationConfiguration());
	}

	/** Shows a toast; callable from the game thread. */
	public static void showToast(final String text) {
		((Activity) context).runOnUiThread(
				() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
	}
}
