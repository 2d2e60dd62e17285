package au.com.melmeren.point.net.engine

import android.app.Notification
import android.content.Context
import au.com.melmeren.point.BDTempoError
import au.com.melmeren.point.model.TriggerEvent

/**
 * Part of the Tempo API, it servers as an entry point for starting a Tempo for which
 * a [Notification] is required.
 *
 */

class TempoService private constructor(builder: TempoService.TempoBuilder) {

    /**
     * A builder class responsible for creating a [TempoService].
     *
     */
      class TempoBuilder() {

        /**
         * All builder fields stay null until set; start() reports missing required values to the
         * listener instead of throwing.
         */
        private var destinationId: String? = null
        private var notification: Notification? = null
        private var notificationId: Int? = null

        /**
         * Required to start Tempo.
         *
         * @param destinationId A unique ID for the destination
         */
        fun destinationId(destinationId: String) = apply {
            this.destinationId = destinationId
        }

        /**
         * Notification that will be visible to the user while Tempo is running
         *
         * @param notification A properly built and styled notification
         */
        fun notification(notification: Notification) = apply {
            this.notification = notification
        }

        /**
         * A unique notification ID attached to the notification of Tempo service,
         * the default value it will take is 10001 if none was provided
         *
         * @param id A unique notification ID
         */
        fun notificationId(id: Int) = apply {
            this.notificationId = id
        }

        /**
         * Fire up the Tempo Service after ensuring all required parameters like
         * [Notification] and [destinationId] are provided
         *
         * @param tempoStatusListener Listener to get notified of the result,
         * or when an error is encountered during the start phase
         */
        fun start(context: Context, tempoStatusListener: TempoServiceStatusListener ) {
            // A new TempoService snapshots the builder's current values, so later builder changes
            // do not affect this start.
            TempoService(this).start(context,tempoStatusListener)
        }

        fun getNotification() = notification

        fun getNotificationId() = notificationId

        fun getDestinationId() = destinationId
    }


    private val foregroundNotification = builder.getNotification()

    private val notificationId = builder.getNotificationId()

    private val destinationId = builder.getDestinationId()

    companion object {

        /**
         * @return A [TempoService.TempoBuilder] that can later be started via [TempoBuilder.start]
         */
        @JvmStatic
        fun builder() = TempoBuilder()

        /**
         * Requests Tempo to stop.
         *
         * @return A [BDError] describing the result, or null when the stop was started.
         *
         */
        @JvmStatic
        fun stop(context: Context): BDError? {
            // Stopping is attributed to the app, as opposed to other stop reasons.
            val serviceManagerWorker = GeoTriggerController.getInstance(context)
            return serviceManagerWorker.stopTempoTracking(TriggerEvent.TempoStopEvent.StopReason.STOPPED_BY_APP)
        }

        /** Returns true of false on the basis of if Tempo Tracking service is
         * running or not.
         */
        @JvmStatic
        fun isRunning(context: Context): Boolean {
            val serviceManagerWorker = GeoTriggerController.getInstance(context)
            return serviceManagerWorker.isTempoRunning()
        }

        /**
         * Notification and Foreground-service id
         */
        @JvmStatic
        fun foregroundNotificationId(context: Context): Int {
            // The returned ID comes from GeoTriggerController, so it reflects what was passed at
            // start, or the 10001 default.
            val serviceManagerWorker = GeoTriggerController.getInstance(context)
            return serviceManagerWorker.getTempoNotificationId()
        }
    }

    /** Starts Tempo if a foreground notification and a destination ID were provided;
     * otherwise the error is reported to the listener.
     */

    private fun start(context: Context, tempoStatusListener: TempoServiceStatusListener) {
        
        // Notification is checked before destinationId, so when both are missing only the
        // notification error is reported.
        if (foregroundNotification == null)
        {
            tempoStatusListener.onTempoResult(BDTempoError("Foreground Notification is required to start Tempo"))
            return
        }

        if (destinationId == null) {
            tempoStatusListener.onTempoResult(BDTempoError("DestinationId is required to start Tempo"))
            return
        }

        val serviceManagerWorker = GeoTriggerController.getInstance(context)

        // When no notification ID was set, 10001 is used.
        serviceManagerWorker.startTempoService(
            destinationId,
            notificationId ?: 10001,
            foregroundNotification,
            tempoStatusListener
        )
    }

}
