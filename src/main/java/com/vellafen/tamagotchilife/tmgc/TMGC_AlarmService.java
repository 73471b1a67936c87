/*
 * An Android service that, each time it is created, runs one alarm pass on a new background
 * thread. It shares static flags with AlarmRunnable: stopAlarmRequested, set through setStopAlarm,
 * makes the next pass skip processing, and alarmProcessing marks a pass as in progress. onBind
 * returns null, so the service cannot be bound.
 */
package com.vellafen.tamagotchilife.tmgc;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.vellafen.tamagotchilife.Logger;

public class TMGC_AlarmService extends Service {

    public static final String TAG = "TMGC_AlarmService";
    public static boolean stopAlarmRequested = false;
    public static boolean alarmProcessing = false;
    public static Context runningService = null;

    public static void setStopAlarm(boolean isStop)
    {
       if(isStop)
		{
			Logger.d("SampleGameActivity", "SetStopAlarmRequest true");
		}
		else
		{
			Logger.d("SampleGameActivity", "SetStopAlarmRequest false");
		}
		TMGC_AlarmService.stopAlarmRequested = isStop;
    }
    
    // Service に対してバインディングをアタッチする場合に呼び出される
	@Override
	public IBinder onBind(Intent i)
	{
		return null;
	}

	@Override public void onCreate() {
		runningService = this;
		
		//当該スレッドの処理が完了するのを待たずにワンショット処理のスレッドを生成する
		Thread thread = new Thread(new AlarmRunnable(this));

		//スレッドの実行
        thread.start();
        
        // runningService is cleared as soon as the thread starts, so it is non-null only while
        // onCreate runs.
        runningService = null;
	}

}
