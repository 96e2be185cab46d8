// Stand-in for Kotlin's kotlin.io.FilesKt under its shrunk name j.i.d; a(..) is copyTo$default, whose
// mask bit 4 leaves the buffer size at its default.
package j.i;

import java.io.File;
import kotlin.io.FilesKt;

public final class d {
    private d() {
    }

    /** copyTo$default(source, target, overwrite, bufferSize, mask) */
    public static File a(File source, File target, boolean overwrite, int bufferSize, int mask) {
        return FilesKt.copyTo(source, target, overwrite, (mask & 4) != 0 ? 8 * 1024 : bufferSize);
    }
}
