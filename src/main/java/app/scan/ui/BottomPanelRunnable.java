/*
 * Each run starts a fresh ObjectAnimator on the bottomPanel view and reads its start position at
 * run time, so posting it again mid-animation begins from wherever the panel currently sits.
 */
package app.scan.ui;

import android.animation.ObjectAnimator;
import android.widget.LinearLayout;

import app.base.ViewIds;

import com.bralatro.pf5.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 以动画把底部面板移到展开位置，或向下移出底栏的高度
 */
public final class BottomPanelRunnable implements Runnable {

    public final MainActivity activity;
    public final boolean expanded;

    public BottomPanelRunnable(MainActivity activity, boolean expanded) {
        this.activity = activity;
        this.expanded = expanded;
    }

    @Override
    public final void run() {
        float targetY = 0.0f;
        if (expanded == false) {
            LinearLayout  bottomBar = (LinearLayout) activity.findCachedViewById(ViewIds.bottomBar);
            Intrinsics.checkExpressionValueIsNotNull(bottomBar, "bottomBar");
            // The height is in pixels and reads 0 before the bar has been laid out, in which case
            // the panel animates to 0 as well; a 144-pixel bar gives a target of 144.
            targetY = bottomBar.getHeight();
        }
        LinearLayout  animatedPanel = (LinearLayout) activity.findCachedViewById(ViewIds.bottomPanel);
        LinearLayout  bottomPanel = (LinearLayout) activity.findCachedViewById(ViewIds.bottomPanel);
        Intrinsics.checkExpressionValueIsNotNull(bottomPanel, "bottomPanel");
        ObjectAnimator.ofFloat(animatedPanel, "translationY", bottomPanel.getTranslationY(), targetY).start();
    }
}
