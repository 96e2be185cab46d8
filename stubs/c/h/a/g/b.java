package c.h.a.g;

// Stand-in for StfalconImageViewer's OnImageChangeListener under its shrunk name c.h.a.g.b.
public interface b {
    /** onImageChange */
    void a(int position);
}
