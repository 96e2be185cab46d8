/*
 * Dialog key listener that turns a back-key release into the owning BaseActivity's onBackPressed.
 */
package app.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {

   public final BaseActivity activity;

   public DialogKeyListener(BaseActivity activity) {
      this.activity = activity;
   }

   // Forwards a single back-key release to the activity.
   @Override
   public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      if (keyCode == KeyEvent.KEYCODE_BACK) {
         Intrinsics.checkNotNullExpressionValue(event, "event");
         // Only the first, non-repeated ACTION_UP is consumed. The key-down and all other keys
         // return false and get the dialog's default handling.
         if (event.getAction() == KeyEvent.ACTION_UP && event.getRepeatCount() == 0) {
            this.activity.onBackPressed();
            return true;
         }
      }
      return false;
   }
}
