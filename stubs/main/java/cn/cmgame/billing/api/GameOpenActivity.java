package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Stand-in for the billing SDK's opening screen: it shows nothing, opens the game activity named
 * by its LAUNCHER_ACTIVITY meta-data and finishes.
 */
public class GameOpenActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			String game = getPackageManager().getActivityInfo(getComponentName(),
					PackageManager.GET_META_DATA).metaData.getString("LAUNCHER_ACTIVITY");
			startActivity(new Intent().setComponent(new ComponentName(this, game)));
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
		finish();
	}
}
