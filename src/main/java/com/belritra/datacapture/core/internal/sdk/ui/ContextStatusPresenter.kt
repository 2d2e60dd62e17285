package com.belritra.datacapture.core.internal.sdk.ui

import com.belritra.datacapture.core.common.ContextStatus
import com.belritra.datacapture.core.internal.sdk.common.NativeError

interface ContextStatusView {
    fun displayContextStatus(status: ContextStatus)

    fun displayWarnings(warnings: ArrayList<NativeError>)
}

/**
 * Gets the context's status and warnings and shows them in [view].
 */
interface ContextStatusPresenter {
    /**
     * Nullable, so implementations must cope with status or warnings arriving while no view is
     * attached.
     */
    var view: ContextStatusView?

    fun onStatusChanged(status: ContextStatus)

    fun onWarningsChanged(warnings: ArrayList<NativeError>)
}
