// Stand-in for ObjectBox's io.objectbox.reactive.Scheduler: where a subscription delivers its data
package io.objectbox.reactive;

public interface Scheduler {
    void run(Runnable runnable);
}
