// Stand-in for RxRelay's com.jakewharton.rxrelay2.BehaviorRelay under its shrunk name c.f.b.b; the real
// class is final: this wraps one (`new b()` = BehaviorRelay.create()).
package c.f.b;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.Relay;
import io.reactivex.Observer;

public final class b<T> extends Relay<T> {
    private final BehaviorRelay<T> relay = BehaviorRelay.create();

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        relay.subscribe(observer);
    }

    @Override
    public void accept(T value) {
        relay.accept(value);
    }

    @Override
    public boolean hasObservers() {
        return relay.hasObservers();
    }

    public T getValue() {
        return relay.getValue();
    }
}
