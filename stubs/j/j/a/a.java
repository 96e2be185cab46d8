// Stand-in for Kotlin's kotlin.jvm.functions.Function0 under its shrunk name j.j.a.a; a() is invoke().
package j.j.a;

import kotlin.jvm.functions.Function0;

public interface a<R> extends Function0<R> {
    R a();

    @Override
    default R invoke() {
        return a();
    }
}
