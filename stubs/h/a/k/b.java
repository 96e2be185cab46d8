// Stand-in for ObjectBox's findFirst call (the Callable that Query.findFirst runs in a read
// transaction) under its shrunk name h.a.k.b
package h.a.k;

import io.objectbox.query.Query;

import java.util.concurrent.Callable;

public class b<T> implements Callable<T> {
    private final Query<T> query;

    public b(Query<T> query) {
        this.query = query;
    }

    @Override
    public T call() {
        return query.findFirst();
    }
}
