// Stand-in for Kotlin's kotlin.jvm.internal.DefaultConstructorMarker under the name collection.util.f_2
// (only ever passed as null).
package collection.util;

public final class f_2 {
    private f_2() {
    }
}
