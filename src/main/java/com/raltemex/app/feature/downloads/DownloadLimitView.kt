/*
 * Shows how many downloads are left, or a limit-reached message at zero. It also passes the limit
 * state to a click callback. The text and the flag that a click reports change only when
 * setAvailableDownloads is called.
 */
package com.raltemex.app.feature.downloads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltemex.app.R
import com.raltemex.app.databinding.DownloadLimitViewBinding
import com.raltemex.lib.utils.setOnSingleClickListener

@StabilityInferred(parameters = 0)
class DownloadLimitView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    // Inflates the layout with this view as its parent.
    private val binding = DownloadLimitViewBinding.inflate(LayoutInflater.from(getContext()), this)

    private var limitReached = false

    fun setAvailableDownloads(quantity: Int) {
        // Only exactly zero counts as the limit. Any other count, negative ones included, uses the
        // plural text.
        limitReached = (quantity == 0)
        if (limitReached) {
            binding.txtText.text = context.getString(R.string.downloads_limit_reached)
        } else {
            binding.txtText.text = context.resources.getQuantityString(
                R.plurals.downloads_few_downloads_left,
                quantity,
                quantity
            )
        }
    }

    fun setOnClickAction(listener: ((Boolean) -> Unit)?) {
        // The flag is read at click time, so the listener gets the latest setAvailableDownloads
        // result. Before the first call it gets false.
        setOnSingleClickListener { listener?.invoke(limitReached) }
    }
}
