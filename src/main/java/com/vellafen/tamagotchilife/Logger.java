/*
 * Wraps android.util.Log so that each call logs only when DEBUG is true and otherwise returns 0
 * without writing anything; the long-named methods forward to their one-letter forms.
 */
package com.vellafen.tamagotchilife;

import android.util.Log;

public class Logger {
	// リリース時にはDEBUG=falseにする
	public static final boolean DEBUG = false;
	
	/**
	 * Callers still evaluate the arguments while DEBUG is false, so a String.format passed in
	 * still runs even though nothing is logged.
	 */
	public static int v(String tag, String msg) {
		return DEBUG ? Log.v(tag, msg) : 0;
	}
	
	public static int d(String tag, String msg) {
		return DEBUG ? Log.d(tag, msg) : 0;
	}
	
	public static int i(String tag, String msg) {
		return DEBUG ? Log.i(tag, msg) : 0;
	}
	
	public static int w(String tag, String msg) {
		return DEBUG ? Log.w(tag, msg) : 0;
	}
	
	public static int e(String tag, String msg) {
		return DEBUG ? Log.e(tag, msg) : 0;
	}
	
	public static int debug(String tag, String msg) {
		return d(tag, msg);
	}
	
	public static int info(String tag, String msg) {
		return i(tag, msg);
	}
	
	public static int error(String tag, String msg) {
		return e(tag, msg);
	}
}
