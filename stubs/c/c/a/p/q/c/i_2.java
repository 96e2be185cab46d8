// Stand-in for Glide's CenterCrop under its shrunk name c.c.a.p.q.c.i_2: scales the bitmap to cover
// the target and cuts off what overflows, keeping the centre.
package c.c.a.p.q.c;

import android.graphics.Bitmap;

import c.c.a.p.m;
import c.c.a.t.a;

public class i_2 implements m<Bitmap> {
    @Override
    public Bitmap a(Bitmap src, int w, int h) {
        float s = Math.max(w / (float) src.getWidth(), h / (float) src.getHeight());
        return a.scaled(src, w, h, s, (w - src.getWidth() * s) / 2f, (h - src.getHeight() * s) / 2f);
    }
}
