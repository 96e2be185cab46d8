// Stand-in for ObjectBox's io.objectbox.reactive.DataObserver
package io.objectbox.reactive;

public interface DataObserver<T> {
    void onData(T data);
}
