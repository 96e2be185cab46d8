// Stand-in for StfalconImageViewer's OnImageChangeListener.
package com.stfalcon.imageviewer.listeners;

public interface OnImageChangeListener {
    void onImageChange(int position);
}
