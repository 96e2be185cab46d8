/*
 * Runnable that toggles the marking fragment between its edit and non-edit layouts. It hides the
 * colour bar, shifts the bottom bar horizontally, turns the arrow and may show or hide the drag
 * layout, then inverts isEditable. Every decision reads isEditable as it stands before the toggle.
 * expand chooses between an animated and an instant move, and all views come from the fragment's
 * findCachedView.
 */
package app.base.image;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.base.ViewIds;

import com.bralatro.pf5.camera.view.MarkViewDragLayout;

import kotlin.jvm.internal.Intrinsics;

public final class DragLayoutRunnable implements Runnable {
   public final ImageMarkFragment activity;
   public final boolean expand;

   public DragLayoutRunnable(ImageMarkFragment fragment, boolean expand) {
      this.activity = fragment;
      this.expand = expand;
   }

   // Slides the bottom bar in or out, then flips the edit state.
   @Override
   public final void run() {
      LinearLayout colorBar = (LinearLayout) this.activity.findCachedView(ViewIds.colorBar);
      Intrinsics.checkNotNullExpressionValue(colorBar, "colorBar");
      colorBar.setVisibility(View.GONE);

      float offset;
      // In edit state the bar shifts by its width minus the switch button's width; for example, a
      // 600 px bar with a 120 px button moves 480 px.
      if (this.activity.isEditable) {
         LinearLayout bottomBar = (LinearLayout) this.activity.findCachedView(ViewIds.bottomBar);
         Intrinsics.checkNotNullExpressionValue(bottomBar, "bottomBar");
         int barWidth = bottomBar.getWidth();
         LinearLayout switchBtn = (LinearLayout) this.activity.findCachedView(ViewIds.switchBtn);
         Intrinsics.checkNotNullExpressionValue(switchBtn, "switchBtn");
         offset = (float)(barWidth - switchBtn.getWidth());
         ImageView imageView = (ImageView) this.activity.findCachedView(ViewIds.arrowIv);
         Intrinsics.checkNotNullExpressionValue(imageView, "arrowIv");
         imageView.setRotation(180.0F);
      } else {
         // Outside edit state the bar goes back to zero translation.
         offset = 0.0F;
         ImageView imageView = (ImageView) this.activity.findCachedView(ViewIds.arrowIv);
         Intrinsics.checkNotNullExpressionValue(imageView, "arrowIv");
         imageView.setRotation(0.0F);
      }

      // With expand set, the bar animates from its current translation to the offset; otherwise it
      // jumps there at once.
      if (this.expand) {
         LinearLayout animatedBar = (LinearLayout) this.activity.findCachedView(ViewIds.bottomBar);
         float[] values = new float[2];
         LinearLayout bottomBar = (LinearLayout) this.activity.findCachedView(ViewIds.bottomBar);
         Intrinsics.checkNotNullExpressionValue(bottomBar, "bottomBar");
         values[0] = bottomBar.getTranslationX();
         values[1] = offset;
         ObjectAnimator.ofFloat(animatedBar, "translationX", values).start();
      } else {
         LinearLayout bottomBar = (LinearLayout) this.activity.findCachedView(ViewIds.bottomBar);
         Intrinsics.checkNotNullExpressionValue(bottomBar, "bottomBar");
         bottomBar.setTranslationX(offset);
      }

      if (this.activity.isEditable) {
         // The drag layout changes only when hideDragLayout is set: it is hidden on leaving edit
         // state and shown on entering it.
         if (this.activity.hideDragLayout) {
            MarkViewDragLayout markViewDragLayout = (MarkViewDragLayout) this.activity.findCachedView(ViewIds.dragLayout);
            Intrinsics.checkNotNullExpressionValue(markViewDragLayout, "dragLayout");
            markViewDragLayout.setVisibility(View.GONE);
         }
      } else if (this.activity.hideDragLayout) {
         MarkViewDragLayout markViewDragLayout = (MarkViewDragLayout)this.activity.findCachedView(ViewIds.dragLayout);
         Intrinsics.checkNotNullExpressionValue(markViewDragLayout, "dragLayout");
         markViewDragLayout.setVisibility(View.VISIBLE);
      }

        ImageMarkFragment fragment = this.activity;
        // XOR with true flips the flag last, so each check above sees the state as it was before
        // this run.
        fragment.isEditable = fragment.isEditable ^ true;
   }
}
