// Stand-in for ObjectBox's io.objectbox.reactive.DataObserver under its shrunk name h.a.l.a (a = onData)
package h.a.l;

public interface a<T> {
    void a(T data);
}
