package app.ble.map;

import android.widget.ImageView;

import com.stfalcon.imageviewer.loader.ImageLoader;

/**
 * Forwards loadImage(imageView, obj) to the two-argument function and discards its result.
 */
public final class ImageLoaderAdapter implements ImageLoader {
    public final j.j.a.c_2 function;

    public ImageLoaderAdapter(j.j.a.c_2 function2) {
        function = function2;
    }

    public final void loadImage(ImageView imageView, Object obj) {
        function.a(imageView, obj);
    }
}
