// Stand-in for Glide's Key under its shrunk name c.c.a.p.f_2 (a parameter type only).
package c.c.a.p;

public interface f_2 {
}
