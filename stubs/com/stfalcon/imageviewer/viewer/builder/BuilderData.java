// Stand-in for StfalconImageViewer's BuilderData: what the viewer shows.
package com.stfalcon.imageviewer.viewer.builder;

import android.widget.ImageView;

import com.stfalcon.imageviewer.listeners.OnDismissListener;
import com.stfalcon.imageviewer.listeners.OnImageChangeListener;
import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.List;

/**
 * Holds only some of the library's options; background colour, overlay view, margins and the zoom
 * and swipe switches are absent.
 */
public class BuilderData<T> {
    public final List<T> images;
    public final ImageLoader<T> imageLoader;
    public int startPosition;
    public OnImageChangeListener imageChangeListener;
    public OnDismissListener onDismissListener;
    public boolean shouldStatusBarHide = true;
    public ImageView transitionView;

    public BuilderData(List<T> images, ImageLoader<T> imageLoader) {
        this.images = images;
        this.imageLoader = imageLoader;
    }

    public List<T> getImages() {
        return images;
    }
}
