// Stand-in for StfalconImageViewer's R.string under its shrunk name c.h.a.c_2.
package c.h.a;

import com.bralatro.HMAI.R;

public final class c_2 {
    public static final int library_name = R.string.image_viewer_library_name;
}
