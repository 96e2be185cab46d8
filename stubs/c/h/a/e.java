// Stand-in for StfalconImageViewer under its shrunk name c.h.a.e: the viewer of a list of images.
package c.h.a;

import android.content.Context;

public class e<T> {
    public final Context a;
    public final c.h.a.i.b.a<T> b;
    public final c.h.a.i.c.a<T> c;

    public e(Context context, c.h.a.i.b.a<T> builderData) {
        a = context;
        b = builderData;
        c = new c.h.a.i.c.a<>(context, builderData);
    }
}
