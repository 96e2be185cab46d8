// Stand-in for RxJava 2's io.reactivex.ObservableSource under its shrunk name h.b.n.
package h.b;

import io.reactivex.ObservableSource;

public interface n<T> extends ObservableSource<T> {
}
