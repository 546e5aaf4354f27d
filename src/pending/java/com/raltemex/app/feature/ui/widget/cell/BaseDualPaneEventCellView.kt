/*
 * Shows an event cell with a title, subtitle, overlay label, progress bar, live indicator, star
 * button and background image, plus a loading pane that setLoading swaps with the content pane.
 * The only constructor inflates the merge layout, binds the annotated fields and marks the cell
 * clickable. The four visibility setters each take a nullable Boolean and treat null like false,
 * hiding the view with GONE. setIsInUserlist keeps the star button and the small star beside the
 * overlay label and live indicator in step.
 */
package com.raltemex.app.feature.ui.widget.cell

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.raltemex.app.R
import com.raltemex.lib.singleplayer.ui.LiveIndicatorView
import com.raltemex.lib.utils.image.ImageLoadTask
import com.raltemex.lib.utils.image.ImageRequest
import com.raltemex.lib.utils.image.TargetDraweeView
import com.raltemex.lib.utils.setVisible

open class BaseDualPaneEventCellView : ConstraintLayout {

    @BindView(R.id.contentView) internal lateinit var contentView: View
    @BindView(R.id.loadingView) internal lateinit var loadingView: View
    @BindView(R.id.progressBar) internal lateinit var progressBar: ProgressBar
    @BindView(R.id.txtTitle) internal lateinit var txtTitle: TextView
    @BindView(R.id.txtSubtitle) internal lateinit var txtSubtitle: TextView
    @BindView(R.id.txtOverlayLabel) internal lateinit var txtOverlayLabel: TextView
    @BindView(R.id.btnMyEvents) internal lateinit var btnMyEvents: AppCompatImageButton
    @BindView(R.id.liveIndicator) internal lateinit var liveIndicator: LiveIndicatorView

    @BindView(R.id.imgBackground) internal lateinit var imgBackground: TargetDraweeView

    constructor(context: Context?) : super(context) {
        // Inflation uses the view's own context rather than the nullable parameter. It must come
        // before ButterKnife.bind so that the ids can be found.
        View.inflate(this.context, R.layout.merge_base_dual_pane_event_cell_view, this)

        ButterKnife.bind(this)
        // This marks the whole cell clickable from construction, independent of setOnClickAction.
        isClickable = true
    }

    open fun setTitle(title: String?) {
        txtTitle.text = title
    }

    open fun setSubtitle(text: String?) {
        txtSubtitle.text = text
    }

    open fun setOverlayLabel(label: String?) {
        txtOverlayLabel.text = label
    }

    open fun setProgress(progress: Progress?) {
        // Max is set before progress because ProgressBar clamps progress to the current max. With
        // an old max of 5, progress 8 would be cut to 5. A null Progress sets both values to 0,
        // which leaves the bar empty.
        progressBar.max = progress?.max ?: 0
        progressBar.progress = progress?.progress ?: 0
    }

    open fun setProgressEnabled(enabled: Boolean?) {
        // Only an explicit true shows the bar. False and null both hide it with GONE, so it takes
        // no space.
        if (enabled == true) {
            progressBar.visibility = View.VISIBLE
        } else {
            progressBar.visibility = View.GONE
        }
    }

    open fun setLiveIndicatorEnabled(enabled: Boolean?) {
        if (enabled == true) {
            liveIndicator.visibility = View.VISIBLE
        } else {
            liveIndicator.visibility = View.GONE
        }
    }

    open fun setOverlayLabelEnabled(enabled: Boolean?) {
        if (enabled == true) {
            txtOverlayLabel.visibility = View.VISIBLE
        } else {
            txtOverlayLabel.visibility = View.GONE
        }
    }

    open fun setMyEventsButtonEnabled(enabled: Boolean?) {
        if (enabled == true) {
            btnMyEvents.visibility = View.VISIBLE
        } else {
            btnMyEvents.visibility = View.GONE
        }
    }

    open fun setBackground(backgroundImage: BackgroundImage?) {
        // Clearing runs on every call, before the null check, so a null image or URL still resets
        // the view.
        imgBackground.clear()
        backgroundImage?.url?.let {
            ImageLoadTask.builder(context)
                    .load(ImageRequest.Builder()
                            .link(it)
                            .progressColor(backgroundImage.progressColor)
                            .resize(1)
                            .build())
                    .into(imgBackground)
                    .execute()
        }
    }

    open fun setIsInUserlist(isInUserlist: Boolean) {
        if (isInUserlist) {
            // A listed event gets the filled star, and the small star drawable goes at the start
            // of both the overlay label and the live indicator. The else branch passes nulls to
            // remove those drawables.
            btnMyEvents.setImageResource(R.drawable.ic_star_selected_24dp)
            val drawable = AppCompatResources.getDrawable(context, R.drawable.ic_star_white_12dp)
            txtOverlayLabel.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            liveIndicator.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        } else {
            btnMyEvents.setImageResource(R.drawable.ic_star_outline_24dp)
            txtOverlayLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            liveIndicator.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    /**
     * This is captured lazily on first read, from txtTitle's colours at that moment.
     */
    private val defaultTitleColors by lazy { txtTitle.textColors }

    open fun setWhiteTitleColor(enabled: Boolean?) {
        // A null or false value restores the title colour the layout gave.
        val defaultColors = defaultTitleColors
        if (enabled == true) {
            txtTitle.setTextColor(resources.getColor(R.color.white))
        } else {
            txtTitle.setTextColor(defaultColors)
        }
    }

    open fun setOnMyEventsButtonClick(action: (() -> Unit)?) {
        // Taps on the star button go to this listener, not to the cell's setOnClickAction
        // listener.
        btnMyEvents.setOnClickListener { action?.invoke() }
    }

    open fun setOnClickAction(action: (() -> Unit)?) {
        setOnClickListener { action?.invoke() }
    }

    open fun setLoading(isLoading: Boolean) {
        // The flags are opposite, so one call switches the content and loading panes together.
        contentView.setVisible(!isLoading)
        loadingView.setVisible(isLoading)
    }
}
