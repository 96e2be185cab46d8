// Stand-in for StfalconImageViewer's OnDismissListener.
package com.stfalcon.imageviewer.listeners;

public interface OnDismissListener {
    void onDismiss();
}
