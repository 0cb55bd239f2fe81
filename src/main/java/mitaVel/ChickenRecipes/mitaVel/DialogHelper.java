/*
 * Two unrelated static helpers with no shared state: a titled message dialog with one button, and
 * writing a bitmap to a PNG file another app can read. saveBitmap picks the app's external files
 * folder, falls back to its cache folder, and returns the written file.
 */
package mitaVel.ChickenRecipes.mitaVel;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Small UI helpers: a one-button message dialog and saving a bitmap for sharing.
 */
public final class DialogHelper {
	private DialogHelper() {
	}

	/**
	 * The OK button has no listener, so pressing it only dismisses; show() needs an activity
	 * context to attach its window.
	 */
	public static void showDialog(Context context, String title, String message) {
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton("OK", null)
				.show();
	}

	/**
	 * Writes the bitmap as PNG under the app's external files folder (the cache folder when there
	 * is none) and makes it world-readable so the share target can open it.
	 */
	public static File saveBitmap(String fileName, Bitmap bitmap, Context context) throws IOException {
		File dir = context.getExternalFilesDir(null);
		// getExternalFilesDir returns null when shared storage is not available, which is why the
		// cache folder is used instead.
		if (dir == null) {
			dir = context.getCacheDir();
		}
		File file = new File(dir, fileName);
		FileOutputStream out = new FileOutputStream(file);
		// The stream is closed even if compress throws; the quality 100 has no effect for PNG,
		// which is lossless.
		try {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
		// false as the second argument makes the file readable by everyone, not only the owner.
		file.setReadable(true, false);
		return file;
	}
}
