package com.yg.xmxx;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Stand-in for the device's GL surface, for tests on Robolectric, where libGDX's Android backend
 * can't open one: this shadow of AndroidApplication runs the listener given to initialize on
 * libGDX's headless backend, with its real natives and a GL20 that draws nothing.
 */
@Implements(AndroidApplication.class)
public class ShadowAndroidApplication extends ShadowActivity {

	private static HeadlessApplication running;

	@RealObject
	private AndroidApplication realApplication;

	@Implementation
	protected void initialize(ApplicationListener listener, AndroidApplicationConfiguration config)
			throws Exception {
		// The config is ignored, and none of the Android graphics, input or content view that
		// libGDX's initialize makes exists. Gdx.app becomes the headless application instead.
		ReflectionHelpers.setField(AndroidApplication.class, realApplication, "listener", listener);
		Gdx.gl = Gdx.gl20 = glThatDrawsNothing();
		HeadlessApplicationConfiguration headless = new HeadlessApplicationConfiguration();
		// resolved relative to user.home
		headless.preferencesDirectory = Paths.get(System.getProperty("user.home"))
				.relativize(Files.createTempDirectory("prefs")).toString();
		running = new HeadlessApplication(listener, headless);
		DisplayMetrics screen = realApplication.getResources().getDisplayMetrics();
		running.postRunnable(() -> listener.resize(screen.widthPixels, screen.heightPixels));
	}

	@Implementation
	protected void onResume() {
		// Only Activity's own callbacks run here, so libGDX's pausing and resuming of the listener
		// on these events never happens.
		reflector(ActivityReflector.class, realApplication).onResume();
	}

	@Implementation
	protected void onPause() {
		reflector(ActivityReflector.class, realApplication).onPause();
	}

	@Implementation
	public void onConfigurationChanged(Configuration configuration) {
		reflector(ActivityReflector.class, realApplication).onConfigurationChanged(configuration);
	}

	@Implementation
	protected void onDestroy() {
		reflector(ActivityReflector.class, realApplication).onDestroy();
		reset();
	}

	/** Ends the game, as the device does when the process goes; tests call it after each run. */
	public static void reset() {
		if (running != null) {
			Thread loop = ReflectionHelpers.getField(running, "mainLoopThread");
			running.exit();
			try {
				loop.join();
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
			running = null;
		}
	}

	private static GL20 glThatDrawsNothing() {
		AtomicInteger ids = new AtomicInteger();
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
				(proxy, method, args) -> {
					String name = method.getName();
					// Every shader compile and program link reads as succeeded, where a real GL
					// reports the driver's result.
					if (name.equals("glGetShaderiv")
							|| name.equals("glGetProgramiv") && (int) args[1] == GL20.GL_LINK_STATUS) {
						((IntBuffer) args[2]).put(0, 1);
					}
					Class<?> type = method.getReturnType();
					if (type == int.class) {
						return name.startsWith("glGen") || name.startsWith("glCreate") ? ids.incrementAndGet() : 0;
					}
					return type == boolean.class ? false : type == String.class ? "" : null;
				});
	}

	@ForType(Activity.class)
	interface ActivityReflector {
		@Direct
		void onResume();

		@Direct
		void onPause();

		@Direct
		void onDestroy();

		@Direct
		void onConfigurationChanged(Configuration configuration);
	}
}
