// Stand-in for StfalconImageViewer's BuilderData under its shrunk name c.h.a.i.b.a: what the viewer shows.
package c.h.a.i.b;

import android.widget.ImageView;

import java.util.List;

public class a<T> {
    public final List<T> images;
    public final c.h.a.h.a<T> imageLoader;
    /** startPosition */
    public int b;
    /** imageChangeListener */
    public c.h.a.g.b c;
    /** onDismissListener */
    public c.h.a.g.a d;
    /** shouldStatusBarHide */
    public boolean h = true;
    /** transitionView */
    public ImageView k;

    public a(List<T> images, c.h.a.h.a<T> imageLoader) {
        this.images = images;
        this.imageLoader = imageLoader;
    }

    /** getImages */
    public List<T> a() {
        return images;
    }
}
