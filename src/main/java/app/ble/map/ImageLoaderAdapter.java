package app.ble.map;

import android.widget.ImageView;

import com.stfalcon.imageviewer.loader.ImageLoader;
import kotlin.jvm.functions.Function2;

/**
 * Forwards loadImage(imageView, image) to the two-argument function and discards its result.
 */
public final class ImageLoaderAdapter implements ImageLoader {
    public final Function2 function;

    public ImageLoaderAdapter(Function2 function) {
        this.function = function;
    }

    public final void loadImage(ImageView imageView, Object image) {
        function.invoke(imageView, image);
    }
}
