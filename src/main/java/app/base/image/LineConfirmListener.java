/*
 * Binds one line mark view to the line mark dialog's confirm callback; the view is fixed at
 * construction and can't be swapped later.
 */
package app.base.image;

import app.dialog.mark.LineMarkEditDialog;
import app.ui.mark.LineMarkView;

public final class LineConfirmListener implements LineMarkEditDialog.OnLineConfirmListener {

   public final LineMarkView textView;

   /**
    * Keeps only the line mark view from its constructor arguments.
    */
   public LineConfirmListener(ImageMarkFragment fragment, LineMarkView view) {
      this.textView = view;
   }
}
