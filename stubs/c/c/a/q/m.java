// Stand-in for Glide's RequestManagerTreeNode under its shrunk name c.c.a.q.m (a parameter type only).
package c.c.a.q;

public interface m {
}
