/*
 * Picks a storage root: the external storage directory when its state is MEDIA_MOUNTED, and
 * otherwise the app's internal files directory for the given context, both as absolute paths.
 */
package com.jalvatia.StarJoy;

import android.content.Context;
import android.os.Environment;

public class Tools {
	public static boolean isSdCardAvailable() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}
	
	public static String fileRoot(Context context) {
		return context.getFilesDir().getAbsolutePath();
	}
	
	public static String sdCardPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}
	
	public static String getRootPath(Context context) {
		return isSdCardAvailable() ? sdCardPath() : fileRoot(context);
	}
}
