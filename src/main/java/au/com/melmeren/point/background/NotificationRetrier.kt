/*
 * Contract for scheduling a notification retry, implemented with WorkManager by
 * NotificationRetryScheduler.
 */
package au.com.melmeren.point.background

interface NotificationRetrier {

    fun schedule()

}
