package app.ble.map;

import android.widget.ImageView;

/**
 * Forwards a(imageView, obj) to the two-argument function and discards its result.
 */
public final class ImageLoaderAdapter implements c.h.a.h.a {
    public final j.j.a.c_2 function;

    public ImageLoaderAdapter(j.j.a.c_2 function2) {
        function = function2;
    }

    public final void a(ImageView imageView, Object obj) {
        function.a(imageView, obj);
    }
}
