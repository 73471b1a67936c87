/*
 * Broadcast receiver that starts TMGC_AlarmService on each broadcast it receives. It also offers a
 * static method to release a shared wake lock.
 */
package com.vellafen.tamagotchilife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.vellafen.tamagotchilife.tmgc.TMGC_AlarmService;

public class mvAlarmReceiver extends BroadcastReceiver {

	/**
	 * The lock is static, so it is shared by every receiver instance.
	 */
	private static PowerManager.WakeLock wakeLock = null;

	/**
	 * Returns at once while the lock is null.
	 */
	public static void releaseWakeLock() {
		if (wakeLock == null)
			return;
		wakeLock.release();
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		Logger.debug("mvAlarmReceiver", "----- Start -----");
		final Intent i=new Intent(context, TMGC_AlarmService.class);
		context.startService(i);
	}

}
