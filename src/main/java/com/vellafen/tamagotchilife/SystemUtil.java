/*
 * Static helpers around the Android system: alarms that broadcast to a receiver class, a
 * status-bar notification that opens an activity, and file reads, writes and deletes in the app's
 * private storage. Every alarm method builds its PendingIntent through createPendingIntent, so a
 * given receiver class always maps to an equal intent. That is what lets stopAlarm cancel an alarm
 * set earlier by scheduleAlarm or startAlarm, and what lets a new alarm replace the previous one.
 * The file helpers catch errors raised inside their try blocks and report them through false, null
 * or a log line.
 */
package com.vellafen.tamagotchilife;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Calendar;

public class SystemUtil {

	public static void stopAlarm(Context context, Class<?> receiver){
		Logger.d("SampleGameActivity", "OnStopAlarm()");
		
		AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = createPendingIntent(context, receiver);

        // This matches the alarm set for the same receiver because the PendingIntent is equal; if
        // no such alarm is set, nothing happens.
        alarmManager.cancel(pendingIntent);
        
        // 通知を消す
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		// cancelAll clears every notification this app has posted, not only the one from
		// showNotification.
		notificationManager.cancelAll();
	}
	
	// Intent にアラームとしてBroadcastする処理を登録
	public static void scheduleAlarm(Context context, Class<?> receiver, int dismillis){
		
		// get a Calendar object with current time
		AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		// The trigger time is dismillis after now, so 60000 adds one minute to the current
		// wall-clock time.
		cal.add(Calendar.MILLISECOND, dismillis);

		// RTC_WAKEUP wakes the device at that wall-clock time, and any earlier alarm for the same
		// receiver is replaced because its PendingIntent is equal.
		alarmManager.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), createPendingIntent(context, receiver));
	}
	
	public static void startAlarm(Context context, Class<?> receiver, int year, int month, int date, int hostOfDay, int minute, int second, int mSecond)
	{
		Logger.d("mvUtil", "StartAlarm");
		AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		Calendar cal = Calendar.getInstance();
		// clear() empties every field first, so nothing from the current moment leaks into the
		// result.
		cal.clear();
		// month comes in 1-based while Calendar's is 0-based, so month 3 becomes index 2 (March).
		// hostOfDay is a 24-hour value, and the default lenient Calendar rolls out-of-range values
		// over, so minute 75 becomes 15 past the next hour.
		cal.set(year, month-1, date, hostOfDay, minute, second);
		cal.set(Calendar.MILLISECOND, mSecond);
		alarmManager.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), createPendingIntent(context, receiver));
	}
	

	public static void showNotification(Context context, Class<?> receiver, String tickerText, String title, String text, long when){
		
		NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

		long _when;
		if(when < 0) {
			// 負の値が "now" を意味する
			_when = System.currentTimeMillis();
		}
		else {
			_when = when;
		}
		
		Intent notifyIntent = new Intent(context, receiver);
		// SINGLE_TOP reuses the activity if it is already on top instead of stacking a new copy;
		// receiver must be an Activity here, since getActivity starts it.
		notifyIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		// FLAG_CANCEL_CURRENT drops any earlier pending intent with the same request code and
		// intent before this one is made.
		PendingIntent pendingIntent = PendingIntent.getActivity(
				context,
				0,
				notifyIntent,
				PendingIntent.FLAG_CANCEL_CURRENT);

		// Auto-cancel removes the notification when it is tapped; the vibrate pattern waits 0 ms,
		// buzzes 300, pauses 500, then buzzes 300 again.
		Notification note = new Notification.Builder(context)
				.setSmallIcon(R.drawable.icon)
				.setTicker(tickerText)
				.setWhen(_when)
				.setContentTitle(title)
				.setContentText(text)
				.setContentIntent(pendingIntent)
				.setAutoCancel(true)
				.setVibrate(new long[] {
					0, 300,
					500, 300
				})
				.build();

		// 既存の通知を潰す
		notificationManager.cancelAll();

		// Because the id is fixed, a later notify with the same id replaces this notification, and
		// cancelAll has already cleared any others.
		notificationManager.notify(R.string.app_name, note);
	}
	

	// 引数のファイルの中身をfilenameに指定した名前で、保存
	public static boolean writeFile(Context context, String filename, byte[] data)
	{
		// Stays false when context is null or when any step throws, including a write of a null
		// data array.
		boolean result = false;
		if(context != null) {
			FileOutputStream fileOutputStream = null;
			try{
				// MODE_PRIVATE replaces an existing file's contents rather than appending to them.
				fileOutputStream = context.openFileOutput(filename, Context.MODE_PRIVATE);
				fileOutputStream.write(data);
				fileOutputStream.close();
				result = true;
			}
			catch(Exception e) {
				Logger.e("mvUtil", "WriteFile: " + e.toString());
				try {
					if(fileOutputStream != null) fileOutputStream.close();
				} catch(Exception ee) {
				}
			}
		}

		return result;
	}

	public static byte[] readFile(Context context, String filename, int size)
	{
		// Returns null when context is null, the file is missing, or reading fails.
		byte[] readData = null;

		if(context != null) {
			// ファイルが存在しなかった場合は、Activity側に nullを返す
			if(context.getFileStreamPath(filename).exists()) {
				FileInputStream is = null;
				try {
					is = context.openFileInput(filename);
					// On a file stream, available() gives the bytes remaining, which here is the
					// file length; it is used when size is 0 or negative, so size 0 on a 120-byte
					// file reads 120 bytes.
					int allSize = is.available();
					if(size <= 0){
						size = allSize;
					}
					// With a positive size the array has exactly that length, and if the size
					// exceeds the file, the tail of the array stays zero.
					readData = new byte[size];
					is.read(readData);
					is.close();
				}
				catch(Exception e) {
					Logger.e("mvUtil", "ReadFile: " + e.toString());
					readData = null;
					try {
						if(is != null) is.close();
					} catch(Exception ee) {
					}
				}
			}
		}

		return readData;
	}

    public static void deleteFile(Context context, String filename)
    {
		if(context != null) {
			try{
				// A missing file is not treated as an error, because the boolean result is
				// ignored.
				context.deleteFile(filename);
			}
			catch(Exception e) {
				Logger.e("mvUtil", "DeleteFile: " + e.toString());
			}
		}

	}
	private static PendingIntent createPendingIntent(Context context, Class<?> receiver)
	{
		Intent intent = new Intent(context, receiver);

		// Request code 0 and flags 0 make every call with the same receiver yield an equal
		// PendingIntent.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

		return pendingIntent;
	}
}
