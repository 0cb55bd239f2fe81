/*
 * Wraps the private "settings" preferences file. Only the writer is here; readers, such as the
 * tests, read downloadKey straight from the public sharedPreferences field.
 */
package mitaVel.ChickenRecipes.mitaVel;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the download-required flag that SplashActivity reads (default true when unset).
 */
public class Preferences {
	public SharedPreferences sharedPreferences;
	public String downloadKey = "downloadRequired";

	public Preferences(Context context) {
		sharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	public void setDownloadRequired(boolean required) {
		// commit() writes synchronously, so a new Preferences built right after this call sees the
		// value.
		sharedPreferences.edit().putBoolean(downloadKey, required).commit();
	}
}
