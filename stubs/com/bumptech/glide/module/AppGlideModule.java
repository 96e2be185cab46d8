// Stand-in for Glide's AppGlideModule: the app's module says whether modules listed in the manifest
// are read (this loader reads none).
package com.bumptech.glide.module;

public abstract class AppGlideModule {
    public boolean isManifestParsingEnabled() {
        return true;
    }
}
