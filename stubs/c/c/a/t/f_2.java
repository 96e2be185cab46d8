// Stand-in for Glide's RequestOptions under its shrunk name c.c.a.t.f_2.
package c.c.a.t;

public class f_2 extends a<f_2> {
}
