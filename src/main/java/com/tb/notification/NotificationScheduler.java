package com.tb.notification;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

import java.util.Calendar;

/**
 * Schedules alarms that broadcast to NotificationReceiver. init() must run before any other
 * method, because am, nm and mainActivity stay null until then.
 */
public class NotificationScheduler extends Activity
{
	private Activity mainActivity;
	private AlarmManager am;									// Alarm manager used to schedule alarms
	private NotificationManager nm;								// Notification manager
	private String packageToLaunch;
	private final int BASE_ID = 4000;	// Offset added to alarm ids to form the PendingIntent request codes
	private String defaultStatus = "status";
	private String defaultTitle = "title";
	private String defaultContent = "content";

	/**
	 * Cancels the alarm and makes sure the pending notification does not trigger.
	 * If the notification is currently active, it is not cleared.
	 * @param id The identifier of the alarm
	 */
	public void clear(int id)
	{
		// Cancelling with the default strings still hits an alarm created with custom strings,
		// because AlarmManager matches the PendingIntent and ignores extras.
		am.cancel(createStandardIntent(id));
	}

	/**
	 * Cancels the set alarms and makes sure the pending notifications do not trigger.
	 * @param amount The total number of alarms to cancel, starting with index 0.
	 * Setting this to 5 will cancel alarms for index 0 through 4.
	 * @param clearAll If true, all notifications currently shown by the app are cleared as well
	 */
	public void clearAll(int amount, boolean clearAll)
	{
		// Notifications already shown are cleared first. Alarms not yet fired are then cancelled.
		if(clearAll)
			nm.cancelAll();
		// An amount of zero or less cancels no alarms. Ids at or above amount are left scheduled.
		for(int i=0 ; i<amount; i++)
			am.cancel(createStandardIntent(i));
	}

	/**
	 * Cancels the alarms with index 0 through 2 and makes sure the pending notifications do not trigger.
	 * @param clearAll If true, all notifications currently shown by the app are cleared as well
	 */
	public void clearAll(boolean clearAll)
	{
		clearAll(3, clearAll);
	}
	
	/**
	 * Prepares an intent to be sent
	 * @param id The identifier of the alarm
	 * @param title The title of the notification
	 * @param status The scrolling status of the notification
	 * @param content The body content of the notification
	 * @return A PendingIntent that points to the NotificationReceiver class
	 */
	PendingIntent createIntent(int id, String title, String status, String content)
	{
		Intent alarmIntent = new Intent(mainActivity, NotificationReceiver.class);
		alarmIntent.putExtra("alarm_status", status);
		alarmIntent.putExtra("alarm_title", title);
		alarmIntent.putExtra("alarm_content", content);
		alarmIntent.putExtra("alarm_launch", packageToLaunch);
		alarmIntent.putExtra("alarm_id", id);

		// The request code is id + BASE_ID, so id 2 gives 4002. PendingIntent matching ignores
		// extras, so each id maps to one PendingIntent. FLAG_UPDATE_CURRENT overwrites that
		// PendingIntent's extras with the ones given here.
		return PendingIntent.getBroadcast(mainActivity, id+BASE_ID, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	}
	
	/**
	 * Creates a new alarm.
	 * Recurring or repeating notifications require that you cancel the notification before calling this again to reset the alarm.
	 * @param id The identifier of the alarm
	 * @param triggerTime The time that the notification triggers in milliseconds
	 */
	public void createNotification(int id, long triggerTime)
	{		
		PendingIntent alarmSender = createIntent(id, defaultTitle, defaultStatus, defaultContent);
		// Setting an alarm replaces any alarm already scheduled for the same id.
		am.set(AlarmManager.RTC_WAKEUP, triggerTime, alarmSender);
	}

	/**
	 * Creates a new alarm.
	 * Recurring or repeating notifications require that you cancel the notification before calling this again to reset the alarm.
	 * @param id The identifier of the alarm
	 * @param triggerTime The time that the notification triggers in milliseconds
	 * @param status The scrolling status of the notification
	 * @param title The title of the notification
	 * @param content The body content of the notification
	 */
	public void createNotification(int id, long triggerTime, String status, String title, String content)
	{
		PendingIntent alarmSender = createIntent(id, title, status, content);
		am.set(AlarmManager.RTC_WAKEUP, triggerTime, alarmSender);
	}
	
	/**
	 * Creates a new repeating alarm.
	 * Recurring or repeating notifications require that you cancel the notification before calling this again to reset the alarm.
	 * @param id The identifier of the alarm
	 * @param triggerTime The time that the notification first triggers in milliseconds
	 * @param interval The delay between each notification in milliseconds
	 */
	public void createRepeatingNotification(int id, long triggerTime, long interval)
	{
		PendingIntent alarmSender = createStandardIntent(id);
		// The current default strings are attached when the alarm is set. The same extras are
		// reused on every repeat.
		am.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime, interval, alarmSender);
	}	
	
	/**
	 * Creates a new repeating alarm.
	 * Recurring or repeating notifications require that you cancel the notification before calling this again to reset the alarm.
	 * @param id The identifier of the alarm
	 * @param triggerTime The time that the notification first triggers in milliseconds
	 * @param interval The delay between each notification in milliseconds
	 * @param status The scrolling status of the notification
	 * @param title The title of the notification
	 * @param content The body content of the notification
	 */
	public void createRepeatingNotification(int id, long triggerTime, long interval, String status, String title, String content)
	{
		PendingIntent alarmSender = createIntent(id, title, status, content);
		am.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime, interval, alarmSender);
	}
	
	/**
	 * Prepares an intent to be sent.
	 * @param id The identifier of the alarm
	 * @return A PendingIntent that points to the NotificationReceiver class with default values attached
	 */
	PendingIntent createStandardIntent(int id)
	{
		return createIntent(id, defaultTitle, defaultStatus, defaultContent);
	}
	
	/**
	 * Initializes the plugin by getting the managers from Android and the main activity from UnityPlayer
	 */
	public void init()
	{
		// Fall back to this activity when no Unity activity is available
		try {
			// The Unity activity is preferred, so intents and system services are built from the
			// running game's context.
			if (UnityPlayer.currentActivity != null) {
				mainActivity = UnityPlayer.currentActivity;
			} else {
				mainActivity = this;
			}
		} catch (Exception e) {
			mainActivity = this;
		}
		// The app's own package name is passed to the receiver as "alarm_launch".
		packageToLaunch = mainActivity.getApplicationContext().getPackageName();
		am = (AlarmManager) mainActivity.getSystemService(Context.ALARM_SERVICE);
		nm = (NotificationManager) mainActivity.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
		// Schedules alarm id 0 at the current time, so it fires almost at once.
		long now = Calendar.getInstance().getTimeInMillis();
		createNotification(0,now);
		System.out.println("RAWR RAWR");
	}
	/**
	 * Sets the default values used by alarms that are created or cancelled without explicit strings.
	 * @param defaultStatus The scrolling status of the notification
	 * @param defaultTitle The title of the notification
	 * @param defaultContent The body content of the notification
	 */
	public void setDefaultStrings(String defaultStatus, String defaultTitle, String defaultContent)
	{
		// Alarms already scheduled pick up the new defaults only when a PendingIntent for their id
		// is built again. FLAG_UPDATE_CURRENT then rewrites their extras.
		this.defaultStatus = defaultStatus;
		this.defaultTitle = defaultTitle;
		this.defaultContent = defaultContent;
	}
}
