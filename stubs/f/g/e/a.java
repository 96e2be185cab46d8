// Stand-in for AndroidX's androidx.core.content.ContextCompat under its shrunk name f.g.e.a; a(Context, int)
// is getColor.
package f.g.e;

import android.content.Context;
import androidx.core.content.ContextCompat;

public final class a {
    private a() {
    }

    /** getColor */
    public static int a(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
