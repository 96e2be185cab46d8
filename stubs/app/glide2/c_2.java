// Stand-in for Glide under its second shrunk name app.glide2.c_2 (it is c.c.a.c_2): the entry points.
package app.glide2;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class c_2 extends c.c.a.c_2 {
    private static c_2 glide;

    private c_2(Context context) {
        super(context);
    }

    /** with(Fragment) */
    public static c.c.a.l a(Fragment fragment) {
        return b(fragment.requireContext()).a(fragment.requireContext());
    }

    /** getRetriever(Context) */
    public static synchronized c.c.a.q.l b(Context context) {
        if (glide == null) {
            glide = new c_2(context);
        }
        return glide.retriever;
    }
}
