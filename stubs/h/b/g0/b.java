// Stand-in for RxJava 2's io.reactivex.subjects.PublishSubject under its shrunk name h.b.g0.b
// (`new b()` = PublishSubject.create(); the real class is final: this wraps one).
package h.b.g0;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

public final class b<T> extends d<T> {
    private final PublishSubject<T> subject = PublishSubject.create();

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }

    @Override public void onSubscribe(Disposable d) { subject.onSubscribe(d); }
    @Override public void onNext(T t) { subject.onNext(t); }
    @Override public void onError(Throwable e) { subject.onError(e); }
    @Override public void onComplete() { subject.onComplete(); }
    @Override public boolean hasObservers() { return subject.hasObservers(); }
    @Override public boolean hasThrowable() { return subject.hasThrowable(); }
    @Override public boolean hasComplete() { return subject.hasComplete(); }
    @Override public Throwable getThrowable() { return subject.getThrowable(); }
}
