// Stand-in for RxJava 2's io.reactivex.Observable under a second name the code uses, h.b.Observable;
// it is h.b.k_2 with the static just() the code calls as e(..).
package h.b;

import io.reactivex.ObservableSource;

public class Observable<T> extends k_2<T> {
    protected Observable(ObservableSource<T> source) {
        super(source);
    }

    /** just */
    public static <T> k_2<T> e(T item) {
        return from(io.reactivex.Observable.just(item));
    }
}
