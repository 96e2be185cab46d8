// Stand-in for Glide's Transformation under its shrunk name c.c.a.p.m: turns a decoded resource into
// one for a target of outWidth x outHeight.
package c.c.a.p;

public interface m<T> {
    T a(T resource, int outWidth, int outHeight);
}
