// Stand-in for Kotlin's kotlin.jvm.internal.Reflection under its shrunk name j.j.b.k_2;
// a(Class) is getOrCreateKotlinClass, given the shrunk KDeclarationContainer type j.m.d.
package j.j.b;

import java.util.Collection;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;

public final class k_2 {
    private k_2() {
    }

    public static j.m.d a(Class<?> jClass) {
        return new j.m.d() {
            @Override
            public Collection<KCallable<?>> getMembers() {
                return Reflection.getOrCreateKotlinClass(jClass).getMembers();
            }
        };
    }
}
