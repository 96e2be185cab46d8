// Stand-in for Glide's RequestManagerRetriever under its shrunk name c.c.a.q.l: builds the request
// manager of a context through the factory of the generated app module.
package c.c.a.q;

import android.content.Context;

import c.c.a.c_2;

public class l {
    private final c_2 glide;
    private final b factory;

    public l(c_2 glide, b factory) {
        this.glide = glide;
        this.factory = factory;
    }

    /** get(Context) */
    public c.c.a.l a(Context context) {
        return factory.a(glide, null, null, context);
    }

    /** RequestManagerFactory */
    public interface b {
        c.c.a.l a(c_2 glide, h_2 lifecycle, m treeNode, Context context);
    }
}
