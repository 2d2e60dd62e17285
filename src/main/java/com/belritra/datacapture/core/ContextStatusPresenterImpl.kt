/*
 * Passes context status and warning changes straight to the attached view. With no view set, both
 * updates are dropped rather than queued, so a view attached later sees only changes made after it
 * was attached.
 */
package com.belritra.datacapture.core

import com.belritra.datacapture.core.common.ContextStatus
import com.belritra.datacapture.core.internal.sdk.common.NativeError
import com.belritra.datacapture.core.internal.sdk.ui.ContextStatusPresenter
import com.belritra.datacapture.core.internal.sdk.ui.ContextStatusView

internal class ContextStatusPresenterImpl : ContextStatusPresenter {

    override var view: ContextStatusView? = null

    override fun onStatusChanged(status: ContextStatus) {
        view?.displayContextStatus(status)
    }

    override fun onWarningsChanged(warnings: ArrayList<NativeError>) {
        view?.displayWarnings(warnings)
    }
}
