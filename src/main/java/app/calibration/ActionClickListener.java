/*
 * Click listener that passes a CalibrationPopup to a CalibrationHandler's onDismiss, with a true
 * or false flag fixed by mode at construction.
 */
package app.calibration;

import android.view.View;

import app.main.ble.map.CalibrationHandler;

// mode 0 reports the popup with true, mode 1 with false
public final class ActionClickListener implements View.OnClickListener {
   public final int mode;
   public final Object second;
   public final Object first;

   @Override
   public final void onClick(View it) {
      // The clicked view is ignored; mode alone picks the flag.
      int currentMode = this.mode;
      if (currentMode != 0) {
         if (currentMode != 1) {
            // Any mode other than 0 or 1 throws NullPointerException on click.
            throw null;
         } else {
            ((CalibrationHandler)(CalibrationPopup.CalibrationDismissListener)this.first).onDismiss((CalibrationPopup)this.second, false);
         }
      } else {
         ((CalibrationHandler)(CalibrationPopup.CalibrationDismissListener)this.first).onDismiss((CalibrationPopup)this.second, true);
      }
   }

   /**
    * Nothing is checked here, so a second that is not a CalibrationPopup or a first that is not a
    * CalibrationHandler fails only on click, with ClassCastException.
    */
   public ActionClickListener(int mode, Object second, Object first) {
      this.mode = mode;
      this.second = second;
      this.first = first;
   }
}
