/*
 * Robolectric tests for NotificationScheduler. Each test starts the game's activity so the plug-in
 * can initialise, then schedules alarms through it. The tests read the shadow AlarmManager to
 * check each alarm's id, type and times. They also fire alarms by hand, so NotificationReceiver
 * posts to the shadow NotificationManager. Alarms are told apart only by the alarm_id extra of the
 * intent inside each alarm's PendingIntent, so every helper relies on the plug-in setting that
 * extra.
 */
package com.tb.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;
import com.zalvenia.do_start.MainActivity;
import com.zalvenia.do_start.RCNUYOVSplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationSchedulerTest {

	private ShadowAlarmManager alarms;
	private ShadowNotificationManager notifications;

	@Before
	public void setUp()
	{
		Application app = RuntimeEnvironment.getApplication();
		alarms = shadowOf(app.getSystemService(AlarmManager.class));
		notifications = shadowOf(app.getSystemService(NotificationManager.class));
	}

	/** The plug-in as the game makes it: created and initialised while the game's activity runs. */
	private static NotificationScheduler startPlugin()
	{
		// setup() takes MainActivity through create, start and resume before init runs, so the
		// plug-in is initialised while the game activity is live.
		Robolectric.buildActivity(MainActivity.class).setup();
		NotificationScheduler plugin = new NotificationScheduler();
		plugin.init();
		return plugin;
	}

	private static int id(ScheduledAlarm alarm)
	{
		// -1 stands for an intent with no alarm_id, and it matches none of the ids 0 to 7 that the
		// tests use.
		return shadowOf(alarm.operation).getSavedIntent().getIntExtra("alarm_id", -1);
	}

	private List<Integer> scheduledIds()
	{
		List<Integer> ids = new ArrayList<>();
		for (ScheduledAlarm alarm : alarms.getScheduledAlarms())
			ids.add(id(alarm));
		// Sorting makes the list comparisons independent of the order in which the shadow keeps
		// its alarms.
		Collections.sort(ids);
		return ids;
	}

	private ScheduledAlarm alarm(int id)
	{
		for (ScheduledAlarm alarm : alarms.getScheduledAlarms())
			if (id(alarm) == id)
				return alarm;
		throw new AssertionError("no alarm " + id);
	}

	private Notification fire(int id)
	{
		alarms.fireAlarm(alarm(id));
		// fireAlarm only sends the broadcast; idling the main looper lets NotificationReceiver run
		// before the notification is looked up under the same id it was posted with.
		shadowOf(Looper.getMainLooper()).idle();
		Notification shown = notifications.getNotification(id);
		assertNotNull(shown);
		return shown;
	}

	private static void assertShows(Notification shown, String status, String title, String content)
	{
		assertEquals(status, shown.tickerText.toString());
		assertEquals(title, shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(content, shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}

	@Test
	public void scheduledNotificationShowsWhenItsAlarmFiresAndOpensTheGame()
	{
		NotificationScheduler plugin = startPlugin();
		plugin.createNotification(7, 1234567L, "Lives are full", "Do Start", "Come back and play");

		assertEquals(Arrays.asList(7), scheduledIds());
		assertEquals(AlarmManager.RTC_WAKEUP, alarm(7).getType());
		// The trigger time handed to the plug-in is used unchanged as an absolute wall-clock
		// millisecond value.
		assertEquals(1234567L, alarm(7).getTriggerAtMs());

		Notification shown = fire(7);
		assertShows(shown, "Lives are full", "Do Start", "Come back and play");
		// The tap opens the splash activity, the package's launcher as LaunchTest checks, rather
		// than MainActivity directly.
		assertEquals(RCNUYOVSplashActivity.class.getName(),
				shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void defaultStringsApplyToAlarmsMadeLater()
	{
		NotificationScheduler plugin = startPlugin();
		plugin.createNotification(1, 1000L);
		plugin.setDefaultStrings("New status", "New title", "New content");
		plugin.createNotification(2, 2000L);

		// Alarm 1 was made before setDefaultStrings, so it keeps the initial defaults "status",
		// "title" and "content"; only alarm 2 takes the new strings.
		assertShows(fire(1), "status", "title", "content");
		assertShows(fire(2), "New status", "New title", "New content");
	}

	@Test
	public void repeatingNotificationsRepeatAtTheirInterval()
	{
		NotificationScheduler plugin = startPlugin();
		plugin.createRepeatingNotification(3, 5000L, 60000L);
		plugin.createRepeatingNotification(4, 6000L, 120000L, "Daily gift", "Do Start", "Your gift is waiting");

		assertEquals(AlarmManager.RTC_WAKEUP, alarm(3).getType());
		assertEquals(5000L, alarm(3).getTriggerAtMs());
		assertEquals(60000L, alarm(3).getIntervalMs());
		assertEquals(AlarmManager.RTC_WAKEUP, alarm(4).getType());
		assertEquals(6000L, alarm(4).getTriggerAtMs());
		assertEquals(120000L, alarm(4).getIntervalMs());
		assertShows(fire(4), "Daily gift", "Do Start", "Your gift is waiting");
	}

	@Test
	public void clearCancelsAlarmsAndClearAllAlsoShownNotifications()
	{
		NotificationScheduler plugin = startPlugin();
		plugin.createNotification(0, 1000L);
		plugin.createNotification(1, 1000L, "s", "t", "c");
		plugin.createNotification(2, 1000L);
		plugin.createNotification(5, 1000L);

		// clear(1) cancels only alarm 1, leaving 0, 2 and 5.
		plugin.clear(1);
		assertEquals(Arrays.asList(0, 2, 5), scheduledIds());

		fire(0);
		// These expectations fix the contract. clearAll(false) cancels the lower ids but not alarm
		// 5, and it leaves the shown notification 0 on screen. clearAll(5, true) then cancels
		// alarm 3, still keeps alarm 5, and also removes the shown notifications.
		plugin.clearAll(false);
		assertEquals(Arrays.asList(5), scheduledIds());
		assertEquals(1, notifications.size());

		plugin.createNotification(3, 1000L);
		plugin.clearAll(5, true);
		assertEquals(Arrays.asList(5), scheduledIds());
		assertEquals(0, notifications.size());
	}

	@Test
	public void launchedAsActivityItSchedulesNotificationZeroNow()
	{
		// Reset so that no game activity left by an earlier test is set while
		// NotificationScheduler starts as an activity of its own.
		UnityPlayer.currentActivity = null;
		long before = System.currentTimeMillis();
		Robolectric.buildActivity(NotificationScheduler.class).setup();

		assertEquals(Arrays.asList(0), scheduledIds());
		long at = alarm(0).getTriggerAtMs();
		// Reading the clock before and after the launch checks that alarm 0 is set for the launch
		// moment without needing an exact value.
		assertTrue(at >= before && at <= System.currentTimeMillis());
	}
}
