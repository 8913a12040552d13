package com.pridevex.android.presentation.common

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import files.FileLike
import java.io.InputStream
import loaders.FileLikeLoader

/**
 * Glide configuration to register custom loader for FileLike.
 */
@GlideModule
class MyAppGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.a(FileLike::class.java, InputStream::class.java, FileLikeLoader.Factory())
    }
}
