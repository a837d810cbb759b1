/*
 * Static logging helper whose flags are shared by all callers. initialize stores the controller
 * and the main flag; when logging is on, it builds a log file name from the device maker, model
 * and OS release, then logs those three values and the controller's version string. logMessage and
 * logWithTimestamp each send the message to logcat and append it with a time prefix to log.txt in
 * a fixed folder on external storage. logMessage depends on the flag from initialize, while
 * logWithTimestamp and clearLogFiles depend on timestampedLogging.
 */
package app.mapping;

import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

class
DebugLog {
	private static String logFileName;
	private static boolean loggingEnabled;

	private static DeviceController device;
	private static boolean timestampedLogging;

	protected static final byte[] emptyBytes = new byte[] {};



	static {
		logFileName = "";
	}



	/**
	 * The file name is built before the flag is stored. The four startup lines go through
	 * logWithTimestamp, so they reach the file only when timestampedLogging is also true.
	 */
	protected static void initialize(boolean loggingEnabled, DeviceController device) {
		DebugLog.device = device;
		if (loggingEnabled) {
			Calendar cal = Calendar.getInstance();
			SimpleDateFormat sdf = new SimpleDateFormat("");
			String timestamp = sdf.format(cal.getTime());
			logFileName = "EncryptedLog-" + Build.MANUFACTURER + "-" + Build.MODEL + "-" + Build.VERSION.RELEASE + "-" +
				timestamp + ".txt";
		}

		DebugLog.loggingEnabled = loggingEnabled;
		if (loggingEnabled) {
			DebugLog.logWithTimestamp(Build.MANUFACTURER);
			DebugLog.logWithTimestamp(Build.MODEL);
			DebugLog.logWithTimestamp(Build.VERSION.RELEASE);
			DebugLog.logWithTimestamp(DeviceController.getVersionInfo());
		}
	}

	protected static void logWithTimestamp(String message) {
		if (timestampedLogging) {
			Log.d("testing", message);
			Calendar cal = Calendar.getInstance();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			message = "(" + sdf.format(cal.getTime()) + ") " + message + "\n";

			String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.example.reader/";
			// The folder is created if absent and the file is opened in append mode, so entries
			// accumulate across calls. Any I/O exception is swallowed, so logging never throws to
			// the caller.
			try {
				File dir = new File(path);
				if (!dir.isDirectory()) {
					dir.mkdirs();
				}
				FileOutputStream fos = new FileOutputStream(path + "log.txt", true);
				fos.write(message.getBytes());
				fos.flush();
				fos.close();
			} catch (Exception e) {
			}
		}
	}

	protected static void logMessage(String message) {
		if (loggingEnabled) {
			Log.d("testing", message);
			Calendar cal = Calendar.getInstance();
			SimpleDateFormat sdf = new SimpleDateFormat("");
			message = "(" + sdf.format(cal.getTime()) + ") " + message + "\n";

			String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.example.reader/";
			// Same write path as logWithTimestamp; the difference is the flag that gates it.
			try {
				File dir = new File(path);
				if (!dir.isDirectory()) {
					dir.mkdirs();
				}
				FileOutputStream fos = new FileOutputStream(path + "log.txt", true);
				fos.write(message.getBytes());
				fos.flush();
				fos.close();
			} catch (Exception e) {
			}
		}
	}

	protected static void clearLogFiles() {
		if (timestampedLogging) {
			String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.example.reader/";
			// Deletes every file in the folder, not only log.txt. If the folder is missing,
			// listFiles returns null and the resulting exception is swallowed.
			try {
				File dir = new File(path);
				for (File file : dir.listFiles()) {
					file.delete();
				}
			} catch (Exception e) {
			}
		}
	}
}
