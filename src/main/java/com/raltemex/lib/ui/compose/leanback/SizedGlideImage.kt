/*
 * Loads an image with Glide into a pixel-sized target and draws it in a box filling the parent,
 * over an optional placeholder colour. A disposable effect starts one Glide request per image
 * request, and the target callbacks write into a remembered bitmap state. Recomposition then
 * passes that state to a crossfade, which shows the image or nothing over the background.
 * Disposing the effect clears the request. In inspection mode only the placeholder is drawn and
 * Glide is never called.
 */
package com.raltemex.lib.ui.compose.leanback

import android.graphics.drawable.Drawable
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.DpSize
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.raltemex.lib.utils.ColorUtils
import com.raltemex.lib.utils.image.ImageRequest
import com.raltemex.lib.utils.image.ShowmaxImageSizeModel

/**
 * Loads [imageRequest] with Glide at the size of the surrounding box constraints and crossfades
 * the resulting bitmap in.
 *
 * The [size] argument can be used instead of the box constraints to limit the size of the loaded bitmap.
 *
 *Warning: use [size] only if you are sure about the intended size of the view, otherwise you might be loading
 *a smaller image than expected.
 */
@Composable
fun BoxWithConstraintsScope.SizedGlideImage(
    imageRequest: ImageRequest,
    contentDescription: String?,
    alpha: Float = 1f,
    showBackground: Boolean = true,
    size: DpSize? = null,
    crossfade: Boolean = true,
) {
    val placeholderColor = Color(ColorUtils.convert(imageRequest.progressColor))

    // Returns before any state or effect is created, so previews need no Glide or context; alpha
    // applies to the whole box here.
    if (LocalInspectionMode.current) {
        Box(
            modifier = Modifier
                .matchParentSize()
                .alpha(alpha)
                .background(if (showBackground) placeholderColor else Color.Black),
        )
        return
    }

    var bitmap by remember { mutableStateOf<ImageBitmap?>(null) }
    // The application-level Glide manager is not tied to an activity lifecycle, so onDispose is
    // what ends the load.
    val context = LocalContext.current.applicationContext
    val connectionInfo = connectionInfoLocal.current
    val density = LocalDensity.current

    // Keyed only on imageRequest, so later changes to size, constraints or the metered state do
    // not restart the load; the values read at start stay in use.
    DisposableEffect(imageRequest) {
        val imageSizeModel = ShowmaxImageSizeModel(imageRequest, connectionInfo.isMetered)
        val width: Int
        val height: Int
        // Dp values become pixels through density, e.g. 200.dp at density 2.0 gives 400 px for the
        // target.
        if (size != null) {
            with(density) {
                width = size.width.roundToPx()
                height = size.height.roundToPx()
            }
        } else {
            with(density) {
                width = maxWidth.roundToPx()
                height = maxHeight.roundToPx()
            }
        }
        val request = Glide.with(context)
            .load(imageSizeModel)
            .into(
                object : CustomTarget<Drawable>(width, height) {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?,
                    ) {
                        // Writing the state from the Glide callback triggers recomposition and the
                        // crossfade to the new bitmap.
                        bitmap = resource.toBitmap().asImageBitmap()
                    }

                    // Clearing the request also reaches this callback, so the image disappears and
                    // only the background shows.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        bitmap = null
                    }
                },
            )
            .request

        // Runs when imageRequest changes or the composable leaves composition, stopping the
        // request that belongs to the old effect.
        onDispose {
            request?.clear()
        }
    }

    // A fixed size or crossfade off switches to the image immediately, otherwise it is faded in
    val animationSpec = if (size != null || !crossfade) snap<Float>() else tween<Float>()

    // A null state draws nothing inside, so the placeholder background alone is visible until a
    // bitmap arrives.
    Crossfade(
        targetState = bitmap,
        modifier = Modifier
            .matchParentSize()
            .then(
                if (showBackground) {
                    Modifier.background(placeholderColor)
                } else {
                    Modifier
                },
            ),
        animationSpec = animationSpec,
        label = "Image crossfade",
    ) { bitmapImage ->
        if (bitmapImage != null) {
            // Crop fills the box and trims overflow; alpha applies only to the image, leaving the
            // placeholder opaque.
            Image(
                painter = BitmapPainter(bitmapImage),
                contentDescription = contentDescription,
                contentScale = ContentScale.Crop,
                alpha = alpha,
            )
        }
    }
}
