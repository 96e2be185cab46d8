// Stand-in for Matisse's ImageEngine under its shrunk name c.k.a.j.a: how the picker loads images.
package c.k.a.j;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface a {
    /** loadThumbnail */
    void b(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /** loadGifThumbnail */
    void a(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /** loadImage */
    void b(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    /** loadGifImage */
    void a(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    /** supportAnimatedGif */
    boolean a();
}
