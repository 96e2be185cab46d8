// Stand-in for Instacapture's SimpleScreenCapturingListener under its shrunk name c.i.a.c.b.
package c.i.a.c;

import android.graphics.Bitmap;

public abstract class b {
    /** onCaptureComplete */
    public void a(Bitmap bitmap) {
    }

    /** onCaptureFailed */
    public void a(Throwable e) {
    }
}
