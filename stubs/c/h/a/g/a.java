// Stand-in for StfalconImageViewer's OnDismissListener under its shrunk name c.h.a.g.a.
package c.h.a.g;

public interface a {
    /** onDismiss */
    void a();
}
