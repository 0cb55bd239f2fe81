/*
 * Holds the notification body text shown by MainActivity; its tests compare against this field.
 */
package mitaVel.ChickenRecipes.mitaVel;

/**
 * Fixed texts shared by the screens.
 */
public final class AppConstants {
	public static String notificationData = "New chicken recipes are waiting for you.";

	private AppConstants() {
	}
}
