/*
 * Groups a fence-exited row with its location rows and its app-state row.
 */
package au.com.melmeren.point.data.dbmodel

internal data class FenceExitedWithRelationships(
    val fenceExitedEntity: FenceExitedEntity,
    val locations: List<LocationDetailsEntity>,
    val appStateEntity: AppStateEntity
)
