/*
 * Glide's RequestManagerRetriever calls this factory whenever it needs a request manager for a
 * lifecycle, and this factory always returns the app's GlideRequestManager. AppHelpers.glideWith
 * relies on that for its cast.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import app.glide.GlideRequestManager;

/**
 * Every request manager built through this factory is a GlideRequestManager, and the arguments are
 * passed through unchanged.
 */
public final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    public RequestManager build(Glide glide, Lifecycle lifecycle,
                              RequestManagerTreeNode treeNode, Context context) {
        return new GlideRequestManager(glide, lifecycle, treeNode, context);
    }
}
