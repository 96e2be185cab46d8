// Stand-in for Instacapture's ActivityNotRunningException under its shrunk name c.i.a.b.a.
package c.i.a.b;

public class a extends Exception {
    public a(String message) {
        super(message);
    }
}
