// Stand-in for ObjectBox's AndroidScheduler: delivers subscription data on Android's main thread
package io.objectbox.android;

import android.os.Handler;
import android.os.Looper;

import io.objectbox.reactive.Scheduler;

public class AndroidScheduler extends Handler implements Scheduler {
    private static AndroidScheduler mainThread;

    public AndroidScheduler(Looper looper) {
        super(looper);
    }

    public static synchronized AndroidScheduler mainThread() {
        if (mainThread == null) {
            mainThread = new AndroidScheduler(Looper.getMainLooper());
        }
        return mainThread;
    }

    @Override
    public void run(Runnable runnable) {
        post(runnable);
    }
}
