package c.c.a.q;

// Stand-in for Glide's RequestManagerTreeNode under its shrunk name c.c.a.q.m (a parameter type only).
public interface m {
}
