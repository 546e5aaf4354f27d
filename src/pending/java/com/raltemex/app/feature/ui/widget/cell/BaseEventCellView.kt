/*
 * Builds an event cell as a ConstraintLayout whose constructors inflate the merge layout into this
 * view and then bind its children through ButterKnife. That order must hold, because every
 * lateinit field is filled only by the bind. Callers fill the cell through open setters that
 * subclasses may override, each touching one or two child views. The title's starting colors are
 * captured lazily so that white can be undone. Click callbacks are wrapped in the two listener
 * classes.
 */
package com.raltemex.app.feature.ui.widget.cell

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.raltemex.app.R
import com.raltemex.lib.singleplayer.ui.LiveIndicatorView
import com.raltemex.lib.utils.image.ImageLoadTask
import com.raltemex.lib.utils.image.ImageRequest
import com.raltemex.lib.utils.image.TargetDraweeView
import com.raltemex.lib.utils.setVisible

open class BaseEventCellView : ConstraintLayout {

    @BindView(R.id.imgBackground)
    internal lateinit var imgBackground: TargetDraweeView

    @BindView(R.id.txtTitle)
    internal lateinit var txtTitle: TextView

    @BindView(R.id.txtSubtitle)
    internal lateinit var txtSubtitle: TextView

    @BindView(R.id.txtOverlayLabel)
    internal lateinit var txtOverlayLabel: TextView

    @BindView(R.id.layoutBackground)
    internal lateinit var layoutBackground: View

    @BindView(R.id.liveIndicator)
    internal lateinit var liveIndicator: LiveIndicatorView

    @BindView(R.id.progressBar)
    internal lateinit var progressBar: ProgressBar

    @BindView(R.id.btnMyEvents)
    internal lateinit var btnMyEvents: AppCompatImageButton

    @BindView(R.id.contentView)
    internal lateinit var contentView: View

    @BindView(R.id.loadingCardView)
    internal lateinit var loadingCardView: View

    @BindView(R.id.loadingView)
    internal lateinit var loadingView: View

    constructor(ctx: Context) : super(ctx) {
        View.inflate(context, R.layout.merge_base_event_cell_view, this)
        // Binding must follow inflation, because the bound ids exist only once the merged children
        // are attached; reading a field earlier throws.
        ButterKnife.bind(this)
    }

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        View.inflate(context, R.layout.merge_base_event_cell_view, this)
        ButterKnife.bind(this)
    }

    constructor(ctx: Context, attrs: AttributeSet?, style: Int) : super(ctx, attrs, style) {
        View.inflate(context, R.layout.merge_base_event_cell_view, this)
        ButterKnife.bind(this)
    }

    open fun setTitle(title: String?) {
        txtTitle.text = title
    }

    open fun setSubtitle(subtitle: String?) {
        txtSubtitle.text = subtitle
    }

    open fun setHasFixedHeight(hasFixedHeight: Boolean) {
        // Both views get the same value, so the loading card keeps the background's height: the
        // cover dimension in pixels, or 0.
        val height = if (hasFixedHeight) {
            resources.getDimensionPixelSize(R.dimen.image_cover_height)
        } else {
            0
        }

        // Writing layoutParams back to the view, rather than only changing the height, is what
        // makes it request a new layout.
        layoutBackground.layoutParams.apply {
            this.height = height
            layoutBackground.layoutParams = this
        }
        loadingCardView.layoutParams.apply {
            this.height = height
            loadingCardView.layoutParams = this
        }
    }

    open fun setOverlayLabel(overlayLabel: String?) {
        txtOverlayLabel.text = overlayLabel
    }

    open fun setProgress(progress: Progress?) {
        // Max is set first because ProgressBar clamps progress to the current max; with an old max
        // of 0 and a new one of 100, setting progress 40 first would store 0. A null Progress
        // resets both to 0.
        progressBar.max = progress?.max ?: 0
        progressBar.progress = progress?.progress ?: 0
    }

    open fun setProgressEnabled(isEnabled: Boolean?) {
        // Only an explicit true shows the view; false and null both give GONE, so the hidden view
        // takes no layout space.
        progressBar.visibility = if (isEnabled == true) View.VISIBLE else View.GONE
    }

    open fun setLiveIndicatorEnabled(isEnabled: Boolean?) {
        liveIndicator.visibility = if (isEnabled == true) View.VISIBLE else View.GONE
    }

    open fun setOverlayLabelEnabled(isEnabled: Boolean?) {
        txtOverlayLabel.visibility = if (isEnabled == true ) View.VISIBLE else View.GONE
    }

    open fun setMyEventsButtonEnabled(isEnabled: Boolean?) {
        btnMyEvents.visibility = if (isEnabled == true) View.VISIBLE else View.GONE
    }

    open fun setBackground(background: BackgroundImage?) {
        // Clearing first means a null background or link leaves the view empty, instead of keeping
        // the previous call's image.
        imgBackground.clear()

        val link = background?.link

        if (background != null && link != null) {
            ImageLoadTask.builder(context).load(
                ImageRequest.Builder()
                    .link(link)
                    .progressColor(background.progressColor)
                    .resize(1)
                    .build()
            )
                .into(imgBackground)
                .execute()
        }
    }

    open fun setIsInUserlist(isInUserList: Boolean) {
        if (isInUserList) {
            btnMyEvents.setImageResource(R.drawable.ic_star_selected_24dp)

            // With true, the same drawable goes at the left of both the overlay label and the live
            // indicator; false removes it from both and restores the outline star.
            val bellBitmapImage = AppCompatResources.getDrawable(context, R.drawable.ic_star_white_12dp)
            txtOverlayLabel.setCompoundDrawablesWithIntrinsicBounds(bellBitmapImage, null, null, null)
            liveIndicator.setCompoundDrawablesWithIntrinsicBounds(bellBitmapImage, null, null, null)
        } else {
            btnMyEvents.setImageResource(R.drawable.ic_star_outline_24dp)
            txtOverlayLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            liveIndicator.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    /**
     * First read inside setWhiteTitleColor, before any color change, so it keeps the inflated
     * colors even when the first call passes true.
     */
    private val defaultTitleColors by lazy { txtTitle.textColors }

    open fun setWhiteTitleColor(isWhiteTitleColor: Boolean) {
        val defaultColors = defaultTitleColors
        if (isWhiteTitleColor) {
            txtTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            txtTitle.setTextColor(defaultColors)
        }
    }

    open fun setOnMyEventsButtonClick(action: (() -> Unit)?) {
        // Each call replaces the previous listener. A null action still installs one, which leaves
        // the button clickable with no effect.
        btnMyEvents.setOnClickListener(MyEventsClickListener(action))
    }

    open fun setLoading(isLoading: Boolean) {
        contentView.setVisible(!isLoading)
        loadingView.setVisible(isLoading)
    }

    open fun setOnClickAction(action: (() -> Unit)?) {
        // Applies to the whole cell rather than a child view; as with btnMyEvents, a null action
        // keeps the cell clickable.
        setOnClickListener(ActionClickListener(action))
    }
}
