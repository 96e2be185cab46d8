/*
 * Runnable that moves the activity's bottom bar along X and turns the arrow icon to match, using
 * the activity's isActive flag to choose the target. When the flag is set, the bar shifts right by
 * its own width minus the switch button's width and the arrow turns 180 degrees. When the flag is
 * clear, the bar returns to zero and the arrow resets. The flag is inverted at the end, so each
 * run undoes the previous one.
 */
package app.ble.map;

import android.animation.ObjectAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.base.ViewIds;
import com.bralatro.pf5.map.MapActivity;

// Toggles the bottom bar between shown and slid aside (only the switch button left visible), optionally animated.
public final class BottomBarSlideTask implements Runnable {

    @Override
    public final void run() {
        float translationX;
        if (activity.isActive) {
            final LinearLayout bottomBar = (LinearLayout) activity.findViewCached(ViewIds.bottomBar);
            // Example: a 1000 px bar with a 120 px switch button shifts by 880 px, which leaves
            // the 120 px button on screen.
            translationX = bottomBar.getWidth();
            final LinearLayout switchBtn = (LinearLayout) activity.findViewCached(ViewIds.switchBtn);
            translationX -= switchBtn.getWidth();
            final ImageView imageView = (ImageView) activity.findViewCached(ViewIds.arrowIv);
            imageView.setRotation(180.0f);
        } else {
            translationX = 0.0f;
            final ImageView imageView = (ImageView) activity.findViewCached(ViewIds.arrowIv);
            imageView.setRotation(0.0f);
        }
        if (animated) {
            final LinearLayout animatedBar = (LinearLayout) activity.findViewCached(ViewIds.bottomBar);
            final LinearLayout bottomBar = (LinearLayout) activity.findViewCached(ViewIds.bottomBar);
            // The animation starts from the bar's current translation, not from a fixed point, so
            // it begins wherever the bar sits now.
            ObjectAnimator.ofFloat(animatedBar, "translationX", new float[]{bottomBar.getTranslationX(), translationX}).start();
        } else {
            final LinearLayout bottomBar = (LinearLayout) activity.findViewCached(ViewIds.bottomBar);
            bottomBar.setTranslationX(translationX);
        }
        // The flag is flipped only after the move, so the next run reads the opposite state at the
        // top.
        activity.isActive = !activity.isActive;
    }

    public BottomBarSlideTask(final MapActivity activity, final boolean animated) {
        this.activity = activity;
        this.animated = animated;
    }

    public final MapActivity activity;
    public final boolean animated;
}
