package app.base.image;

import android.content.DialogInterface;

import app.dialog.mark.LineMarkEditDialog;
import app.ui.mark.LineMarkView;

import collection.util.i_2;

public final class TextInputListener implements LineMarkEditDialog.OnTextSelectListener, TextSelectCallback {

   public final LineMarkView view;

   public TextInputListener(ImageMarkFragment imageMarkFragment, LineMarkView lineMarkView) {
      this.view = lineMarkView;
   }

   /**
    * A null dialog or text throws; the dialog is not dismissed here.
    */
   public void onTextSelect(DialogInterface dialogInterface, String str) {
      if (dialogInterface == null) {
         i_2.a("dialog");
         throw null;
      } else if (str != null) {
         this.view.setText(str);
      } else {
         i_2.a("text");
         throw null;
      }
   }
}
