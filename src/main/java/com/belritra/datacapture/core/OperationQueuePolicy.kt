/*
 * Decides whether a queue change is reported: an add only while the queue is IDLE and a removal
 * only while it is EXECUTING, each only if operations remain in the list.
 */
package com.belritra.datacapture.core

import java.util.concurrent.CopyOnWriteArrayList

internal class OperationQueuePolicy : ListenerNotifier {

    override fun notifyAdded(
        state: QueueState,
        operations: CopyOnWriteArrayList<*>,
    ): Boolean = when (state) {
        QueueState.IDLE -> operations.isNotEmpty()
        else -> false
    }

    override fun notifyRemoved(
        state: QueueState,
        operations: CopyOnWriteArrayList<*>,
    ): Boolean = when (state) {
        QueueState.EXECUTING -> operations.isNotEmpty()
        else -> false
    }
}
