// Stand-in for ObjectBox's SubscriptionBuilder: sets the scheduler and
// the observer of a query subscription
package io.objectbox.reactive;

import io.objectbox.Box;

import java.util.function.Supplier;

/**
 * Only the scheduler can be set; the library's onlyChanges, single, weak, transform and onError
 * options are absent.
 */
public class SubscriptionBuilder<T> {
    private final Box<?> box;
    private final DataSubscriptionList subscriptions;
    private final Supplier<T> data;
    private Scheduler scheduler;

    public SubscriptionBuilder(Box<?> box, DataSubscriptionList subscriptions, Supplier<T> data) {
        this.box = box;
        this.subscriptions = subscriptions;
        this.data = data;
    }

    public SubscriptionBuilder<T> on(Scheduler scheduler) {
        this.scheduler = scheduler;
        return this;
    }

    public DataSubscription observer(DataObserver<T> observer) {
        DataSubscription subscription = new DataSubscription(box, data, observer, scheduler);
        subscriptions.add(subscription);
        box.subscribe(subscription);
        return subscription;
    }
}
