/*
 * Lets Glide take a Firebase Storage StorageReference as an image model, fetching its bytes as an
 * InputStream through FirebaseImageLoader.
 */
package com.pridevex.android.presentation.common

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import com.google.firebase.storage.StorageReference
import java.io.InputStream
import com.firebase.ui.storage.images.FirebaseImageLoader

/**
 * Glide configuration to register custom loader for FileLike.
 */
@GlideModule
class MyAppGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // append adds this loader after Glide's defaults instead of replacing any.
        registry.append(StorageReference::class.java, InputStream::class.java, FirebaseImageLoader.Factory())
    }
}
