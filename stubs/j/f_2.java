// Stand-in for Kotlin's kotlin.Unit under its shrunk name j.f_2 (the real class is final): the single
// value a, which the code returns from functions typed j.f_2.
package j;

public final class f_2 {
    public static final f_2 a = new f_2();

    private f_2() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
