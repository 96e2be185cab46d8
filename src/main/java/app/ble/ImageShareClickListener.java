/*
 * Click handler bound to one ImageItem that reports a share request for that image to the
 * ImageActionListener; the view passed to the constructor is not stored.
 */
package app.ble;

import android.view.View;

import app.ble.progress.ImageItem;

public final class ImageShareClickListener implements View.OnClickListener {
    public final ImageItem image;
    public final ImageActionListener listener;

    public ImageShareClickListener(ImageItem image, View view, ImageActionListener listener) {
        this.image = image;
        this.listener = listener;
    }

    @Override
    public final void onClick(View it) {
        this.listener.onShare(this.image);
    }
}
