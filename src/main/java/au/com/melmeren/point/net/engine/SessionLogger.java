/*
 * Writes timestamped log lines to logcat and appends them as CSV rows to a file under the app's
 * external files folder. Logging happens only when the remote config enables it and the test
 * marker class is absent. The writer and stream are static and opened lazily on the first file
 * write, so the file name chosen then is used until closeLog resets them. clearLogs closes the
 * current file and deletes everything in the log folder.
 */
package au.com.melmeren.point.net.engine;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class SessionLogger {

	private static OutputStreamWriter logWriter;
	private static FileOutputStream logStream;
	private static File logFolder;

	private static String formatTimestamp(long timeStamp) {
        // Uses seconds precision with a numeric zone offset such as +1000.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);

		Date dte = new Date(timeStamp);
        return sdf.format(dte).toString().trim();
	}

	/**
	 * Detects tests by checking whether a test class is present on the classpath.
	 */
	public static boolean isRunningTests() {
		boolean running = false;
		try {
			Class.forName("au.com.melmeren.point.net.engine.EvaluationEngineCheckInFencesTest");
			running = true;
		} catch (ClassNotFoundException e) {
		}
		return running;
	}

	public static void log (String message, Context context, boolean debugOutput, boolean writeFile) {
        logAt(message, System.currentTimeMillis(), context, debugOutput, writeFile);
    }

	public static synchronized void logAt(String logDetail, long at, Context context, boolean logToDevice, boolean logToFile) {

		// Set once from the first non-null context; clearLogs uses it to find the files to delete.
		if (logFolder == null && context != null) logFolder = new File(context.getExternalFilesDir(null) + "/bluelogs");

		// This calls ControlEngine.getInstance, which creates the engine singleton if none exists
		// yet.
		if (ControlEngine.getInstance(context).getRemoteConfig().getApplicationLoggingEnabled() && !isRunningTests()) {

			Log.i("SessionLog", logDetail);

			if (logToFile) {

				String stamp = formatTimestamp(at);
				// Each row holds the formatted time, the raw milliseconds and the message,
				// followed by one newline.
				String row = stamp + "," + at + ",";

				if (!logDetail.endsWith("\n")) logDetail += "\n";

				row = row + logDetail;

				File folder = new File(context.getExternalFilesDir(null) + "/bluelogs");

				if (!folder.exists()) {
					folder.mkdir();
				}

				// A name is built on every call, but it is used only while no writer is open.
				String filename = buildLogFileName(context);

				try {
					if (logWriter == null) {

						File logFile = new File(folder, filename);
						if (!logFile.exists()) {
							logFile.createNewFile();
						}

						logStream = new FileOutputStream(logFile, true);
						logWriter = new OutputStreamWriter(logStream);
					}

					if (logWriter != null) {
						logWriter.append(row);
						logWriter.flush();
					}

				} catch (Exception e) {
				}
			}
		}
	}

	public static void closeLog() {
		try {
			if(logWriter != null){
				logWriter.close();
				logWriter = null;
			}

			if(logStream != null){
				logStream.close();
				logStream = null;
			}

		} catch (Exception e) {
			//Do nothing
		}
	}

	/**
	 * Closes the current log and deletes the log files.
	 */
	public static synchronized void clearLogs() {
		closeLog();
		File[] files = logFolder == null ? null : logFolder.listFiles();
		if (files != null) {
			for (File file : files) file.delete();
		}
	}

	/**
	 * The name combines a minute-level date stamp, the install reference and the device model with
	 * its spaces removed, and ends in _SDKLog.csv.
	 */
	private static String buildLogFileName (Context context) {
		DateFormat df = new SimpleDateFormat("yyyyMMdd'_'HHmm", Locale.ENGLISH);
		String modelName = Build.MODEL.replace(" ", "");
        String instanceName = ServiceManager.getInstance(context).getInstallRef();

		return df.format(new Date())+ "_" + instanceName + "_" + modelName + "_SDKLog.csv";

	}

}
