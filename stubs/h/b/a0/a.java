// Stand-in for RxJava 2's io.reactivex.functions.Action under its shrunk name h.b.a0.a (run() keeps its name).
package h.b.a0;

import io.reactivex.functions.Action;

public interface a extends Action {
}
