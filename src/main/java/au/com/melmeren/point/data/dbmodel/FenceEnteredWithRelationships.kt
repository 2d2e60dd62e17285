/*
 * Joins a stored fence-entered row with its location rows and its app-state row, and rebuilds the
 * in-memory fence-entered trigger event from them.
 */
package au.com.melmeren.point.data.dbmodel

import au.com.melmeren.point.model.TriggerEvent

internal data class FenceEnteredWithRelationships(
    val fenceEnteredEntity: FenceEnteredEntity,
    val locations: List<LocationDetailsEntity>,
    val appStateEntity: AppStateEntity
) {
    /**
     * The event's location list keeps the same order as the locations list, with each row
     * converted one by one.
     */
    fun toFenceEnteredEvent(): TriggerEvent.FenceEnteredEvent {
        return TriggerEvent.FenceEnteredEvent(
            fenceEnteredEntity.fenceId,
            fenceEnteredEntity.fenceName,
            locations.map { it.toRealLocationDetails() },
            appStateEntity.toAppState(),
            fenceEnteredEntity.eventTime,
            fenceEnteredEntity.localEventTime
        )
    }
}
