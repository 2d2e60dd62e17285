package com.belritra.datacapture.core

/**
 * Whether an operation queue is waiting or running its operations.
 */
enum class QueueState {
    /**
     * No operation is running.
     */
    IDLE,
    EXECUTING,
}
