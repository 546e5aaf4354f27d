package com.raltemex.lib.utils.image

/**
 * An interface for model classes that can specify their desired URL based on the actual target
 * view's size during runtime.
 */
interface CustomImageSizeModel {

    /**
     * Called by Glide when a model is requesting an ImageView to be used with
     * [CustomImageSizeUrlLoader] to load an image according to the target view's actual size.
     *
     * @param width The target view's width in pixels.
     * @param height The target view's height in pixels.
     * @return The URL of the desired image's size.
     */
    fun requestCustomSizeUrl(width: Int, height: Int): String
}
