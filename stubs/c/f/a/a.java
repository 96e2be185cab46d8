// Stand-in for ReplayingShare (com.jakewharton.rx.ReplayingShare) under its shrunk name c.f.a.a; the real
// class is final: this hands apply() on to it. The static b is instance().
package c.f.a;

import com.jakewharton.rx.ReplayingShare;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public final class a<T> implements ObservableTransformer<T, T> {
    @SuppressWarnings("rawtypes")
    public static final a b = new a<>(ReplayingShare.instance());

    private final ReplayingShare<T> share;

    private a(ReplayingShare<T> share) {
        this.share = share;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return share.apply(upstream);
    }
}
