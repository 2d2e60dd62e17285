/*
 * Stores one trigger-event notification as a Room row holding its scalar fields, which can be
 * built straight from a TriggerEventNotification. Zone, app, device and event details are kept
 * elsewhere and joined back through rowId.
 */
package au.com.melmeren.point.data.dbmodel

import androidx.room.Entity
import androidx.room.PrimaryKey
import au.com.melmeren.point.model.NotificationType
import au.com.melmeren.point.model.TriggerEventNotification
import org.threeten.bp.Instant
import java.util.UUID

@Entity
internal data class NotificationEventEntity(
        val triggerChainId: UUID,
        val notificationType: NotificationType,
        val installRef: UUID,
        val projectId: UUID,
        val retryCount: Int,
        val submissionTime: Instant
) {
    /**
     * Starts at 0 so that Room, with autoGenerate, assigns a new key on insert. Child rows refer
     * to this value through their correspondingNotificationId column.
     */
    @PrimaryKey(autoGenerate = true)
    var rowId: Long = 0

    /**
     * Copies every scalar field from the model. rowId stays 0, so each insert of a converted
     * notification creates a new row.
     */
    constructor(notificationEvent: TriggerEventNotification)
            : this (
            notificationEvent.triggerChainId,
            notificationEvent.notificationType,
            notificationEvent.installRef,
            notificationEvent.projectId,
            notificationEvent.retryCount,
            notificationEvent.submissionTime
    )
}
