/*
 * Consumes a file of pending alarm messages when an alarm fires. It shows one notification for the
 * messages whose time has passed, drops those messages from the file and arms an alarm for the
 * next one. The file holds back-to-back 7-byte records of type, year after 2000, month, day, hour,
 * minute and second, and may be ended by a -1 mark. ClearAlarmMes_TMCG discards all pending
 * messages by deleting the file.
 */
package com.vellafen.tamagotchilife.tmgc;

import android.content.Context;

import com.vellafen.tamagotchilife.R;
import com.vellafen.tamagotchilife.mvLogUtil;
import com.vellafen.tamagotchilife.mvUtil;

import java.util.Calendar;

public class TMGC_Util
{
    public static final String TMCG_infoFileName = "TMCG_infoFile";

	public static final int TMCG_infoId_MesType = 0;
	public static final int TMCG_infoId_Year    = 1;
	public static final int TMCG_infoId_Month   = 2;
	public static final int TMCG_infoId_Date    = 3;
	public static final int TMCG_infoId_Hour    = 4;
	public static final int TMCG_infoId_Minute  = 5;
	public static final int TMCG_infoId_Secound = 6;

	public static final int TMCG_infoOneDataSize = 7;

	/**
	 * A first byte of -1 ends the list, so a real record cannot start with -1.
	 */
	public static final byte TMCG_infoId_MesEndMark = (byte)-1;

	public static void ProcAlarmMes_TMCG(Context context_app
							,Context context_alarm
							,Class<?> attachActivityClass_alarm
							,Context nextActivityContext_notify
							,Class<?> nextActivityClass_notify)
	{
		String TMCG_info_titleBarText  = context_app.getString(R.string.GochCall_TitleBarText);
		String TMCG_info_contentTitle  = context_app.getString(R.string.GochCall_ContentTitle);
		String TMCG_info_contentText   = context_app.getString(R.string.GochCall_ContentText);

		mvLogUtil.d("ProcAlarmMes_TMCG" , "----- Start -----");

		// Fields are signed bytes, so a year byte of 0 to 127 gives 2000 to 2127.
		byte[] infoData = mvUtil.ReadFile(context_app, TMCG_infoFileName, 0);

		if(infoData == null){ mvLogUtil.d("ProcAlarmMes_TMCG" , "----- infoData == null -----"); return; }
		if(infoData.length <= 0) { mvLogUtil.d("ProcAlarmMes_TMCG" , "----- infoData.length <= 0 -----"); return; }
		if(infoData[0] == TMCG_infoId_MesEndMark) { mvLogUtil.d("ProcAlarmMes_TMCG" , "----- infoData == TMCG_infoId_MesEndMark -----"); return; }

		byte[] target_infoOneData = new byte[TMCG_infoOneDataSize];
		byte[] infoOneData = new byte[TMCG_infoOneDataSize];
		byte[] first_infoOneData = new byte[TMCG_infoOneDataSize]; 
		first_infoOneData[0] = TMCG_infoId_MesEndMark;

		int dataindex = 0;
		boolean nextDataExist = false;
		int dataBuffindex;
		boolean drawMes = false;
	
		// The scan stops at a truncated tail, at the end mark, or at the first record still in the
		// future; every earlier record counts as due, and dataindex ends as the number of records
		// consumed. Example: with 21 bytes holding A and B in the past and C in the future, A and
		// B are due, C sets nextDataExist, and dataindex ends at 2.
		while(true)
		{
			dataBuffindex = dataindex * TMCG_infoOneDataSize;

			if((dataBuffindex + TMCG_infoOneDataSize) > infoData.length){ break;}
			if(infoData[dataBuffindex + 0] == TMCG_infoId_MesEndMark){ break;}

			for(int i = 0; i < TMCG_infoOneDataSize; i++){ infoOneData[i] = infoData[dataBuffindex + i]; }

			if(first_infoOneData[0] == TMCG_infoId_MesEndMark)
			{
				for(int i = 0; i < TMCG_infoOneDataSize; i++){ first_infoOneData[i] = infoOneData[i]; }							
			}

	        Calendar calendar_alarm = Calendar.getInstance();
	        Calendar calendar_now = Calendar.getInstance();

			// clear removes the current time so that unset fields stay zero; Calendar months are
			// zero-based, hence the minus one.
			calendar_alarm.clear();
			calendar_alarm.set(infoOneData[TMCG_infoId_Year] + 2000
							,infoOneData[TMCG_infoId_Month] -1
							,infoOneData[TMCG_infoId_Date]
							,infoOneData[TMCG_infoId_Hour]
							,infoOneData[TMCG_infoId_Minute]
							,infoOneData[TMCG_infoId_Secound]);

			calendar_now.setTimeInMillis(System.currentTimeMillis());

			if(calendar_now.getTimeInMillis() < calendar_alarm.getTimeInMillis())
			{
				nextDataExist = true;
				break;
			}

			// Only the last due record is kept, and one notification stands for all of them.
			for(int i = 0; i < TMCG_infoOneDataSize; i++){ target_infoOneData[i] = infoOneData[i]; }
			drawMes = true;

			dataindex++;
		}

		// Nothing was due, so the file is left unchanged and the alarm is re-armed from the record
		// where the scan stopped; if the file is shorter than one record, those bytes are still
		// zero.
		if(drawMes == false)
		{
			int year = 2000;
			year += infoOneData[TMCG_infoId_Year];

			mvUtil.StartAlarm(context_alarm, attachActivityClass_alarm
							,year
							,infoOneData[TMCG_infoId_Month]
							,infoOneData[TMCG_infoId_Date]
							,infoOneData[TMCG_infoId_Hour]
							,infoOneData[TMCG_infoId_Minute]
							,infoOneData[TMCG_infoId_Secound]
							,0);
	
			mvLogUtil.d("TMGC_Util", "no_mes dataindex = " + dataindex);

			return;
		}

		if(target_infoOneData[0] != TMCG_infoId_MesEndMark)
		{
			mvUtil.NotificationProc(nextActivityContext_notify , nextActivityClass_notify
									, TMCG_info_titleBarText
									, TMCG_info_contentTitle
									, TMCG_info_contentText
									, -1L);
		}

		// Keeps the bytes from the first unconsumed record onward: in the example, 14 bytes are
		// skipped and C's 7 bytes are written back. A trailing end mark is kept as well, and in
		// that case nextDataExist stays false.
		dataBuffindex = dataindex * TMCG_infoOneDataSize;
		int newDataSize = infoData.length - dataBuffindex;

		if(newDataSize > 0)
		{
			byte[] new_infoData = new byte[newDataSize];

			for(int i = 0; i < newDataSize; i++) { new_infoData[i] = infoData[dataBuffindex + i];}
			mvUtil.WriteFile(context_app, TMCG_infoFileName, new_infoData);
		}
		else
		{
			// Nothing remains, so the file is deleted and no further alarm is set.
			mvUtil.DeleteFile(context_app, TMCG_infoFileName);
			nextDataExist = false;
		}

		// infoOneData still holds the future record that stopped the scan, so the alarm fires at
		// that record's time.
		if(nextDataExist)
		{
			int year = 2000;
			year += infoOneData[TMCG_infoId_Year];

			mvUtil.StartAlarm(context_alarm, attachActivityClass_alarm
						,year
						,infoOneData[TMCG_infoId_Month]
						,infoOneData[TMCG_infoId_Date]
						,infoOneData[TMCG_infoId_Hour]
						,infoOneData[TMCG_infoId_Minute]
						,infoOneData[TMCG_infoId_Secound],0);
	
			mvLogUtil.d("TMGC_Util", "mes dataindex = " + dataindex);
		}
	}

	public static void ClearAlarmMes_TMCG(Context context_alarm)
	{
		mvUtil.DeleteFile(context_alarm, TMCG_infoFileName);
	}

}
