package c.c.a;

import android.content.Context;

import app.glide.GlideRequestManager;

/**
 * Every request manager built through this factory is a GlideRequestManager, and the arguments are
 * passed through unchanged.
 */
public final class a implements c.c.a.q.l.b {
    @Override
    public l a(c_2 factory, c.c.a.q.h_2 requestTracker,
                              c.c.a.q.m requestManagerTreeNode, Context context) {
        return new GlideRequestManager(factory, requestTracker, requestManagerTreeNode, context);
    }
}
