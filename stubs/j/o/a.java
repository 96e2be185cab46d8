// Stand-in for Kotlin's kotlin.text.Charsets under its shrunk name j.o.a; field a is UTF_8.
package j.o;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class a {
    public static final Charset a = Charsets.UTF_8;

    private a() {
    }
}
