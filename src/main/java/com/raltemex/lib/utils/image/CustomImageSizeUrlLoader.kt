/*
 * Lets Glide fetch an image whose URL depends on the target's size. BaseGlideUrlLoader passes the
 * measured width and height to getUrl, which asks the model for a matching URL. The inherited code
 * then loads it through the wrapped GlideUrl loader and can reuse URLs from the model cache.
 */
package com.raltemex.lib.utils.image

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import java.io.InputStream

/**
 * A model loader that determines a url based on a [CustomImageSizeModel] by a call to
 * [CustomImageSizeModel.requestCustomSizeUrl].
 */
class CustomImageSizeUrlLoader(
    concreteLoader: ModelLoader<GlideUrl, InputStream>,
    modelCache: ModelCache<CustomImageSizeModel, GlideUrl>
) : BaseGlideUrlLoader<CustomImageSizeModel>(concreteLoader, modelCache) {

    override fun handles(customImageSizeModel: CustomImageSizeModel): Boolean = true

    public override fun getUrl(model: CustomImageSizeModel?, width: Int, height: Int, options: Options): String? {
        // A null model gives a null URL instead of a call to the model.
        return model?.requestCustomSizeUrl(width, height)
    }
}
