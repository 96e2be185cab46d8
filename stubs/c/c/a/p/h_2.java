// Stand-in for Glide's Option under its shrunk name c.c.a.p.h_2 (a parameter type only).
package c.c.a.p;

public final class h_2<T> {
}
