/*
 * Robolectric tests for the alarm path: the activity's start and stop alarm callbacks, what pause
 * and resume leave behind, single passes of TMGC_AlarmService over an info file of 7-byte entries,
 * and the receiver that starts the service. Entries are built relative to the current time, so due
 * and future entries stay that way whenever the tests run. Scheduled alarms, notifications and
 * started services are read through Robolectric shadows.
 */
package com.vellafen.tamagotchilife;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.vellafen.tamagotchilife.tmgc.AlarmScheduler;
import com.vellafen.tamagotchilife.tmgc.TMGC_AlarmService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** J12: alarms set while the game is away, the service pass that shows them, and the receiver. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
	private Application app;

	@Before
	public void setUp() {
		ShadowSampleGameNatives.reset();
		// These are static flags of the service, so values from an earlier test would otherwise
		// carry over.
		TMGC_AlarmService.stopAlarmRequested = false;
		TMGC_AlarmService.alarmProcessing = false;
		app = RuntimeEnvironment.getApplication();
	}

	@Test
	public void startAlarmSetsWakeupForReceiverAndStopAlarmCancelsIt() {
		SampleGameActivity activity = Robolectric.buildActivity(SampleGameActivity.class).setup().get();

		long before = System.currentTimeMillis();
		activity.OnStartAlarm(60000);
		long after = System.currentTimeMillis();

		ScheduledAlarm alarm = onlyAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		// The trigger lies between before + 60000 and after + 60000, so the argument is a delay in
		// milliseconds from now, here one minute.
		assertTrue(alarm.getTriggerAtMs() >= before + 60000 && alarm.getTriggerAtMs() <= after + 60000);
		Intent saved = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(mvAlarmReceiver.class.getName(), saved.getComponent().getClassName());

		activity.OnStopAlarm();

		assertTrue(alarms().isEmpty());
	}

	@Test
	public void pauseKeepsFutureEntryAndNotifies_resumeCancels() {
		ActivityController<SampleGameActivity> controller = Robolectric.buildActivity(SampleGameActivity.class).setup();
		byte[] future = entry(2, 3600);
		// The shadowed engine supplies an entry that fell due an hour ago and one due in an hour.
		ShadowSampleGameNatives.alarmEntries.add(entry(1, -3600));
		ShadowSampleGameNatives.alarmEntries.add(future);

		controller.pause();

		// After the pause, the file holds only the future entry, an alarm is set for its time, and
		// one notification is up.
		assertArrayEquals(future, infoFile());
		assertAlarmAt(future);
		assertNotified();

		controller.resume();

		// Resume cancels both the alarm and the notification.
		assertTrue(alarms().isEmpty());
		assertTrue(notifications().isEmpty());
	}

	@Test
	public void servicePassNotifiesDueEntryAndArmsNext() throws Exception {
		byte[] future = entry(2, 3600);
		writeInfo(entry(1, -3600), future);

		runService();

		// One pass notifies for the due entry, rewrites the file with only the future entry, and
		// arms the alarm for it.
		assertNotified();
		assertArrayEquals(future, infoFile());
		assertAlarmAt(future);
	}

	@Test
	public void servicePassDeletesFileWhenAllDue() throws Exception {
		writeInfo(entry(1, -7200), entry(2, -3600));

		runService();

		// When every entry is due, the file is deleted and no alarm is left.
		assertNull(infoFile());
		assertTrue(alarms().isEmpty());
	}

	@Test
	public void servicePassArmsFirstEntryWhenNothingDue() throws Exception {
		byte[] future = entry(1, 3600);
		writeInfo(future);

		runService();

		assertTrue(notifications().isEmpty());
		assertArrayEquals(future, infoFile());
		assertAlarmAt(future);
	}

	@Test
	public void servicePassLeavesEndMarkedFileAlone() throws Exception {
		// An id byte of 0xFF leaves the file, alarms and notifications untouched, even though the
		// entry's time is past.
		byte[] marked = entry(0xFF, -3600);
		writeInfo(marked);

		runService();

		assertArrayEquals(marked, infoFile());
		assertTrue(alarms().isEmpty());
		assertTrue(notifications().isEmpty());
	}

	@Test
	public void stopRequestSkipsOnePass() throws Exception {
		byte[] due = entry(1, -3600);
		writeInfo(due);
		// The stop request makes the next pass skip its work; the check after the pass shows that
		// the flag is cleared.
		TMGC_AlarmService.setStopAlarm(true);

		runService();

		assertArrayEquals(due, infoFile());
		assertTrue(alarms().isEmpty());
		assertFalse(TMGC_AlarmService.stopAlarmRequested);
	}

	@Test
	public void alarmBroadcastStartsAlarmService() {
		// Calls onReceive directly with the application as context, as a delivered alarm broadcast
		// would.
		new mvAlarmReceiver().onReceive(app, new Intent(app, mvAlarmReceiver.class));

		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(TMGC_AlarmService.class.getName(), started.getComponent().getClassName());
	}

	/** An info entry: id, year - 2000, month, day, hour, minute, second, seconds from now. */
	private static byte[] entry(int id, int seconds) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.SECOND, seconds);
		// The year is stored minus 2000 in one byte and the month as 1 to 12, because Calendar
		// months start at 0. For example, March 2024 gives 24 and 3.
		return new byte[] { (byte)id, (byte)(c.get(Calendar.YEAR) - 2000), (byte)(c.get(Calendar.MONTH) + 1),
				(byte)c.get(Calendar.DAY_OF_MONTH), (byte)c.get(Calendar.HOUR_OF_DAY),
				(byte)c.get(Calendar.MINUTE), (byte)c.get(Calendar.SECOND) };
	}

	private static long timeOf(byte[] e) {
		Calendar c = Calendar.getInstance();
		// clear() zeroes the milliseconds, so the time matches an entry that holds whole seconds
		// only.
		c.clear();
		// e[2] - 1 undoes the month shift that entry applied.
		c.set(e[1] + 2000, e[2] - 1, e[3], e[4], e[5], e[6]);
		return c.getTimeInMillis();
	}

	private void writeInfo(byte[]... entries) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (byte[] e : entries) {
			// Entries are joined back to back with no header or count.
			out.write(e);
		}
		assertTrue(SystemUtil.writeFile(app, AlarmScheduler.infoFileName, out.toByteArray()));
	}

	private byte[] infoFile() {
		// Size 0 reads the whole file; the tests expect null once the file is gone.
		return SystemUtil.readFile(app, AlarmScheduler.infoFileName, 0);
	}

	/** Creates the service and waits, a few seconds at most, for its thread to stop it. */
	private void runService() throws InterruptedException {
		TMGC_AlarmService service = Robolectric.buildService(TMGC_AlarmService.class).create().get();
		// Polls up to 100 times at 50 ms, about 5 s, because the service stops itself from its own
		// thread.
		for (int i = 0; i < 100 && !shadowOf(service).isStoppedBySelf(); i++) {
			Thread.sleep(50);
		}
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	private List<ScheduledAlarm> alarms() {
		return shadowOf((AlarmManager)app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
	}

	private ScheduledAlarm onlyAlarm() {
		List<ScheduledAlarm> all = alarms();
		// Fails unless exactly one alarm is scheduled.
		assertEquals(1, all.size());
		return all.get(0);
	}

	private void assertAlarmAt(byte[] e) {
		ScheduledAlarm alarm = onlyAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		// The trigger must equal the entry's time to the millisecond.
		assertEquals(timeOf(e), alarm.getTriggerAtMs());
		assertEquals(mvAlarmReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}

	private List<Notification> notifications() {
		return shadowOf((NotificationManager)app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	/** Exactly one notification, carrying the three texts in whichever fields. */
	private void assertNotified() {
		List<Notification> all = notifications();
		assertEquals(1, all.size());
		Notification n = all.get(0);
		// String.valueOf turns an absent field into "null", so a missing text fails containsAll
		// instead of throwing.
		List<String> texts = Arrays.asList(String.valueOf(n.tickerText),
				String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)),
				String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
		// The list is used as the failure message, so a failure shows what the three fields
		// actually held.
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList(app.getString(R.string.app_name),
				app.getString(R.string.notification_desc), app.getString(R.string.notification_ticker))));
	}
}
