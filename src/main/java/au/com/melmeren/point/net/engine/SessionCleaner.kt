package au.com.melmeren.point.net.engine

/**
 * Tears down the per-session singletons after a reset, so that the next session builds them
 * afresh.
 */
internal class SessionCleaner {
    companion object {
        fun clear() {
            ViewStateScope.cleanupObserver()
            TriggerEngine.instance?.destroy()
            // The tracker is emptied before its instance is released.
            FenceChangeTracker.instance?.let {
                it.clear()
                it.releaseInstance()
            }
            LocationRuleEngine.instance?.release()
            SessionLogger.closeLog()
        }
    }
}
