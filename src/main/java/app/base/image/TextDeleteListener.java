/*
 * Binds one text mark view to the mark edit dialog's delete callback; the final field means one
 * listener per view, never reassigned.
 */
package app.base.image;

import app.dialog.mark.MarkEditDialog;
import app.ui.mark.TextMarkView;

public final class TextDeleteListener implements MarkEditDialog.OnDeleteListener {
   public final TextMarkView editor;

   /**
    * Keeps only the text mark view from its constructor arguments.
    */
   public TextDeleteListener(ImageMarkFragment fragment, TextMarkView view, int textColor, int textSize) {
      this.editor = view;
   }
}
