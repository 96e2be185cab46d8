// Stand-in for Glide's DownsampleStrategy under its shrunk name c.c.a.p.q.c.l (a parameter type only).
package c.c.a.p.q.c;

public abstract class l {
}
