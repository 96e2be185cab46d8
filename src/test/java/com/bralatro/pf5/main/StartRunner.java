/*
 * Launches the app the way the home launcher would, then walks through each screen it opens in
 * turn. It prints the chain of screens, the screen it stops on and the state of the main icons
 * found there. Each screen is built from the intent the previous one sent and given a second of
 * main-looper time for delayed starts. The loop ends when a screen starts nothing.
 */
package com.bralatro.pf5.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bralatro.HMAI.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README "Start"): Robolectric creates the manifest's Application and runs its
 * onCreate, then this starts the manifest's launcher activity as Android would and follows the
 * screens it opens, printing the screen reached and the main screen's icons.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRunner {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        StringBuilder path = new StringBuilder();
        Activity screen = null;
        while (intent != null) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, intent).setup().get();
            // Names are joined with " -> " and the first has no leading arrow, so two screens
            // print as "A -> B".
            path.append(path.length() == 0 ? "" : " -> ").append(type.getSimpleName());
            // A screen that waits longer than one second before starting the next is treated as
            // the final one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            intent = shadowOf(screen).getNextStartedActivity();
        }
        System.out.println("Screens: " + path);
        System.out.println("Screen reached: " + screen.getClass().getName());
        int[] ids = {R.id.bluetoothIv, R.id.cameraIv, R.id.gpsIv, R.id.settingIv};
        for (int id : ids) {
            View icon = screen.findViewById(id);
            // The last screen may lack some of these views, so only those present are printed,
            // each under its resource entry name.
            if (icon != null) {
                System.out.println("  " + screen.getResources().getResourceEntryName(id) + ": "
                        + (icon.isEnabled() ? "enabled" : "disabled") + ", alpha " + icon.getAlpha()
                        + (icon.isSelected() ? ", selected" : ""));
            }
        }
    }
}
