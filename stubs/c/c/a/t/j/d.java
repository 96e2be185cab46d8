// Stand-in for Glide's DrawableImageViewTarget under its shrunk name c.c.a.t.j.d.
package c.c.a.t.j;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class d {
    public final ImageView view;

    public d(ImageView view) {
        this.view = view;
    }

    /** setResource */
    public void b(Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
