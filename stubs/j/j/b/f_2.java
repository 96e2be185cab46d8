// Stand-in for Kotlin's kotlin.jvm.internal.DefaultConstructorMarker under its shrunk name j.j.b.f_2
// (only ever passed as null).
package j.j.b;

public final class f_2 {
    private f_2() {
    }
}
