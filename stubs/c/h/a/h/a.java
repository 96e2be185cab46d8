// Stand-in for StfalconImageViewer's ImageLoader under its shrunk name c.h.a.h.a.
package c.h.a.h;

import android.widget.ImageView;

public interface a<T> {
    /** loadImage */
    void a(ImageView imageView, T image);
}
