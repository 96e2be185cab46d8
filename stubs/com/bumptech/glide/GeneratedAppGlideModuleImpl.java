// Stands for the module Glide's annotation processor generates around the app's MyAppGlideModule:
// its request manager factory (c.c.a.a) makes every request manager a GlideRequestManager.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.module.AppGlideModule;

public final class GeneratedAppGlideModuleImpl extends AppGlideModule {
    public GeneratedAppGlideModuleImpl(Context context) {
    }

    public c.c.a.q.l.b getRequestManagerFactory() {
        return new c.c.a.a();
    }
}
