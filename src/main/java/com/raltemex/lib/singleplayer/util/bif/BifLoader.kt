package com.raltemex.lib.singleplayer.util.bif

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.raltemex.lib.log.AppLogger

/**
 * Container and parser of BIF file. Current implementation loads whole binary of BIF and
 * if user asks for BIF frame, it shows the specific frame based on its offset.
 */
class BifLoader(
    data: ByteArray,
) {
    private var lastIndex = -1
    private val bifData = BifData.parse(data)

    fun showFrame(imageView: ImageView, progress: Float) {
        // Progress maps linearly onto frame indices and truncates, e.g. 10 frames at progress 0.5
        // gives 4.5, so index 4; progress 1.0 gives the last frame.
        val currentIndex = (progress * (bifData.frameCount - 1)).toInt()
        if (currentIndex == lastIndex) return
        // Index is recorded before slicing, so a frame that fails is not retried until progress
        // moves to another index.
        lastIndex = currentIndex

        val start: Int = bifData.frames[currentIndex].offset
        // The last frame has no following entry, so its image runs to the end of the data.
        val end: Int? = bifData.frames.getOrNull(currentIndex + 1)?.offset

        // Image byte array offsets are counted as from <startIndex; endIndex), therefore
        // the size must be endIndex - startIndex
        val length = (end ?: bifData.data.size) - start

        // Offsets are read from the file, so out-of-range values are logged and the frame is
        // skipped instead of throwing.
        val imageBytes: ByteArray = try {
            bifData.data.sliceArray(start until start + length)
        } catch (e: IndexOutOfBoundsException) {
            logger.errorWithThrowable(
                "Invalid values, currentIndex $currentIndex, start $start, end $end, " +
                    "length $length, progress $progress, bifData[count=${bifData.frameCount}, " +
                    "frames=${bifData.frames.size}, size=${bifData.data.size}, " +
                    "separation=${bifData.separation}] ",
                e
            )
            return
        }
        Glide.with(imageView.context)
            .asBitmap()
            .load(imageBytes)
            .dontAnimate()
            .dontTransform()
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    imageView.setImageBitmap(resource)
                }

                // Nothing is cleared here, so the view keeps its previous bitmap.
                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
    }

    companion object {
        private val logger = AppLogger("BifLoader")
    }
}
