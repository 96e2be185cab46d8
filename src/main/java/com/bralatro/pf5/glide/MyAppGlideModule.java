/*
 * Declares the app's Glide module and turns off reading Glide modules from the manifest.
 */
package com.bralatro.pf5.glide;

import com.bumptech.glide.module.AppGlideModule;

public final class MyAppGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
