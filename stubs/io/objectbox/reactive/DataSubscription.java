// Stand-in for ObjectBox's DataSubscription: one observer of a query, given the query's current data
// when it subscribes and again after each change of the Box, on its scheduler, until canceled
package io.objectbox.reactive;

import java.util.function.Supplier;

import h.a.a;

public class DataSubscription {
    private final a<?> box;
    private final Supplier<?> data;
    private final h.a.l.a<Object> observer;
    private final Scheduler scheduler;
    private volatile boolean canceled;

    @SuppressWarnings("unchecked")
    DataSubscription(a<?> box, Supplier<?> data, h.a.l.a<?> observer, Scheduler scheduler) {
        this.box = box;
        this.data = data;
        this.observer = (h.a.l.a<Object>) observer;
        this.scheduler = scheduler;
    }

    public void publish() {
        if (canceled) {
            return;
        }
        Object value = data.get();
        if (scheduler == null) {
            deliver(value);
        } else {
            scheduler.run(() -> deliver(value));
        }
    }

    private void deliver(Object value) {
        if (!canceled) {
            observer.a(value);
        }
    }

    public void cancel() {
        canceled = true;
        box.unsubscribe(this);
    }
}
