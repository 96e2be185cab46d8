// Stand-in for Kotlin's kotlin.jvm.functions.Function1 under its shrunk name j.j.a.b; a(p) is invoke(p).
package j.j.a;

import kotlin.jvm.functions.Function1;

public interface b<P, R> extends Function1<P, R> {
    R a(P p);

    @Override
    default R invoke(P p) {
        return a(p);
    }
}
