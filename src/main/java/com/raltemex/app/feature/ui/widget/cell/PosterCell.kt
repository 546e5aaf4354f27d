/*
 * Focusable poster card that loads a height-sized background image, shows a title and a live
 * label, and swaps to a loading card while content is pending. Fixed height and aspect ratio are
 * only stored by their setters. They take effect when updateCoverHeight is called afterwards,
 * which resizes both cardView and loadingCardView and applies the ratio to them through a
 * ConstraintSet. Focus changes animate the card's scale and elevation, and a title colour captured
 * at construction lets setWhiteTitleColor switch back to the layout's colours.
 */
package com.raltemex.app.feature.ui.widget.cell

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.raltemex.app.R
import com.raltemex.app.databinding.BaseAssetCellBinding
import com.raltemex.app.feature.ui.widget.OverlayLabelView
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.utils.image.Dimension
import com.raltemex.lib.utils.image.ImageLoadTask
import com.raltemex.lib.utils.image.ImageRequest
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible
import javax.inject.Inject

@Suppress("LateinitUsage")
open class PosterCell(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    @Inject
    lateinit var userLeanbackDetector: UserLeanbackDetector

    private val binding = BaseAssetCellBinding.inflate(LayoutInflater.from(context), this)

    private var hasFixedHeight: Boolean = false

    private var aspectRatio: CellOrientation? = null

    init {
        // Injection must come before the leanback check below, because reading the lateinit
        // userLeanbackDetector earlier would throw.
        ViewInjector.factory.fromView(this).injectCellView(this)
        isFocusable = true
        binding.overlayLabel.setOverlayLabel(OverlayLabelView.OverlayLabel.Live(false))

        // Only non-leanback devices get the mobile corner radius; on leanback the card views keep
        // the radius from the layout.
        if (!userLeanbackDetector.isLeanback()) {
            val cornerRadius = resources.getDimension(R.dimen.mobile_cardview_radius)
            binding.cardView.radius = cornerRadius
            binding.loadingCardView.radius = cornerRadius
        }
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // Example: gaining focus scales the cell to 115% and raises z to 1 so it draws above its
        // neighbours; losing focus animates back to 1.0 and 0.
        val scale = if (gainFocus) 1.15f else 1.0f
        val z = if (gainFocus) 1.0f else 0f
        animate().scaleX(scale).scaleY(scale).z(z)
    }

    open fun setLiveIndicatorEnabled(enabled: Boolean) {
        binding.overlayLabel.setVisible(enabled)
    }

    open fun setOnClickAction(action: (() -> Unit)?) {
        setOnSingleClickListener { action?.invoke() }
    }

    open fun setBackground(background: Background?) {
        binding.imgBackground.clear()
        // The URL check and the load run inside the posted runnable, so a null background only
        // clears the image, and the load starts after the messages already queued on the UI
        // thread.
        binding.imgBackground.post {
            if (background?.backgroundUrl != null) {
                val request = ImageRequest.Builder()
                        .link(background.backgroundUrl)
                        .progressColor(background.dominantColor)
                        .resize(Dimension.HEIGHT)
                        .disableTransform(true)
                        .build()

                ImageLoadTask.load(this, binding.imgBackground, request)
            }
        }
    }

    open fun setTitle(title: String?) {
        binding.title.text = title
    }

    open fun setTitleEnabled(enabled: Boolean) {
        binding.title.isEnabled = enabled
        binding.loadingTitle.isEnabled = enabled
        binding.title.setVisible(enabled)
        binding.loadingTitle.setVisible(enabled)
    }

    /**
     * Property initialisers and init blocks run in declaration order, so this is set after the
     * init block and holds the title's colours from the inflated layout.
     */
    private val defaultTitleColors = binding.title.textColors

    open fun setWhiteTitleColor(whiteTitle: Boolean) {
        if (whiteTitle) {
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.ds_color_text_primary))
        } else {
            binding.title.setTextColor(defaultTitleColors)
        }
    }

    open fun setHasFixedHeight(hasFixedHeight: Boolean) {
        this.hasFixedHeight = hasFixedHeight
    }

    open fun setAspectRatio(aspectRatio: CellOrientation?) {
        this.aspectRatio = aspectRatio
    }

    /**
     * Applies the fixed height and aspect ratio set before to the card views.
     */
    open fun updateCoverHeight() {

        // Example: a fixed height with PORTRAIT uses the portrait cover dimension, and a fixed
        // height with any other or no ratio uses image_cover_height. Without a fixed height the
        // value is 0, which ConstraintLayout treats as match constraints.
        val coverHeightRes = if (aspectRatio == CellOrientation.PORTRAIT)
            R.dimen.image_cover_height_portrait
        else
            R.dimen.image_cover_height

        val height = if (hasFixedHeight) resources.getDimensionPixelSize(coverHeightRes) else 0

        binding.cardView.updateLayoutParams { this.height = height }
        binding.loadingCardView.updateLayoutParams { this.height = height }

        // With a null aspect ratio the constraints are left untouched, including any ratio applied
        // by an earlier call.
        this.aspectRatio?.let { orientation ->
            orientation.ratio.let { ratio ->
                val constraintSet = ConstraintSet()
                constraintSet.clone(this)
                constraintSet.setDimensionRatio(R.id.cardView, ratio)
                constraintSet.setDimensionRatio(R.id.loadingCardView, ratio)
                constraintSet.applyTo(this)
            }
        }
    }

    open fun clearContent() {
        binding.title.text = null
        binding.imgBackground.clear()
        setOnClickListener(null)
    }

    open fun setLoading(isLoading: Boolean) {
        binding.cardView.setVisible(!isLoading)
        binding.loadingCardView.setVisible(isLoading)

        // The loading title follows the loading state only while setTitleEnabled has it enabled,
        // so a disabled title stays hidden.
        if (binding.loadingTitle.isEnabled) {
            binding.loadingTitle.setVisible(isLoading)
        }
    }

    companion object
}
