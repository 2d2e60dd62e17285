/*
 * Installs a default uncaught-exception handler that reports crashes whose stack traces mention
 * SDK classes. Each such crash is logged, passed to SessionLogger, and queued as a WorkManager
 * request for DataLogWorker under network constraints, carrying the trace and the stored point
 * URL. The handler passed to install is then called for every crash, whether or not it was
 * reported.
 */
package au.com.melmeren.point.net.engine

import android.content.Context
import android.util.Log
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import au.com.melmeren.point.ConstraintsProvider
import java.io.PrintWriter
import java.io.StringWriter

object CrashReporter {
    fun install(context: Context, handler: Thread.UncaughtExceptionHandler?) {
        // Replaces the process default; to keep the app's own handler running, pass it in as
        // handler.
        Thread.setDefaultUncaughtExceptionHandler { t, e -> handleUncaught(context, handler, t, e) }
    }

    private fun stackTraceToString(t: Throwable): String {
        val sw = StringWriter()
        t.printStackTrace(PrintWriter(sw))
        return sw.toString()
    }

    private fun handleUncaught(context: Context,
                               handler: Thread.UncaughtExceptionHandler?,
                               t: Thread,
                               e: Throwable) {
        if (e is OutOfMemoryError) {
            // Don't pass OutOfMemoryError to DataLog.
        } else if (isSdkRelated(e)) {
            reportCrash(context, e)
        }
        handler?.uncaughtException(t, e)
    }


    /**
     * Errors thrown while reporting are caught and logged, so this never throws. With a null
     * context only the log line is written; with no stored point URL nothing is queued.
     */
    fun reportCrash(context: Context?, exception: Throwable) {
        try {
            val stacktrace = stackTraceToString(exception)

            Log.e("au.com.melmeren", stacktrace)
            if (context == null) {
                return
            }

            SessionLogger.log(stacktrace, context, true, true)

            val endpoint = BluedotPrefs.getInstance(context).getPointUrl() ?: return
            val logTask = Data.Builder()
                    .put("stacktrace", stacktrace)
                    .put("endpoint", endpoint)
                    .build()
            val work = OneTimeWorkRequest.Builder(DataLogWorker::class.java)
                    .setConstraints(ConstraintsProvider.getNetworkConstraints())
                    .setInputData(logTask)
                    .build()
            WorkManager.getInstance(context).enqueue(work)
        } catch (e: Throwable) {
            Log.e("au.com.melmeren", e.message ?: "Unknown error")
        }
    }

    /**
     * A crash counts as SDK-related if any frame in it or in any cause names an au.com.melmeren
     * class.
     */
    private fun isSdkRelated(e: Throwable): Boolean {
        // Causes are checked before the frames, so app code that wraps an exception thrown in an
        // SDK class still counts.
        if (e.cause != null && isSdkRelated(e.cause!!)) {
            return true
        }
        for (sf in e.stackTrace) {
            if (sf.className.contains("au.com.melmeren")) {
                return true
            }
        }
        return false
    }
}
