/*
 * Turns an alarm broadcast into a status-bar notification: ticker, title and text come from the
 * intent's string extras, and tapping the notification starts the launch activity of the package
 * named in alarm_launch.
 */
package com.tb.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalvenia.do_start.R;

/**
 * Shows the notification that an alarm set by NotificationScheduler carries in its extras.
 * Tapping it opens the package named in "alarm_launch".
 */
public class NotificationReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(intent.getStringExtra("alarm_launch"));
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, launchIntent, 0);

		Notification notification = new Notification.Builder(context)
			.setSmallIcon(R.drawable.app_icon)
			.setTicker(intent.getStringExtra("alarm_status"))
			.setContentTitle(intent.getStringExtra("alarm_title"))
			.setContentText(intent.getStringExtra("alarm_content"))
			.setContentIntent(contentIntent)
			.build();

		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// alarm_id becomes the notification id, with 0 when the extra is missing, so a later alarm
		// with the same id replaces the notification already shown.
		nm.notify(intent.getIntExtra("alarm_id", 0), notification);
	}
}
