/*
 * A callback with one method, which gets both the open dialog and the tapped label string.
 */
package app.base.image;

import android.content.DialogInterface;

/**
 * Receives the preset label tapped in the line mark dialog.
 */
public interface TextSelectCallback {
    void onTextSelect(DialogInterface dialog, String text);
}
