// Stand-in for RxJava 2's io.reactivex.Single under its shrunk name h.b.r: a Single over a real source,
// each shrunk member a call of the real operator.
package h.b;

import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class r<T> extends Single<T> {
    private final SingleSource<T> source;

    protected r(SingleSource<T> source) {
        this.source = source;
    }

    /** Gives a real Single (or any source) the shrunk type. */
    @SuppressWarnings("unchecked")
    public static <T> r<T> from(SingleSource<? extends T> source) {
        return source instanceof r ? (r<T>) source : new r<>((SingleSource<T>) source);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }

    /** create */
    public static <T> r<T> a(SingleOnSubscribe<T> source) {
        return from(Single.create(source));
    }

    /** subscribeOn */
    public final r<T> b(Scheduler scheduler) {
        return from(subscribeOn(scheduler));
    }

    /** observeOn */
    public final r<T> a(Scheduler scheduler) {
        return from(observeOn(scheduler));
    }

    /** doFinally */
    public final r<T> a(Action onFinally) {
        return from(doFinally(onFinally));
    }

    /** doOnSubscribe; the consumer gets the subscription as a {@link h.b.y.c_2} */
    public final r<T> b(Consumer<? super h.b.y.c_2> onSubscribe) {
        return from(doOnSubscribe(d -> onSubscribe.accept(h.b.y.c_2.from(d))));
    }

    /** subscribe(onSuccess, onError) */
    public final h.b.y.c_2 a(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return h.b.y.c_2.from(subscribe(onSuccess, onError));
    }

    /** flatMapObservable */
    public final <R> k_2<R> b(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return k_2.from(flatMapObservable(mapper));
    }
}
