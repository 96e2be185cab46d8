// Stand-in for ObjectBox's DataSubscription: one observer of a query, given the query's current data
// when it subscribes and again after each change of the Box, on its scheduler, until canceled
package io.objectbox.reactive;

import io.objectbox.Box;

import java.util.function.Supplier;

public class DataSubscription {
    private final Box<?> box;
    private final Supplier<?> data;
    private final DataObserver<Object> observer;
    private final Scheduler scheduler;
    private volatile boolean canceled;

    @SuppressWarnings("unchecked")
    DataSubscription(Box<?> box, Supplier<?> data, DataObserver<?> observer, Scheduler scheduler) {
        this.box = box;
        this.data = data;
        this.observer = (DataObserver<Object>) observer;
        this.scheduler = scheduler;
    }

    public void publish() {
        if (canceled) {
            return;
        }
        Object value = data.get();
        // Without a scheduler, the observer runs on the publishing thread; ObjectBox instead
        // delivers on its own background threads.
        if (scheduler == null) {
            deliver(value);
        } else {
            scheduler.run(() -> deliver(value));
        }
    }

    private void deliver(Object value) {
        if (!canceled) {
            observer.onData(value);
        }
    }

    public void cancel() {
        canceled = true;
        box.unsubscribe(this);
    }
}
