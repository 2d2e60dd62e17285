/*
 * Keeps the current RemoteConfig in memory, mirrored through JsonFileStore to a file named
 * RemoteConfig in the app's external files directory. schedule sets both copies, then enqueues one
 * RemoteConfigWorker run under the unique name "remote_config". load serves the memory copy first,
 * then the remembered file, then the file at the resolved path. cancel stops the work, clears the
 * memory copy and deletes the file. getCurrent never reads the file and returns a default
 * RemoteConfig when nothing is cached.
 */
package au.com.melmeren.point.net.engine

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import au.com.melmeren.model.RemoteConfig
import au.com.melmeren.point.ConstraintsProvider
import au.com.melmeren.point.background.RemoteConfigWorker
import java.io.File
import java.util.concurrent.TimeUnit

internal object RemoteConfigManager {

    private var cachedConfig: RemoteConfig? = null

    private var cachedFile: File? = null

    @JvmStatic
    fun schedule(remoteConfig: RemoteConfig, context: Context) {
        // The config is cached before saveToFile, which writes cachedConfig rather than the
        // argument.
        cachedConfig = remoteConfig
        saveToFile(context)
        // The work waits remoteConfigUpdateInterval seconds and needs the network constraints;
        // failed runs retry with exponential backoff starting at one minute. For example, an
        // interval of 3600 delays the first run by an hour.
        val request = OneTimeWorkRequest.Builder(RemoteConfigWorker::class.java)
                .setConstraints(ConstraintsProvider.getNetworkConstraints())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
                .setInitialDelay(remoteConfig.remoteConfigUpdateInterval.toLong(),
                        TimeUnit.SECONDS).build()
        // REPLACE drops any still-queued run, so only the latest schedule call's request stays
        // pending.
        WorkManager.getInstance(context).enqueueUniqueWork("remote_config",
                ExistingWorkPolicy.REPLACE, request)
    }

    private fun resolveConfigFile(context: Context): File {
        val dir = File(context.getExternalFilesDir(null).toString() + "/")
        return File(dir, "RemoteConfig")
    }

    @JvmStatic
    fun load(context: Context): RemoteConfig? {
        cachedConfig?.let { return cachedConfig }

        // cachedFile is set only by saveToFile or an earlier load, so this branch avoids resolving
        // the path again.
        if (cachedFile != null && cachedFile?.exists() ?: false) {
            cachedConfig = JsonFileStore.readJson(cachedFile!!, RemoteConfig::class.java)
            return cachedConfig
        }

        val configFile = resolveConfigFile(context)
        if (!configFile.exists()) {
            return null
        }

        cachedFile = configFile
        cachedConfig = JsonFileStore.readJson(cachedFile!!, RemoteConfig::class.java)
        return cachedConfig
    }

    private fun saveToFile(context: Context) {
        cachedFile = resolveConfigFile(context).apply {
            JsonFileStore.writeJson(cachedConfig, RemoteConfig::class.java, this)
        }

    }

    @JvmStatic
    fun cancel(context: Context) {
        WorkManager.getInstance(context).cancelUniqueWork("remote_config")
        cachedConfig = null
        cachedFile?.let {
            cachedFile?.delete()
        } ?: run {
            val configFile = resolveConfigFile(context)
            if (configFile.exists()) {
                configFile.delete()
            }
        }
    }

    @JvmStatic
    fun getCurrent(): RemoteConfig = cachedConfig ?: RemoteConfig()
}
