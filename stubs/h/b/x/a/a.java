// Stand-in for RxAndroid's io.reactivex.android.schedulers.AndroidSchedulers under its shrunk name h.b.x.a.a.
package h.b.x.a;

import h.b.q;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a {
    private a() {
    }

    /** mainThread */
    public static q a() {
        return q.from(AndroidSchedulers.mainThread());
    }
}
