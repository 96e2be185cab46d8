package c.h.a.g;

// Stand-in for StfalconImageViewer's OnDismissListener under its shrunk name c.h.a.g.a.
public interface a {
    /** onDismiss */
    void a();
}
