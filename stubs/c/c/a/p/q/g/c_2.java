// Stand-in for Glide's GifDrawable under its shrunk name c.c.a.p.q.g.c_2: BitmapFactory gives only the
// first frame, which this drawable shows.
package c.c.a.p.q.g;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class c_2 extends BitmapDrawable {
    public c_2(Resources resources, Bitmap firstFrame) {
        super(resources, firstFrame);
    }
}
