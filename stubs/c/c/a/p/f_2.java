package c.c.a.p;

// Stand-in for Glide's Key under its shrunk name c.c.a.p.f_2 (a parameter type only).
public interface f_2 {
}
