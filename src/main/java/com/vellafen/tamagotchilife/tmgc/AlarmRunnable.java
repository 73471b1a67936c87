/*
 * Runs one alarm pass on the worker thread that TMGC_AlarmService.onCreate starts. If no other
 * pass is marked in progress, it either consumes a pending stop request or processes the stored
 * alarm messages. Both branches release mvAlarmReceiver's wake lock. The service stops itself
 * afterwards in every case.
 */
package com.vellafen.tamagotchilife.tmgc;

import com.vellafen.tamagotchilife.SampleGameActivity;
import com.vellafen.tamagotchilife.mvAlarmReceiver;

class AlarmRunnable implements Runnable {
	final TMGC_AlarmService service;

	AlarmRunnable(TMGC_AlarmService parent) {
		service = parent;
	}
	
	@Override
	public void run() {
		if( ! TMGC_AlarmService.alarmProcessing) {
			TMGC_AlarmService.alarmProcessing = true;
			
			if(TMGC_AlarmService.stopAlarmRequested) {
				mvAlarmReceiver.releaseWakeLock();
				TMGC_AlarmService.stopAlarmRequested = false;
			} else {
			    AlarmScheduler.processAlarmMessages( service.getApplicationContext(),
			    										service.getApplicationContext(), mvAlarmReceiver.class,
			    										service.getApplicationContext(), SampleGameActivity.class);
			    mvAlarmReceiver.releaseWakeLock();
			}
			
		    TMGC_AlarmService.alarmProcessing = false;
		}
		service.stopSelf();
	 }
}
