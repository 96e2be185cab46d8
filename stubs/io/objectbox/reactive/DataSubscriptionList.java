// Stand-in for ObjectBox's DataSubscriptionList: collects subscriptions so they can be canceled at once
package io.objectbox.reactive;

import java.util.ArrayList;
import java.util.List;

public class DataSubscriptionList {
    private final List<DataSubscription> subscriptions = new ArrayList<>();

    public synchronized void add(DataSubscription subscription) {
        subscriptions.add(subscription);
    }

    public synchronized void cancel() {
        for (DataSubscription subscription : subscriptions) {
            subscription.cancel();
        }
        subscriptions.clear();
    }
}
