// Stand-in for ObjectBox's SubscriptionBuilder (real and shrunk member names): sets the scheduler and
// the observer of a query subscription
package io.objectbox.reactive;

import java.util.function.Supplier;

import h.a.a;

public class SubscriptionBuilder<T> {
    private final a<?> box;
    private final DataSubscriptionList subscriptions;
    private final Supplier<T> data;
    private Scheduler scheduler;

    public SubscriptionBuilder(a<?> box, DataSubscriptionList subscriptions, Supplier<T> data) {
        this.box = box;
        this.subscriptions = subscriptions;
        this.data = data;
    }

    public SubscriptionBuilder<T> on(Scheduler scheduler) {
        this.scheduler = scheduler;
        return this;
    }

    public SubscriptionBuilder<T> a(Scheduler scheduler) {
        return on(scheduler);
    }

    public DataSubscription observer(h.a.l.a<T> observer) {
        DataSubscription subscription = new DataSubscription(box, data, observer, scheduler);
        subscriptions.add(subscription);
        box.subscribe(subscription);
        return subscription;
    }

    public DataSubscription a(h.a.l.a<T> observer) {
        return observer(observer);
    }
}
