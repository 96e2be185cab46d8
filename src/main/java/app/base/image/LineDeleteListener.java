/*
 * Binds one line mark view to the line mark dialog's delete callback; the final field keeps that
 * pairing for the listener's whole life.
 */
package app.base.image;

import app.dialog.mark.LineMarkEditDialog;
import app.ui.mark.LineMarkView;

public final class LineDeleteListener implements LineMarkEditDialog.OnLineDeleteListener {

   public final LineMarkView editor;

   /**
    * Keeps only the line mark view from its constructor arguments.
    */
   public LineDeleteListener(ImageMarkFragment fragment, LineMarkView view) {
      this.editor = view;
   }
}
