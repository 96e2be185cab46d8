// Stand-in for RxAndroidBle's ClientOperationQueue: runs operations one at a time, in the order they are
// subscribed; the next starts when the one before ends or is disposed.
package com.ble.client.internal.queue;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.CompletableSubject;

public class ClientQueue {
    private Completable last = Completable.complete();

    public <T> Observable<T> queue(Observable<T> operation) {
        return Observable.defer(() -> {
            CompletableSubject done = CompletableSubject.create();
            Completable before;
            synchronized (this) {
                before = last;
                last = done;
            }
            return before.andThen(operation).doFinally(done::onComplete);
        });
    }
}
