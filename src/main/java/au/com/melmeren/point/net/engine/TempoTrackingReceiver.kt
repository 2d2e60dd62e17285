package au.com.melmeren.point.net.engine

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * A [BroadcastReceiver] that dispatches [tempoStoppedWithError] when a Tempo
 * broadcast carrying an error is received.
 *
 */
abstract class TempoTrackingReceiver : BroadcastReceiver() {

    companion object {
        /**
         * The receiver must be registered for this action to get Tempo errors.
         */
        const val ACTION_TEMPO = "io.bluedot.point.TEMPO"
        const val EXTRA_TEMPO_ERROR = "tempoError"
    }

    /**
     * A callback for when the tracking stops with an error.
     */
    abstract fun tempoStoppedWithError(error: BDError, context: Context)

    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action are ignored.
        if (intent.action != ACTION_TEMPO) {
            return
        }

        val tempoError = intent.getParcelableExtra<BDError>(EXTRA_TEMPO_ERROR)

        // A Tempo broadcast without a BDError extra triggers no callback.
        if(tempoError != null)
        {
            tempoStoppedWithError(tempoError, context)
        }
    }




}
