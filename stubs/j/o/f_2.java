// Stand-in for Kotlin's kotlin.text.StringsKt under its shrunk name j.o.f_2
package j.o;

import java.util.List;

public final class f_2 {
    /** split$default(text, delimiters, ignoreCase, limit, mask): the mask only marks defaulted arguments. */
    public static List a(String text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return kotlin.text.StringsKt.split(text, delimiters, ignoreCase, limit);
    }
}
