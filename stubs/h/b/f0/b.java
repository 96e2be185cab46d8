// Stand-in for RxJava 2's io.reactivex.schedulers.Schedulers under its shrunk name h.b.f0.b.
package h.b.f0;

import h.b.q;
import io.reactivex.schedulers.Schedulers;

public final class b {
    private b() {
    }

    /** computation */
    public static q a() {
        return q.from(Schedulers.computation());
    }

    /** io */
    public static q b() {
        return q.from(Schedulers.io());
    }
}
