/*
 * A two-method callback, one method per photo source, each handed the dialog it came from.
 */
package app.ble;

import android.content.DialogInterface;

/** The two choices of the photo source dialog. */
public interface SelectPhotoCallback {
    void onCameraSelected(DialogInterface dialog);

    void onGallerySelected(DialogInterface dialog);
}
