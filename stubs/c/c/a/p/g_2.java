// Stand-in for Glide's MultiTransformation under its shrunk name c.c.a.p.g_2: applies each in turn.
package c.c.a.p;

public class g_2<T> implements m<T> {
    private final m<T>[] transformations;

    @SafeVarargs
    public g_2(m<T>... transformations) {
        this.transformations = transformations;
    }

    @Override
    public T a(T resource, int outWidth, int outHeight) {
        for (m<T> t : transformations) {
            resource = t.a(resource, outWidth, outHeight);
        }
        return resource;
    }
}
