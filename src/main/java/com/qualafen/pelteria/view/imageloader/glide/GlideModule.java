/*
 * Configures Glide for the app, keeping default components and skipping manifest-declared modules.
 */
package com.qualafen.pelteria.view.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.Glide;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide Module for overriding default configuration
 */
public class GlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // false stops Glide from reading module entries out of the manifest metadata.
        return false;
    }
}
