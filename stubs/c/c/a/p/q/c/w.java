// Stand-in for Glide's RoundedCorners under its shrunk name c.c.a.p.q.c.w: rounds the corners of the
// bitmap with the radius in pixels.
package c.c.a.p.q.c;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import c.c.a.p.m;

public class w implements m<Bitmap> {
    private final int radius;

    public w(int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap a(Bitmap src, int w, int h) {
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(0, 0, src.getWidth(), src.getHeight()), radius, radius, paint);
        return out;
    }
}
