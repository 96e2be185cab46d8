/*
 * Popup menu listener for the marking activity. It dismisses the popup and hands the chosen export
 * to the activity's presenter, cast to MarkExportPresenter.
 */
package app.base.image;

import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import app.base.ViewIds;
import app.ble.progress.ListPopup;

import com.bralatro.pf5.camera.ImageMarkActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MarkMenuListener implements ListPopup.OnMenuSelectListener {

   public final ImageMarkActivity activity;

   public MarkMenuListener(ImageMarkActivity activity) {
      this.activity = activity;
   }

   // Item 0 exports the whole window, any other item only the marked image.
   public void onMenuSelected(PopupWindow popupWindow, int position, String menu) {
      if (popupWindow == null) {
         Intrinsics.checkNotNullParameter(null, "popupWindow");
         throw null;
      } else if (menu != null) {
         // A null menu text throws before the popup is dismissed; with text present, the popup
         // closes before the export starts.
         popupWindow.dismiss();
         ImageMarkListener presenter = this.activity.getPresenter();

          // Both branches cast the presenter to MarkExportPresenter, so any other
          // ImageMarkListener implementation throws ClassCastException here.
          if (position == 0) {
             // exportPdf receives the decor view, the root of the whole window, while exportImage
             // receives only the marketLayout frame.
             Window window = this.activity.getWindow();
             Intrinsics.checkNotNullExpressionValue(window, "window");
             View decorView = window.getDecorView();
             Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
             ((MarkExportPresenter) presenter).exportPdf(decorView);
          } else {
             FrameLayout frameLayout = (FrameLayout) this.activity.findCachedView(ViewIds.marketLayout);
             Intrinsics.checkNotNullExpressionValue(frameLayout, "marketLayout");
            ((MarkExportPresenter)presenter).exportImage(frameLayout);
         }
      } else {
         Intrinsics.checkNotNullParameter(null, "menu");
         throw null;
      }
   }
}
