package c.i.a.b;

// Stand-in for Instacapture's ActivityNotRunningException under its shrunk name c.i.a.b.a.
public class a extends Exception {
    public a(String message) {
        super(message);
    }
}
