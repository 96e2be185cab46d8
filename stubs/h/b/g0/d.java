// Stand-in for RxJava 2's io.reactivex.subjects.Subject under its shrunk name h.b.g0.d; it is also the
// shrunk ObservableSource (h.b.n) and Observer (h.b.p).
package h.b.g0;

import io.reactivex.subjects.Subject;

public abstract class d<T> extends Subject<T> implements h.b.n<T>, h.b.p<T> {
}
