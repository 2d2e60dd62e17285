package au.com.melmeren.point.data.dbmodel

/**
 * A lifecycle event row joined with the app state that shares its trigger id.
 */
internal data class LifecycleEvent(
    val lifecycleEventEntity: LifecycleEventEntity,
    val appStateEntity: AppStateEntity
)
