// Stand-in for StfalconImageViewer: the viewer of a list of images.
package com.stfalcon.imageviewer;

import android.content.Context;

import com.stfalcon.imageviewer.viewer.builder.BuilderData;
import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog;

/**
 * The library's Builder and its show and dismiss methods are absent; constructing this only
 * creates the dialog.
 */
public class StfalconImageViewer<T> {
    public final Context context;
    public final BuilderData<T> builderData;
    public final ImageViewerDialog<T> dialog;

    public StfalconImageViewer(Context context, BuilderData<T> builderData) {
        this.context = context;
        this.builderData = builderData;
        dialog = new ImageViewerDialog<>(context, builderData);
    }
}
