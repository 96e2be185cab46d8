// Stand-in for Instacapture's screenshot source (the source its capture(...) takes the screenshot
// from): draws the activity's decor view into a bitmap, on the main thread, with the ignored views
// hidden meanwhile.
package com.tarek360.instacapture.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.concurrent.CountDownLatch;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ScreenshotOnSubscribe implements ObservableOnSubscribe<Bitmap> {
    private final Activity activity;
    private final View[] ignoredViews;

    public ScreenshotOnSubscribe(Activity activity, View[] ignoredViews) {
        this.activity = activity;
        this.ignoredViews = ignoredViews;
    }

    @Override
    public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
        Bitmap[] shot = new Bitmap[1];
        RuntimeException[] failure = new RuntimeException[1];
        CountDownLatch done = new CountDownLatch(1);
        Runnable draw = () -> {
            try {
                View decor = activity.getWindow().getDecorView();
                if (decor.getWidth() <= 0 || decor.getHeight() <= 0) {
                    throw new IllegalStateException("The activity's window has no size yet");
                }
                int[] visibility = new int[ignoredViews.length];
                for (int i = 0; i < ignoredViews.length; i++) {
                    visibility[i] = ignoredViews[i].getVisibility();
                    ignoredViews[i].setVisibility(View.INVISIBLE);
                }
                shot[0] = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
                // Draws only this window's decor view; Instacapture also draws the views of the
                // activity's dialogs.
                decor.draw(new Canvas(shot[0]));
                for (int i = 0; i < ignoredViews.length; i++) {
                    ignoredViews[i].setVisibility(visibility[i]);
                }
            } catch (RuntimeException e) {
                failure[0] = e;
            } finally {
                done.countDown();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            draw.run();
        } else {
            new Handler(Looper.getMainLooper()).post(draw);
            done.await();
        }
        if (failure[0] != null) {
            emitter.onError(failure[0]);
        } else {
            emitter.onNext(shot[0]);
            emitter.onComplete();
        }
    }
}
