/*
 * Configures Glide for the whole app. Drawables cross-fade by default. GlideUrl loads are swapped
 * for a loader from the app's component builder. CustomImageSizeModel gets its own URL loader.
 * Manifest parsing is off, so only this module's settings apply.
 */
package com.raltemex.app.config

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.runtime.internal.StabilityInferred
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.raltemex.app.ShowmaxApp
import com.raltemex.lib.utils.image.CustomImageSizeModel
import com.raltemex.lib.utils.image.CustomImageSizeUrlLoaderFactory
import java.io.InputStream

/**
 * Configuration of Glide library for the Showmax app.
 */
@StabilityInferred(parameters = 0)
class ShowmaxGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Cross-fading is enabled on the factory, so the new image fades in over the placeholder.
        builder.setDefaultTransitionOptions(
            Drawable::class.java,
            DrawableTransitionOptions.withCrossFade(DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true))
        )
    }

    @SuppressLint("VisibleForTests")
    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        super.registerComponents(context, glide, registry)
        // replace drops Glide's existing GlideUrl-to-InputStream loaders. It needs the application
        // context to be a ShowmaxApp, or the cast throws ClassCastException.
        registry.replace(
            com.bumptech.glide.load.model.GlideUrl::class.java,
            InputStream::class.java,
            (context.applicationContext as ShowmaxApp).componentBuilder().getModelLoader()
        )
        // append adds the loader after any already registered for this model type rather than
        // replacing them.
        registry.append(
            CustomImageSizeModel::class.java,
            InputStream::class.java,
            CustomImageSizeUrlLoaderFactory()
        )
    }

    override fun isManifestParsingEnabled() = false
}
