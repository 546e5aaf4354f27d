/*
 * Renders one download variant row, with a title, size subtitle, insufficient-space marker,
 * divider and check mark, and forwards taps to onClickAction. setSubtitle sets the marker at once
 * but defers the subtitle and divider decision to a global layout listener, because the line count
 * is only known after layout. Only one listener is kept at a time.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltemex.app.databinding.DownloadBottomSheetVariantItemBinding
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.utils.setOnSingleClickListener

/**
 * Represents UI of one item in the bottom sheet list.
 */
open class DownloadBottomSheetVariantItemView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    data class SubtitleData(
        val text: String?,
        val sufficientSpace: Boolean
    )

    // Passing this as the parent attaches the inflated layout directly into this ConstraintLayout.
    private val binding = DownloadBottomSheetVariantItemBinding.inflate(LayoutInflater.from(context), this)
    var onClickAction: (() -> Unit)? = null
    // Holds the last registered listener so a later setSubtitle call can remove it; otherwise a
    // rebound row would keep listeners holding stale subtitle data.
    private var subtitleLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    init {
        ViewInjector.factory.create(this).injectDownloadBottomSheet(this)

        binding.root.isClickable = true
        isClickable = true
        // onClickAction is read at tap time, so it can be assigned after construction.
        setOnSingleClickListener { onClickAction?.invoke() }
    }

    fun setTitle(title: String?) {
        binding.txtTitle.text = title
    }

    fun setSubtitle(subtitle: SubtitleData) {
        binding.insufficientSpace.visibility = if (subtitle.sufficientSpace) View.GONE else View.VISIBLE
        binding.txtSubtitle.text = subtitle.text

        subtitleLayoutListener?.let { binding.txtSubtitle.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener stays registered while the text fits one line, and removes itself
                // once the text wraps.
                if (binding.txtSubtitle.lineCount > 1) {
                    binding.txtSubtitle.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }

                // Insufficient space with a two-line subtitle hides it; with enough space it stays
                // visible unless the text is null.
                binding.txtSubtitle.visibility = if (subtitle.text == null || (!subtitle.sufficientSpace && binding.txtSubtitle.lineCount > 1)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                // The divider appears only when both the marker and the subtitle are visible.
                val isDividerVisible = binding.insufficientSpace.visibility == VISIBLE && binding.txtSubtitle.visibility == VISIBLE
                binding.divider.visibility = if (isDividerVisible) View.VISIBLE else View.GONE
            }
        }
        subtitleLayoutListener = listener
        binding.txtSubtitle.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    fun setCheckMarkVisible(visible: Boolean) {
        // INVISIBLE keeps the check mark's space, so rows don't shift when selection changes.
        binding.ivCheckMark.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
