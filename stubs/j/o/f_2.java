// Stand-in for Kotlin's kotlin.text.StringsKt under its shrunk name j.o.f_2; the trailing int of the
// $default forms is Kotlin's mask of defaulted arguments, whose defaults the code passes anyway.
package j.o;

import java.util.List;
import kotlin.text.StringsKt;

public final class f_2 {
    private f_2() {
    }

    /** isBlank */
    public static boolean b(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** contains$default(text, other, ignoreCase, mask) */
    public static boolean a(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** split$default(text, delimiters, ignoreCase, limit, mask) */
    public static List<String> a(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }
}
