// Stand-in for Glide's Lifecycle under its shrunk name c.c.a.q.h_2 (a parameter type only: this
// loader ties no request to a lifecycle).
package c.c.a.q;

public interface h_2 {
}
