/*
 * Shows a splash screen for one second, then opens MainActivity with a fade and finishes; the
 * static splashShown flag makes later launches in the same process go straight to MainActivity.
 * The delay is posted in onStart and removed in onStop, so leaving the screen cancels it and
 * returning restarts the full second.
 */
package com.bralatro.pf5.main;

import android.os.Bundle;
import android.os.Handler;

import app.base.BaseActivity;

import com.bralatro.HMAI.R;

/**
 * 启动页
 */
public final class SplashActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideSystemUi();
        if (splashShown) {
            finish();
            MainActivity.launcher.start(this);
            return;
        }
        handler = new Handler();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The handler is null on the skip path, so no delay is scheduled there.
        if (handler != null) {
            handler.postDelayed(launchRunnable, 1000L);
        }
    }

    public static boolean splashShown;
    public Handler handler;
    public final Runnable launchRunnable = new Runnable() {
        @Override
        public final void run() {
            if (!SplashActivity.this.isFinishing()) {
                MainActivity.launcher.start(SplashActivity.this);
                SplashActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                splashShown = true;
            }
        }
    };

    @Override
    public void onStop() {
        if (handler != null) {
            handler.removeCallbacks(launchRunnable);
        }
        super.onStop();
    }
}
