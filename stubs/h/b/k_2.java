// Stand-in for RxJava 2's io.reactivex.Observable under its shrunk name h.b.k_2: an Observable over a
// real source, each shrunk member a call of the real operator, so chains keep the shrunk type.
package h.b;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import java.util.concurrent.TimeUnit;

public class k_2<T> extends Observable<T> {
    private final ObservableSource<T> source;

    protected k_2(ObservableSource<T> source) {
        this.source = source;
    }

    /** Gives a real Observable (or any source) the shrunk type. */
    @SuppressWarnings("unchecked")
    public static <T> k_2<T> from(ObservableSource<? extends T> source) {
        return source instanceof k_2 ? (k_2<T>) source : new k_2<>((ObservableSource<T>) source);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    /** create */
    public static <T> k_2<T> a(ObservableOnSubscribe<T> source) {
        return from(Observable.create(source));
    }

    /** error */
    public static <T> k_2<T> b(Throwable error) {
        return from(Observable.<T>error(error));
    }

    /** timer */
    public static k_2<Long> d(long delay, TimeUnit unit, Scheduler scheduler) {
        return from(Observable.timer(delay, unit, scheduler));
    }

    /** observeOn */
    public final k_2<T> a(Scheduler scheduler) {
        return from(observeOn(scheduler));
    }

    /** doOnSubscribe; the consumer gets the subscription as a {@link h.b.y.c_2} */
    public final k_2<T> b(Consumer<? super h.b.y.c_2> onSubscribe) {
        return from(doOnSubscribe(d -> onSubscribe.accept(h.b.y.c_2.from(d))));
    }

    /** doFinally */
    public final k_2<T> a(Action onFinally) {
        return from(doFinally(onFinally));
    }

    /** doOnNext */
    public final k_2<T> a(Consumer<? super T> onNext) {
        return from(doOnNext(onNext));
    }

    /** flatMap(mapper, delayErrors, maxConcurrency) */
    public final <R> k_2<R> a(Function<? super T, ? extends ObservableSource<? extends R>> mapper, boolean delayErrors, int maxConcurrency) {
        return from(flatMap(mapper, delayErrors, maxConcurrency));
    }

    /** takeUntil */
    public final <U> k_2<T> c(ObservableSource<U> other) {
        return from(takeUntil(other));
    }

    /** compose */
    public final <R> k_2<R> a(ObservableTransformer<? super T, ? extends R> composer) {
        return from(compose(composer));
    }

    /** subscribe(onNext, onError) */
    public final h.b.y.c_2 a(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return h.b.y.c_2.from(subscribe(onNext, onError));
    }

    /** subscribe(onNext) */
    public final h.b.y.c_2 c(Consumer<? super T> onNext) {
        return h.b.y.c_2.from(subscribe(onNext));
    }

    /** subscribe(observer) */
    public final void a(Observer<? super T> observer) {
        subscribe(observer);
    }

    /** doOnComplete */
    public final k_2<T> b(Action onComplete) {
        return from(doOnComplete(onComplete));
    }
}
