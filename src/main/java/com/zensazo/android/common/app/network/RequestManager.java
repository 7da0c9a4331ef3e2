/*
 * Keeps the set of running cancelable requests under the instance lock. Requests are added on
 * register, dropped on unregister, and cancelled either by type or all at once. Because this is a
 * HashSet, registering the same request twice keeps one entry.
 */
package com.zensazo.android.common.app.network;

import com.zensazo.android.common.app.util.L;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class RequestManager {
    
    private Set<ICancelable> runningRequest = new HashSet<ICancelable>();
    
    public synchronized void register(ICancelable request) {
        runningRequest.add(request);
    }
    
    public synchronized void unregister(ICancelable request) {
        runningRequest.remove(request);
    }
    
    public synchronized <T extends ICancelable> List<T> cancel(Class<T> clazz) {
        List<T> cancelled = new ArrayList<T>();
        Iterator<ICancelable> iterator = runningRequest.iterator();
        while (iterator.hasNext()) {
            ICancelable next = iterator.next();
            // isAssignableFrom also matches subclasses and implementers, e.g.
            // cancel(ICancelable.class) cancels and removes every registered request.
            if (clazz.isAssignableFrom(next.getClass())) {
                next.cancel();
                // Removing through the iterator keeps the walk over the set free of
                // ConcurrentModificationException.
                iterator.remove();
                cancelled.add((T)next);
            }
        }
        return cancelled;
    }
    
    public synchronized void cancelAll() {
        L.d(this, "cancelAll");
        // If a cancel throws, the error is logged, the set is not cleared, and requests later in
        // iteration order are not cancelled.
        try {
            for (ICancelable request : runningRequest) {
                request.cancel();
            }
            runningRequest.clear();
        }
        catch (Throwable e) {
            L.e(this, e);
        }
    }
}
