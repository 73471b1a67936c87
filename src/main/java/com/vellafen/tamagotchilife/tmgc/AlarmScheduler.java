/*
 * Reads the alarm file and walks its 7-byte entries in order. The walk stops at the end marker, at
 * the end of the file, or at the first entry whose time is still ahead. If no entry before that
 * point was due, it only arms an alarm for the entry it stopped on. Otherwise it shows one
 * notification, however many entries were due, and rewrites the file from the stopping entry on.
 * It then arms an alarm for the entry still ahead, if there is one.
 */
package com.vellafen.tamagotchilife.tmgc;

import android.content.Context;

import com.vellafen.tamagotchilife.Logger;
import com.vellafen.tamagotchilife.R;
import com.vellafen.tamagotchilife.SystemUtil;

import java.util.Calendar;

public class AlarmScheduler {

    public static final String infoFileName = "TMCG_infoFile";    
    /**
     * Stored as (byte)0xFF, which is -1; every comparison is byte to byte, so a file byte of 0xFF
     * matches it.
     */
    public static final byte INFO_ID_MES_END = (byte)0xFF;    
    
    // INFOカラムID
    public static final int INFO_ID_0 = 0;
    public static final int INFO_ID_1 = 1;
    public static final int INFO_ID_2 = 2;
    public static final int INFO_ID_3 = 3;
    public static final int INFO_ID_4 = 4;
    public static final int INFO_ID_5 = 5;
    public static final int INFO_ID_6 = 6;
    public static final int INFO_ID_7 = 7;
    
    
    
    public static void processAlarmMessages(Context localcontext, Context serviceContext, Class serviceClass, Context activityContext, Class activityClass) {
        //通知の表示に必要なテキスト
        String title = localcontext.getString(R.string.app_name);
        String desc = localcontext.getString(R.string.notification_desc);
        String ticker = localcontext.getString(R.string.notification_ticker);
        
    	Logger.d( "ProcAlarmMes_TMCG", "----- Start -----");
    	byte[] infoData = SystemUtil.readFile( localcontext, infoFileName, 0 );
    	if(infoData == null) {
    		Logger.d("ProcAlarmMes_TMCG", "----- infoData == null -----");
    		return;
    	}
    	if(infoData.length <= 0) {
    		Logger.d("ProcAlarmMes_TMCG", "----- infoData.length <= 0 -----");
    		return;
    	}
    	// A first byte equal to the end marker means no entries, so nothing is scheduled and the
    	// file is left unchanged.
    	if(infoData[INFO_ID_0] != INFO_ID_MES_END) {
			// each alarm entry is 7 bytes: id, year-2000, month, day, hour, minute, second
			byte currentAlarm[] = new byte[7];
			byte executeAlarm[] = new byte[7];
			byte nextAlarm[] = new byte[7];
			nextAlarm[INFO_ID_0] = INFO_ID_MES_END;
			
			int maxIndex = 0;
			boolean isNext = false;
			boolean isExcute = false;
			
			// When the loop ends, maxIndex is the index of the entry that stopped the walk: the
			// first future entry, the end marker, or one past the last whole entry.
			for(maxIndex=0; ; maxIndex++) {
				if(maxIndex*7 + 7 > infoData.length) break;
				if(infoData[7*maxIndex + INFO_ID_0] == INFO_ID_MES_END) break;
				for(int i=0; i<7; i++) {
					currentAlarm[i] = infoData[7*maxIndex + i];
				}
				if(nextAlarm[INFO_ID_0] == INFO_ID_MES_END) {
					for(int i=0; i<7; i++) {
						nextAlarm[i] = currentAlarm[i];
					}
				}
				Calendar alarmTime = Calendar.getInstance();
				Calendar now = Calendar.getInstance();
				alarmTime.clear();
				// Calendar months count from zero, so a stored month of 1 becomes Calendar's first
				// month; the year byte is added to 2000.
				alarmTime.set(currentAlarm[1] + 2000, currentAlarm[2] - 1, currentAlarm[3], currentAlarm[4], currentAlarm[5], currentAlarm[6]);
				now.setTimeInMillis(System.currentTimeMillis());
				if( now.getTimeInMillis() < alarmTime.getTimeInMillis() ) {
					isNext = true;
					break;
				}
				for(int i=0; i<7; i++) {
					executeAlarm[i] = currentAlarm[i];
				}
				isExcute = true;
			}
			// No entry was due yet, so the file stays as it is and the alarm is armed for
			// currentAlarm.
			if( isExcute == false ) {
				SystemUtil.startAlarm( serviceContext, serviceClass, currentAlarm[1] + 2000, currentAlarm[2], currentAlarm[3], currentAlarm[4], currentAlarm[5], currentAlarm[6], 0);
				Logger.d("TMGC_Util", "no_mes dataindex = " + maxIndex);
				return;
			}

			if(executeAlarm[INFO_ID_0] != INFO_ID_MES_END) {
    			SystemUtil.showNotification(activityContext, activityClass, title, desc, ticker, -1L);
			}

			// Example: three 7-byte entries plus a marker byte give 22 bytes. If the first two are
			// past, maxIndex is 2, srcId is 14 and destSize is 8, keeping the third entry and the
			// marker.
			int srcId = 7*maxIndex;
			int destSize = infoData.length - srcId;
			if (destSize > 0) {
				byte[] destData = new byte[destSize];
				for (int i = 0; i < destSize; i++) {
					destData[i] = infoData[srcId + i];
				}
				SystemUtil.writeFile( localcontext, infoFileName, destData );
			} else {
				SystemUtil.deleteFile( localcontext, infoFileName );
				isNext = false;
			}
			if(isNext) {
				SystemUtil.startAlarm(serviceContext, serviceClass, currentAlarm[1] + 2000, currentAlarm[2], currentAlarm[3], currentAlarm[4], currentAlarm[5], currentAlarm[6], 0);
				Logger.d("TMGC_Util", "mes dataindex = " + maxIndex);
			}
			return;
		} else {
			Logger.d("ProcAlarmMes_TMCG", "----- infoData == TMCG_infoId_MesEndMark -----");
		}
		return;
    }

	// 警告情報ファイルの全クリア
	public static void clearInfoFile( Context localcontext )
	{
		SystemUtil.deleteFile( localcontext, infoFileName );
	}
}
