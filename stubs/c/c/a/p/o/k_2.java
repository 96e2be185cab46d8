// Stand-in for Glide's DiskCacheStrategy under its shrunk name c.c.a.p.o.k_2 (a parameter type only).
package c.c.a.p.o;

public abstract class k_2 {
}
