// Stand-in for Glide's RequestManager under its second shrunk name app.glide2.l; it is c.c.a.l.
package app.glide2;

import android.content.Context;

public class l extends c.c.a.l {
    public l(c.c.a.c_2 glide, c.c.a.q.h_2 lifecycle, c.c.a.q.m treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
