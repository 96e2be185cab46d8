/*
 * Confirm callback of the text-mark edit dialog. It is bound to the fragment, an optional existing
 * TextMarkView and the point (x, y) where a new mark would go.
 */
package app.base.image;

import android.content.Context;
import android.content.DialogInterface;

import app.dialog.mark.MarkEditDialog;
import app.ui.mark.TextMarkView;

import kotlin.jvm.internal.Intrinsics;

public final class TextCallback implements MarkEditDialog.OnConfirmListener {
   public final Context context;
   public final ImageMarkFragment fragment;
   public final TextMarkView view;
   public final int x;
   public final int y;

   public TextCallback(Context context, ImageMarkFragment fragment, TextMarkView view, int x, int y) {
      this.context = context;
      this.fragment = fragment;
      this.view = view;
      this.x = x;
      this.y = y;
   }

   // Updates an existing text mark, or adds a new one at (x, y).
   public void onConfirm(DialogInterface dialogInterface, String text) {
      boolean hasText = true;
      if (dialogInterface == null) {
         Intrinsics.checkNotNullParameter(null, "dialog");
         throw null;
      } else if (text != null) {
         // Only an empty string is skipped; whitespace-only text has a length above zero and is
         // still applied.
         if (text.length() <= 0) {
            hasText = false;
         }

         if (hasText) {
            TextMarkView textView = this.view;
            // A non-null view only has its text replaced, and x and y go unused. A null view makes
            // addTextMark create a mark at (x, y) using the stored context, with true as the last
            // argument.
            if (textView != null) {
               textView.setText(text);
            } else {
               ImageMarkFragment imageMarkFragment = this.fragment;
               Context context = this.context;
               Intrinsics.checkNotNullExpressionValue(context, "it");

               imageMarkFragment.addTextMark(context, text, this.x, this.y, true);
            }
         }
      } else {
         Intrinsics.checkNotNullParameter(null, "text");
         throw null;
      }
   }
}
