/*
 * Lets code outside a dialog reach the dialog's positive button view.
 */
package app.ui.dialog;

import android.view.View;

/** The views of a shown dialog that its watchers change. */
public interface DialogViews {
    View getPositiveButton();
}
