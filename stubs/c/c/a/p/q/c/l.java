package c.c.a.p.q.c;

// Stand-in for Glide's DownsampleStrategy under its shrunk name c.c.a.p.q.c.l (a parameter type only).
public abstract class l {
}
