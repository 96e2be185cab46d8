/*
 * Text-select callback of the line-mark edit dialog that writes the chosen text onto one
 * LineMarkView.
 */
package app.base.image;

import android.content.DialogInterface;

import app.dialog.mark.LineMarkEditDialog;
import app.ui.mark.LineMarkView;

import kotlin.jvm.internal.Intrinsics;

public final class TextInputListener implements LineMarkEditDialog.OnTextSelectListener, TextSelectCallback {

   public final LineMarkView view;

   public TextInputListener(ImageMarkFragment fragment, LineMarkView view) {
      this.view = view;
   }

   public void onTextSelect(DialogInterface dialogInterface, String text) {
      if (dialogInterface == null) {
         Intrinsics.checkNotNullParameter(null, "dialog");
         throw null;
      } else if (text != null) {
         // A null dialog or null text throws, but an empty string is still set on the view.
         this.view.setText(text);
      } else {
         Intrinsics.checkNotNullParameter(null, "text");
         throw null;
      }
   }
}
