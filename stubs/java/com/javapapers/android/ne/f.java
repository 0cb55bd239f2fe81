// Stand-in for the notification helper (shrunk name f): posts one notification through NotificationManager.
package com.javapapers.android.ne;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class f {
	private final Context context;

	public f(Context context) {
		this.context = context;
	}

	/** Posts a notification with that small icon, the title string resource and the text. */
	public void a(int icon, int title, String text) {
		Notification notification = new Notification.Builder(context).setSmallIcon(icon)
				.setContentTitle(context.getString(title)).setContentText(text).build();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, notification);
	}
}
