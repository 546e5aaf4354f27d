/*
 * Supplies the URL Glide fetches for an ImageRequest at the target's pixel size.
 * requestCustomSizeUrl copies the request's link and image options, plus the given width and
 * height, into an ImageUri.Builder and renders the resulting URI. Quality depends on the metered
 * flag captured when the model was made. Equality and hash use only the request, so models for the
 * same request with different metered flags compare equal.
 */
package com.raltemex.lib.utils.image

import com.raltemex.lib.utils.image.uri.ImageUri

/**
 * Implementation of [CustomImageSizeModel] that builds the image URL for the requested size
 * via [ImageUri].
 */
class ShowmaxImageSizeModel(private val imageRequest: ImageRequest, private val isMetered: Boolean) : CustomImageSizeModel {

    override fun requestCustomSizeUrl(width: Int, height: Int): String {
        return getNewImageUriBuilder(imageRequest, width, height)
                .build()
                .buildUri()
                .toString()
    }

    private fun getNewImageUriBuilder(imageRequest: ImageRequest, viewWidth: Int, viewHeight: Int): ImageUri.Builder {
        return ImageUri.Builder()
                .link(imageRequest.link)
                .width(viewWidth)
                .height(viewHeight)
                .resize(imageRequest.resize)
                .crop(imageRequest.crop)
                .padding(imageRequest.padding)
                .paddingColor(imageRequest.paddingColor)
                .desaturate(imageRequest.desaturate)
                .noOverlay(imageRequest.noOverlay)
                .quality(if (isMetered) QUALITY_LOW else QUALITY_HIGH) // quality is set based on network status retrieved from NetworkUtils
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false

        other as ShowmaxImageSizeModel

        if (imageRequest != other.imageRequest) return false

        return true
    }

    override fun hashCode(): Int {
        return imageRequest.hashCode()
    }

    companion object {

        /**
         * Sent through ImageUri's quality option: 30 on metered networks, 75 otherwise.
         */
        private const val QUALITY_HIGH: Int = 75
        private const val QUALITY_LOW: Int = 30
    }
}
