// Stand-in for Instacapture's capture subscriber (the observer its capture(...) subscribes to the
// screenshot): hands the screenshot, or the error, to the listener.
package com.tarek360.instacapture;

import android.graphics.Bitmap;

import com.tarek360.instacapture.listener.SimpleScreenCapturingListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CaptureObserver implements Observer<Bitmap> {
    private final SimpleScreenCapturingListener listener;

    public CaptureObserver(SimpleScreenCapturingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Bitmap bitmap) {
        listener.onCaptureComplete(bitmap);
    }

    @Override
    public void onError(Throwable e) {
        listener.onCaptureFailed(e);
    }

    @Override
    public void onComplete() {
    }
}
