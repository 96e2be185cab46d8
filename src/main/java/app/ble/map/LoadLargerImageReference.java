package app.ble.map;

import android.widget.ImageView;

import com.bralatro.pf5.map.NoteActivity;

/**
 * Two-argument callable bound to a NoteActivity. c() gives the JVM descriptor of loadLargerImage,
 * which takes an ImageView and a String and returns void.
 */
public final class LoadLargerImageReference extends j.j.b.h_2 implements j.j.a.c_2 {
    public LoadLargerImageReference(NoteActivity noteActivity) {
        super(2, noteActivity);
    }

    @Override
    public final j.m.d b() {
        return j.j.b.k_2.a(NoteActivity.class);
    }

    @Override
    public final String c() {
        return "loadLargerImage(Landroid/widget/ImageView;Ljava/lang/String;)V";
    }

    @Override
    public final String a() {
        return "loadLargerImage";
    }

    @Override
    public Object a(Object p1, Object p2) {
        // Forwards both arguments, cast to ImageView and String, with the bound activity as
        // receiver.
        NoteActivity.loadImageFor((NoteActivity) b, (ImageView) p1, (String) p2);
        return j.f_2.a;
    }
}
