/*
 * Loads bitmaps from the app's assets and scales them, either to an exact size or by separate
 * horizontal and vertical factors.
 */
package com.dorvitia.mypay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.IOException;
import java.io.InputStream;

/** Pictures from assets, scaled. */
public class ImageUtil {

	public static Bitmap getImageFromAssetsFile(Context context, String path) {
		try (InputStream in = context.getAssets().open(path)) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			// A missing or unreadable asset becomes an unchecked exception carrying the path, so
			// callers need no try block.
			throw new IllegalStateException(path, e);
		}
	}

	/** Scaled to width x height. */
	public static Bitmap imgMatrix(Bitmap bitmap, int width, int height) {
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	/** Scaled by the factors. */
	public static Bitmap imgMatrixBili(Bitmap bitmap, float scaleX, float scaleY) {
		Matrix matrix = new Matrix();
		matrix.postScale(scaleX, scaleY);
		// Factors of 0.5 and 2 turn a 100x100 bitmap into a filtered 50x200 one.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
