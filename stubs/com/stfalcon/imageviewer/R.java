// Stand-in for StfalconImageViewer's R: R.string (the app's image_viewer_library_name).
package com.stfalcon.imageviewer;

public final class R {
    public static final class string {
        public static final int library_name = com.bralatro.HMAI.R.string.image_viewer_library_name;
    }
}
