package au.com.melmeren.point.net.engine

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * BluedotPointSDK can make use of a [BluedotServiceReceiver] used by the service to communicate
 * errors to the application.
 */
abstract class BluedotServiceReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action is ignored, so the receiver can be registered broadly without
        // misreading unrelated broadcasts.
        if (intent.action != ACTION_BLUEDOT_SERVICE) { return }

        // Broadcasts lacking a BDError extra are dropped silently, so onBluedotServiceError always
        // receives a non-null error.
        val bdError: BDError = intent.getParcelableExtra(EXTRA_SERVICE_ERROR) ?: return

        onBluedotServiceError(bdError,context)
    }

    abstract fun onBluedotServiceError(error: BDError, context: Context)

    companion object{
        /**
         * It is used to receive the service error
         *
         * @see BDError
         */
        const val ACTION_BLUEDOT_SERVICE = "io.bluedot.point.SERVICE"

        /**
         * The extra data with action of ACTION_BLUEDOT_SERVICE.
         *
         * @see BDError
         */
        const val EXTRA_SERVICE_ERROR = "serviceError"
    }
}
