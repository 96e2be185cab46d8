// Stand-in for Instacapture's subscriber under its shrunk name c.i.a.a: hands the screenshot, or the
// error, to the listener.
package c.i.a;

import android.graphics.Bitmap;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class a implements Observer<Bitmap> {
    private final c.i.a.c.b listener;

    public a(c.i.a.c.b listener) {
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Bitmap bitmap) {
        listener.a(bitmap);
    }

    @Override
    public void onError(Throwable e) {
        listener.a(e);
    }

    @Override
    public void onComplete() {
    }
}
