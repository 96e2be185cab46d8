// Stand-in for StfalconImageViewer's OnImageChangeListener under its shrunk name c.h.a.g.b.
package c.h.a.g;

public interface b {
    /** onImageChange */
    void a(int position);
}
