// Stand-in for Instacapture's SimpleScreenCapturingListener.
package com.tarek360.instacapture.listener;

import android.graphics.Bitmap;

/**
 * The library's onCaptureStarted callback is absent.
 */
public abstract class SimpleScreenCapturingListener {
    public void onCaptureComplete(Bitmap bitmap) {
    }

    public void onCaptureFailed(Throwable e) {
    }
}
