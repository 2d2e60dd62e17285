/*
 * Keeps torch listeners in two ways, each with its own add and remove method: added listeners,
 * returned as TorchListener objects, and registered weak listeners, exposed as WeakReference
 * wrappers.
 */
package com.belritra.datacapture.core;

import com.belritra.datacapture.core.source.TorchListener;

import java.lang.ref.WeakReference;
import java.util.Collection;

public interface TorchListenerRegistry {

    void addListener(TorchListener listener);

    Collection<TorchListener> getListeners();

    Collection<WeakReference<TorchListener>> getWeakListeners();

    void registerWeakListener(TorchListener listener);

    void removeListener(TorchListener listener);

    void unregisterWeakListener(TorchListener listener);
}
