// Stand-in for RxJava 2's io.reactivex.functions.Consumer under a second name the code uses,
// h.b.a0.Consumer; it is h.b.a0.d.
package h.b.a0;

public interface Consumer<T> extends d<T> {
}
