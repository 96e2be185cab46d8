// Stand-in for RxJava 2's io.reactivex.plugins.RxJavaPlugins under its shrunk name h.b.e0.a
// (a(Throwable) = onError). The code also calls Kotlin's CollectionsKt.first/last under this name,
// as a(List)/b(List).
package h.b.e0;

import io.reactivex.plugins.RxJavaPlugins;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class a {
    private a() {
    }

    /** RxJavaPlugins.onError */
    public static void a(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    /** CollectionsKt.first */
    public static <T> T a(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** CollectionsKt.last */
    public static <T> T b(List<? extends T> list) {
        return CollectionsKt.last(list);
    }
}
