/*
 * Builds CustomImageSizeUrlLoader instances for Glide. Each loader is wired to the
 * GlideUrl-to-InputStream loader that the multi-factory provides, and to the single model cache
 * this factory holds, so every loader it builds shares cached URL lookups.
 */
package com.raltemex.lib.utils.image

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream

/**
 * Factory for the [CustomImageSizeUrlLoader].
 */
class CustomImageSizeUrlLoaderFactory : ModelLoaderFactory<CustomImageSizeModel, InputStream> {

    /**
     * Holds up to 500 entries and lives as long as this factory.
     */
    private val modelCache: ModelCache<CustomImageSizeModel, GlideUrl> = ModelCache(500)

    override fun build(multiFactory: MultiModelLoaderFactory): CustomImageSizeUrlLoader {
        val loader: ModelLoader<GlideUrl, InputStream> = multiFactory.build(GlideUrl::class.java, InputStream::class.java)
        return CustomImageSizeUrlLoader(loader, modelCache)
    }

    override fun teardown() {}
}
