package com.qualafen.pelteria.view.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.c_2;

import v4.a_2;

/**
 * Glide Module for overriding default configuration
 */
public class GlideModule extends a_2 {

    /**
     * Adds nothing of its own; only forwards to the superclass with the same arguments.
     */
    @Override
    public void a(Context context, c_2 glide, Registry registry) {
        super.a(context, glide, registry);
    }

    @Override
    public boolean c() {
        return false;
    }
}
