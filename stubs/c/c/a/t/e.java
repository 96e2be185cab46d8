// Stand-in for Glide's RequestListener under its shrunk name c.c.a.t.e: returning true from either
// method means the listener handled the outcome and the target is left alone.
package c.c.a.t;

import android.graphics.drawable.Drawable;

public interface e {
    /** onLoadFailed */
    boolean a(Exception e);

    /** onResourceReady */
    boolean a(Drawable resource);
}
