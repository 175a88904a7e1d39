/*
 * Static wrapper over android.util.Log, gated by one shared flag that is on by default and toggled
 * by enable and disable. Error output and long messages are written at error level.
 */
package com.ixdelix.bleoperator.util;

import android.util.Log;

public class Logger {
	private static boolean enabled = true;

	public static void enable() {
		enabled = true;
	}
	public static void disable() {
		enabled = false;
	}
	
	public static void logDebug(String tag, String msg) {
		if(enabled) {
		}
	}
	
	public static void logError(String tag, String msg) {
		if(enabled) {
			Log.e(tag, msg);
		}
	}
	public static void logLong(String tag, String msg) {
		if(enabled) {
			if(msg.length() > 1000) {
				// For a 2500-character message, idx is 2, so it logs 0-1000, then the loop logs
				// 1000-2000, then the tail logs 2000-2500.
				int idx = msg.length() / 1000;
				Log.e(tag, msg.substring(0, 1000));
				int i;
				for(i = 1; i < idx; i++) {
					Log.e(tag, msg.substring(i*1000, (i+1)*1000));
				}
				Log.e(tag, msg.substring(idx*1000, msg.length()));
			}
			else
			{
				Log.e(tag, msg);
			}
		}
	}
	
	public static void logWarning(String tag, String msg) {
		if(enabled) {
		}
	}
}
