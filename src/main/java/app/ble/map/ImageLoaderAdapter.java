package app.ble.map;

import android.widget.ImageView;
import kotlin.jvm.functions.Function2;

/**
 * Forwards a(imageView, obj) to the two-argument function and discards its result.
 */
public final class ImageLoaderAdapter implements c.h.a.h.a {
    public final Function2 function;

    public ImageLoaderAdapter(Function2 function2) {
        function = function2;
    }

    public final void a(ImageView imageView, Object obj) {
        function.invoke(imageView, obj);
    }
}
