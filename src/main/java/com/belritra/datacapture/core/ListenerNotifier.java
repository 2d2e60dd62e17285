/*
 * Callbacks for an addition to or a removal from a CopyOnWriteArrayList, each given a QueueState
 * and returning a boolean.
 */
package com.belritra.datacapture.core;

import java.util.concurrent.CopyOnWriteArrayList;

public interface ListenerNotifier {

    boolean notifyAdded(QueueState state, CopyOnWriteArrayList list);

    boolean notifyRemoved(QueueState state, CopyOnWriteArrayList list);
}
