/*
 * Shows a card cell that switches between a content pane and a loading pane, each holding its own
 * card view. Every constructor inflates the merge layout into this view and then binds the
 * annotated fields, so all lateinit fields are set before any setter can run. The aspect-ratio and
 * fixed-height setters change the content card and the loading card alike, so both panes keep the
 * same shape when setLoading switches between them.
 */
package com.raltemex.app.feature.ui.widget.cell

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.raltemex.app.R
import com.raltemex.lib.singleplayer.ui.LiveIndicatorView
import com.raltemex.lib.utils.image.ImageLoadTask
import com.raltemex.lib.utils.image.ImageRequest
import com.raltemex.lib.utils.image.TargetDraweeView
import com.raltemex.lib.utils.setVisible

open class BaseAssetCellView : ConstraintLayout {

    @BindView(R.id.contentView) internal lateinit var contentView: ConstraintLayout
    @BindView(R.id.loadingView) internal lateinit var loadingView: ConstraintLayout
    @BindView(R.id.loadingCardView) internal lateinit var loadingCardView: View
    @BindView(R.id.cardView) internal lateinit var cardView: View
    @BindView(R.id.liveIndicator) internal lateinit var liveIndicator: LiveIndicatorView

    @BindView(R.id.titleTv) internal lateinit var titleTv: TextView
    @BindView(R.id.imgBackground) internal lateinit var imgBackground: TargetDraweeView

    /**
     * Inflating must come before ButterKnife.bind, because binding looks up the ids among the
     * children just added. The other two constructors repeat the same two steps.
     */
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.merge_base_asset_cell_view, this)
        ButterKnife.bind(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.merge_base_asset_cell_view, this)
        ButterKnife.bind(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.merge_base_asset_cell_view, this)
        ButterKnife.bind(this)
    }

    open fun setAspectRatio(aspectRatio: AspectRatio?) {
        // A null AspectRatio or a null ratio leaves both cards unchanged. Otherwise the ratio
        // string, such as "16:9", becomes the dimension ratio of cardView in contentView and of
        // loadingCardView in loadingView.
        aspectRatio?.ratio?.let { ratio ->
            val constraintSet = ConstraintSet()
            // Cloning copies the pane's current constraints first, so applyTo changes only the
            // ratio and keeps every other constraint.
            constraintSet.clone(contentView)
            constraintSet.setDimensionRatio(R.id.cardView, ratio)
            constraintSet.applyTo(contentView)

            val loadingConstraintSet = ConstraintSet()
            loadingConstraintSet.clone(loadingView)
            loadingConstraintSet.setDimensionRatio(R.id.loadingCardView, ratio)
            loadingConstraintSet.applyTo(loadingView)
        }
    }

    open fun setHasFixedHeight(hasFixedHeight: Boolean) {
        // MATCH_CONSTRAINT is 0, which lets the constraints and any ratio from setAspectRatio
        // decide the height instead of a fixed pixel value.
        val fixedHeight = if (hasFixedHeight) {
            resources.getDimensionPixelSize(R.dimen.image_cover_height)
        } else {
            ConstraintSet.MATCH_CONSTRAINT
        }

        val params = cardView.layoutParams
        params.height = fixedHeight
        // Assigning layoutParams back makes the view request a new layout. Changing the height
        // field alone would not.
        cardView.layoutParams = params

        val loadingCardParams = loadingCardView.layoutParams
        loadingCardParams.height = fixedHeight
        loadingCardView.layoutParams = loadingCardParams
    }

    open fun setBackground(backgroundImage: BackgroundImage?) {
        // Clearing runs on every call, ahead of the null check, so a null image or URL still
        // resets the view instead of skipping it.
        imgBackground.clear()
        backgroundImage?.url?.let {
            ImageLoadTask.builder(context)
                .load(
                    ImageRequest.Builder()
                        .link(it)
                        .progressColor(backgroundImage.progressColor)
                        .resize(1)
                        .build()
                )
                .into(imgBackground)
                .execute()
        }
    }

    open fun setTitle(title: String?) {
        titleTv.text = title
    }

    open fun setTitleEnabled(enabled: Boolean) {
        titleTv.setVisible(enabled)
    }

    /**
     * This is captured lazily on first read, from whatever colours titleTv has at that moment.
     */
    private val defaultTitleColors by lazy { titleTv.textColors }

    open fun setWhiteTitleColor(enabled: Boolean) {
        // Passing false restores the title colour the layout gave.
        val defaultColors = defaultTitleColors
        if (enabled) {
            titleTv.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            titleTv.setTextColor(defaultColors)
        }
    }

    open fun setLiveIndicatorEnabled(enabled: Boolean) {
        liveIndicator.visibility = if (enabled) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    open fun setLoading(isLoading: Boolean) {
        contentView.setVisible(!isLoading)
        loadingView.setVisible(isLoading)
    }

    open fun setOnClickAction(action: (() -> Unit)?) {
        // A listener is installed even for a null action. That also makes the view clickable, and
        // a tap then does nothing.
        setOnClickListener { action?.invoke() }
    }
}
