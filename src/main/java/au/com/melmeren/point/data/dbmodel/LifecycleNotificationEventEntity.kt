/*
 * Flattens the header fields of a lifecycle notification into a row. The notification's own id
 * goes into lifecycleId, kept apart from notificationId.
 */
package au.com.melmeren.point.data.dbmodel

import au.com.melmeren.point.model.LifecycleNotification
import au.com.melmeren.point.model.NotificationType
import java.util.UUID
import org.threeten.bp.Instant

internal data class LifecycleNotificationEventEntity(
    val notificationType: NotificationType,
    val installRef: UUID,
    val projectId: UUID,
    val retryCount: Int,
    val submissionTime: Instant,
    val lifecycleId: UUID
) {
    /**
     * Sits outside the primary constructor, so equals, hashCode, copy and toString ignore it. It
     * stays 0 unless assigned after construction.
     */
    var notificationId: Long = 0

    constructor(notificationEvent: LifecycleNotification) :
            this(
                notificationEvent.notificationType,
                notificationEvent.installRef,
                notificationEvent.projectId,
                notificationEvent.retryCount,
                notificationEvent.submissionTime,
                notificationEvent.notificationId
            )
}
