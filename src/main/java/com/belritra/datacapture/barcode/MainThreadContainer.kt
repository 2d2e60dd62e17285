package com.belritra.datacapture.barcode

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

/**
 * Holds the container the count controls live in and runs view work against it on the main
 * thread: at once when called there, otherwise posted in call order.
 */
internal class MainThreadContainer {
    /**
     * The handler is bound to the main looper, so work posted from other threads runs on the main
     * thread in the order it was posted.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * JvmName keeps the property's accessors from clashing with getContainer and setContainer
     * below, which would have the same JVM signatures.
     */
    @get:JvmName("containerValue")
    @set:JvmName("containerValue")
    var container: ViewGroup? = null

    fun getContainer(): ViewGroup? = container

    fun setContainer(value: ViewGroup?) {
        container = value
    }

    /**
     * Adds the view from [provider] when [existing] is null; otherwise moves [existing] from its
     * old parent into the current container.
     */
    fun invokeOnContainer(provider: () -> Any?, existing: View?) = runOnContainer { container ->
        val view = existing ?: provider() as View? ?: return@runOnContainer
        // The view is already in this container, so there is nothing to move.
        if (view.parent === container) return@runOnContainer
        (view.parent as ViewGroup?)?.removeView(view)
        // addView throws if the view still has a parent, which is why it is detached from its old
        // parent first.
        container.addView(view)
    }

    fun addOrMoveView(factory: () -> View, existing: View?) = invokeOnContainer(factory, existing)

    fun runOnContainer(action: (ViewGroup) -> Unit) =
        runOnContainerOrElse(action = action, orElse = {})

    /** Runs [orElse] instead when no container is set by the time the work runs. */
    fun runOnContainerOrElse(action: (ViewGroup) -> Unit, orElse: () -> Unit) = onMainThread {
        // The action returns Unit, never null, so orElse runs only when no container is set.
        container?.let(action) ?: orElse()
    }

    /** Builds a view with the container's context; a container must be set. */
    fun <T> createView(creator: (Context) -> T): T = creator(container!!.context)

    fun <T> withContext(block: (Context) -> T): T? = container?.context?.let(block)

    fun <T> createWithContext(block: (Context) -> T): T? = withContext(block)

    fun <T> getOrCreate(block: (Context) -> T): T? = withContext(block)

    private fun onMainThread(work: () -> Unit) {
        // On the main thread the work runs before this call returns; from any other thread it runs
        // later.
        if (Looper.myLooper() == Looper.getMainLooper()) work() else handler.post(work)
    }
}
