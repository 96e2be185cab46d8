// The module Glide's annotation processor generates around the app's MyAppGlideModule; Glide finds it
// by this name through reflection. Its request manager factory (GeneratedRequestManagerFactory) makes
// every request manager a GlideRequestManager.
package com.bumptech.glide;

import android.content.Context;

import com.bralatro.pf5.glide.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Every option and component comes from this single MyAppGlideModule instance.
     */
    private final MyAppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new MyAppGlideModule();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Runs before Glide is built, so the app module's options reach the GlideBuilder.
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Manifest parsing follows the app module's choice.
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // No modules are excluded.
        return Collections.emptySet();
    }

    @Override
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        // A new factory on each call; it makes every RequestManager a GlideRequestManager, which
        // AppHelpers.glideWith casts to.
        return new GeneratedRequestManagerFactory();
    }
}
