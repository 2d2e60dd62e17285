package com.belritra.datacapture.core;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Callbacks run when a listener is added to or removed from the list.
 */
public interface ListenerNotifier {

    boolean notifyAdded(ListenerHolder.Listener listener, CopyOnWriteArrayList list);

    boolean notifyRemoved(ListenerHolder.Listener listener, CopyOnWriteArrayList list);
}
