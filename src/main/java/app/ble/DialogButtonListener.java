/*
 * Adapts DialogInterface.OnClickListener to DialogListener. The mode fixed at construction decides
 * whether a click calls onCancel or onConfirm on target, whichever button fired it.
 */
package app.ble;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

// mode 0 forwards to onCancel, mode 1 to onConfirm
public final class DialogButtonListener implements DialogInterface.OnClickListener {
   public final int mode;
   /**
    * Typed Object but cast to DialogListener on every click, so a wrong type only fails when a
    * button is pressed.
    */
   public final Object target;

   @Override
   public final void onClick(DialogInterface it, int which) {
      int currentMode = this.mode;
      if (currentMode != 0) {
         if (currentMode != 1) {
            // Any mode other than 0 or 1 throws NullPointerException.
            throw null;
         } else {
            // The which argument is ignored, so mode alone picks the callback. target must be a
            // DialogListener or the click throws ClassCastException.
            DialogListener listener = (DialogListener)this.target;
            Intrinsics.checkNotNullExpressionValue(it, "dialog");
            listener.onConfirm(it);
         }
      } else {
         DialogListener listener = (DialogListener)this.target;
         // Kotlin's runtime null check: it throws NullPointerException naming "dialog" if the
         // dialog argument is null, before the callback runs.
         Intrinsics.checkNotNullExpressionValue(it, "dialog");
         listener.onCancel(it);
      }
   }

   public DialogButtonListener(int mode, Object target) {
      this.mode = mode;
      this.target = target;
   }
}
