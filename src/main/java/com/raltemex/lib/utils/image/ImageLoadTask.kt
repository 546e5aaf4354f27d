/*
 * Starts a Glide load of an ImageRequest into a GlideImageView, tracks whether it is running or
 * has completed, and reports success or failure to an optional Listener. The companion load
 * overloads check that the host is still usable and bind a RequestManager to the given Activity,
 * Fragment, View or Context. They capture the current metered-network state in a Builder, fill in
 * the request, target and listener, and execute at once. execute clears the view, picks a direct
 * file load or a size-aware model, adds placeholder colour, transformation and listener, then
 * hands the request to Glide.
 */
package com.raltemex.lib.utils.image

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.raltemex.lib.utils.ColorUtils
import com.raltemex.lib.utils.NetworkUtils
import com.raltemex.lib.utils.activity

/**
 * Class to perform image load tasks. Provides easier control over executing and completion tracking
 * of image tasks.
 *
 * Provides callback when operation is done (success or fail).
 */
class ImageLoadTask private constructor(builder: Builder) {

    private val glideRequests: RequestManager
    private val imageRequest: ImageRequest
    private val listener: Listener?

    private var isMetered = false
    private val target: GlideImageView
    /**
     * Set true just before Glide starts and back to false when Glide reports either outcome;
     * completed becomes true only on success and is never reset.
     */
    private var running = false
    private var completed = false

    init {
        this.imageRequest = builder.imageRequest
        this.target = builder.target
        this.glideRequests = builder.glideRequests
        this.isMetered = builder.isMetered
        this.listener = builder.listener
    }

    /**
     * Start loading the image.
     */
    fun execute() {
        // The manager must be stored first, so that clear cancels any earlier load on this view
        // through it and resets the placeholder.
        target.setRequestManager(glideRequests)
        // cancel previous loading actions
        target.clear()

        // For an empty request, the view keeps its placeholder, running stays false and the
        // listener is never called.
        if (imageRequest.isEmpty) {
            return
        }

        val imageLink = imageRequest.link
        var requestBuilder: RequestBuilder<Drawable> = if (imageLink != null && imageLink.startsWith("file://")) {
            glideRequests.load(imageLink)
        } else {
            glideRequests.load(ShowmaxImageSizeModel(imageRequest, isMetered))
        }

        imageRequest.progressColor?.let {
            // set progress background if any
            val progressDrawable = ColorDrawable(ColorUtils.convert(it))
            // The colour is used both as the view background and as Glide's placeholder, so it
            // shows while loading.
            target.setBackgroundDrawable(progressDrawable)
            requestBuilder = requestBuilder.placeholder(progressDrawable)
        }
        imageRequest.transformation?.let {
            // apply specific transformation, if any
            requestBuilder = requestBuilder.transform(it)
        }
        val listenedBuilder: RequestBuilder<Drawable> = requestBuilder.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?,
                                      target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                running = false
                listener?.onResult(result = false)
                // Returning false lets Glide go on with its normal handling of the target.
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any,
                                         target: Target<Drawable>, dataSource: DataSource,
                                         isFirstResource: Boolean): Boolean {
                running = false
                completed = true
                listener?.onResult(result = true)
                return false
            }
        })

        // dontTransform drops transformations already set on the builder, so this flag overrides
        // the transformation applied above.
        val finalBuilder = if (imageRequest.isTransformDisabled) listenedBuilder.dontTransform() else listenedBuilder
        // Set before into, because Glide can call the listener synchronously from its memory cache
        // during into; setting running afterwards would leave it true after the load has already
        // finished.
        running = true

        finalBuilder.into(target)
    }

    fun isCompleted(): Boolean = completed

    fun isRunning(): Boolean = running

    companion object {

        private fun builder(glideRequests: RequestManager, context: Context): Builder {
            return Builder(glideRequests, NetworkUtils.create(context))
        }

        /**
         * A null context gives false; so does a context whose activity() is destroyed or
         * finishing. A context with no Activity counts as available.
         */
        private fun isContextAvailable(context: Context?): Boolean {
            if (context == null) {
                return false
            }
            val activity = context.activity()
            if (activity != null) {
                if (activity.isDestroyed || activity.isFinishing) {
                    return false
                }
            }
            return true
        }

        /*
         * Loading of an image is done only if the context is available
         *
         */
        @JvmStatic
        fun load(context: Context?, view: GlideImageView, request: ImageRequest): ImageLoadTask? {
            // The explicit null check lets the context be smart-cast to non-null for Glide.with.
            return if (context != null && isContextAvailable(context)) {
                builder(Glide.with(context), context).load(request).into(view).execute()
            } else {
                null
            }
        }

        /*
         * Loading of an image is done only if Activity's context is available
         *
         */
        @JvmStatic
        fun load(activity: Activity?, view: GlideImageView, request: ImageRequest): ImageLoadTask? {
            return if (activity != null && isContextAvailable(activity)) {
                // Glide follows the activity's lifecycle, but the network state comes from the
                // view's context.
                builder(Glide.with(activity), view.context).load(request).into(view).execute()
            } else {
                null
            }
        }

        @JvmStatic
        fun load(view: View, imageView: GlideImageView, request: ImageRequest): ImageLoadTask? {
            return load(view, imageView, request, null)
        }

        @JvmStatic
        fun load(view: View, imageView: GlideImageView,
                 request: ImageRequest, listener: Listener?): ImageLoadTask? {
            return if (isContextAvailable(view.context)) {
                builder(Glide.with(view), imageView.context).load(request)
                        .listener(listener).into(imageView).execute()
            } else {
                null
            }
        }

        @JvmStatic
        fun load(fragment: Fragment,
                 view: GlideImageView, request: ImageRequest): ImageLoadTask {
            // The only overload that skips the availability check and never returns null.
            return builder(Glide.with(fragment), view.context).load(request).into(view).execute()
        }

        /*
         * Loading of an image is done only if FragmentActivity's context is available
         *
         */
        @JvmStatic
        fun load(activity: FragmentActivity?,
                 view: GlideImageView, request: ImageRequest): ImageLoadTask? {
            return load(activity, view, request, null)
        }

        /*
         * Loading of an image is done only if FragmentActivity's context is available
         *
         */
        @JvmStatic
        fun load(activity: FragmentActivity?, view: GlideImageView,
                 request: ImageRequest, listener: Listener?): ImageLoadTask? {
            return if (activity != null && isContextAvailable(activity)) {
                // into and listener only set fields, so their order here makes no difference
                // before execute.
                builder(Glide.with(activity), view.context).load(request).into(view)
                        .listener(listener).execute()
            } else {
                null
            }
        }
    }

    /**
     * Collects target, request and listener for one task. target and imageRequest are lateinit, so
     * calling build or execute before into and load throws. isMetered is read once, when the
     * Builder is created.
     */
    class Builder internal constructor(
        internal val glideRequests: RequestManager,
        utils: NetworkUtils) {

        internal lateinit var target: GlideImageView
        internal lateinit var imageRequest: ImageRequest
        internal var listener: Listener? = null

        internal var isMetered: Boolean = false

        init {
            this.isMetered = utils.isMetered
        }

        internal fun build(): ImageLoadTask {
            return ImageLoadTask(this)
        }

        internal fun execute(): ImageLoadTask {
            val task = this.build()
            task.execute()
            return task
        }

        internal fun into(target: GlideImageView): Builder {
            this.target = target
            return this
        }

        internal fun listener(listener: Listener?): Builder {
            this.listener = listener
            return this
        }

        internal fun load(imageRequest: ImageRequest): Builder {
            this.imageRequest = imageRequest
            return this
        }

    }

    /**
     * onResult gets true when Glide delivers the drawable and false when the load fails.
     */
    fun interface Listener {
        fun onResult(result: Boolean)
    }
}
