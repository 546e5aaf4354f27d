/*
 * A reusable event header built on ConstraintLayout. Each constructor inflates a merge layout into
 * this view, binds the child views into the lateinit fields, and gives the play button its start
 * icon. The open setters then push event data into those children: text, progress, visibility
 * toggles, images loaded asynchronously through ImageLoadTask, and click callbacks. The setters
 * share no state beyond the child views. setIsInUserlist is the only setter that changes two views
 * at once: the my-events button and the live indicator.
 */
package com.raltemex.app.feature.ui.widget.cell

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.raltemex.app.R
import com.raltemex.app.feature.ui.widget.OverlayLabelView
import com.raltemex.lib.singleplayer.ui.LiveIndicatorView
import com.raltemex.lib.utils.image.ImageLoadTask
import com.raltemex.lib.utils.image.ImageRequest
import com.raltemex.lib.utils.image.TargetDraweeView
import com.raltemex.lib.utils.setVisible

open class BaseEventHeaderView : ConstraintLayout {

    /**
     * Besides its visibility toggle, setIsInUserlist adds a small star to this indicator when the
     * event is in the user's list.
     */
    @BindView
    internal lateinit var liveIndicator: LiveIndicatorView

    /**
     * contentView and loadingView are shown in turn by setLoading, never by the other setters.
     */
    @BindView
    internal lateinit var contentView: View

    @BindView
    internal lateinit var loadingView: View

    /**
     * Banner background image.
     */
    @BindView
    internal lateinit var imgBackground: TargetDraweeView

    /**
     * Event label displayed over the image.
     */
    @BindView
    internal lateinit var txtOverlayLabel: OverlayLabelView

    /**
     * Event name.
     */
    @BindView
    internal lateinit var txtTitle: TextView

    /**
     * This text is displayed below [txtTitle].
     */
    @BindView
    internal lateinit var txtSubtitle: TextView

    /**
     * Event logo image.
     */
    @BindView
    internal lateinit var imgLogo: TargetDraweeView

    /**
     * Event progress bar.
     */
    @BindView
    internal lateinit var progressBar: ProgressBar

    /**
     * "Play" button.
     */
    @BindView
    internal lateinit var btnPlay: AppCompatButton

    /**
     * Event userlist toggle button.
     */
    @BindView
    internal lateinit var btnMyEvents: AppCompatButton

    /**
     * Inflating has to come before ButterKnife.bind, because the bound children exist only once
     * the merge layout is added to this view. Without them, the lateinit access to btnPlay below
     * would throw. All three constructors repeat this same sequence.
     */
    constructor(context: Context?) : super(context) {
        View.inflate(getContext(), R.layout.merge_base_event_header_view, this)
        ButterKnife.bind(this)
        btnPlay.setCompoundDrawablesWithIntrinsicBounds(
            AppCompatResources.getDrawable(getContext(), R.drawable.ic_btn_play_black),
            null,
            null,
            null
        )
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(getContext(), R.layout.merge_base_event_header_view, this)
        ButterKnife.bind(this)
        btnPlay.setCompoundDrawablesWithIntrinsicBounds(
            AppCompatResources.getDrawable(getContext(), R.drawable.ic_btn_play_black),
            null,
            null,
            null
        )
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        View.inflate(getContext(), R.layout.merge_base_event_header_view, this)
        ButterKnife.bind(this)
        btnPlay.setCompoundDrawablesWithIntrinsicBounds(
            AppCompatResources.getDrawable(getContext(), R.drawable.ic_btn_play_black),
            null,
            null,
            null
        )
    }

    open fun setTitle(title: String?) {
        txtTitle.setText(title)
    }

    open fun setSubtitle(subtitle: String?) {
        txtSubtitle.text = subtitle
    }

    open fun setOverlayLabel(label: OverlayLabelView.OverlayLabel?) {
        txtOverlayLabel.setOverlayLabel(label)
    }

    open fun setProgress(progress: Progress?) {
        // Max is set before progress because ProgressBar clamps progress to the current max. For
        // example, with an old max of 10 and a new max of 100 with progress 50, setting progress
        // first would store 10. A null progress resets both values to 0.
        progressBar.max = progress?.max ?: 0
        progressBar.progress = progress?.progress ?: 0
    }

    open fun setWatchButtonText(text: String?) {
        btnPlay.text = text
    }

    open fun setProgressEnabled(enabled: Boolean?) {
        // Only an explicit true shows the bar, so null counts as disabled. GONE also removes the
        // bar from layout, not just from sight. The five toggles below follow the same rule.
        if (enabled == true) progressBar.visibility = View.VISIBLE
        else progressBar.visibility = View.GONE
    }

    open fun setLiveIndicatorEnabled(enabled: Boolean?) {
        if (enabled == true) liveIndicator.visibility = View.VISIBLE
        else liveIndicator.visibility = View.GONE
    }

    open fun setOverlayLabelEnabled(enabled: Boolean?) {
        if (enabled == true) txtOverlayLabel.visibility = View.VISIBLE
        else txtOverlayLabel.visibility = View.GONE
    }

    open fun setWatchButtonEnabled(enabled: Boolean?) {
        if (enabled == true) btnPlay.visibility = View.VISIBLE
        else btnPlay.visibility = View.GONE
    }

    open fun setMyEventsButtonEnabled(enabled: Boolean?) {
        if (enabled == true) btnMyEvents.visibility = View.VISIBLE
        else btnMyEvents.visibility = View.GONE
    }

    open fun setLogoEnabled(enabled: Boolean?) {
        if (enabled == true) imgLogo.visibility = View.VISIBLE
        else imgLogo.visibility = View.GONE
    }

    open fun setBackground(background: BackgroundImage?) {
        // clear() runs before any load. When the background or its link is null, nothing new is
        // requested after it.
        imgBackground.clear()
        // The null check on link lets background be smart-cast to non-null inside this block.
        if (background?.link != null) {
            val request = ImageRequest.Builder()
                .link(background.link)
                .progressColor(background.progressColor)
                .resize(2)
                .build()

            ImageLoadTask.builder(context)
                .load(request)
                .into(imgBackground)
                .execute()
        }
    }

    /**
     * The text and the icon are chosen as a pair. In the list, the button offers removal with a
     * filled star. Otherwise it offers adding with an outline star.
     */
    open fun setIsInUserlist(inUserlist: Boolean) {
        val textResource: Int
        val drawableResource: Int

        if (inUserlist) {
            textResource = R.string.my_events_remove
            drawableResource = R.drawable.ic_star_black_24dp
        } else {
            textResource = R.string.my_events_add
            drawableResource = R.drawable.ic_star_black_outline_24dp
        }

        btnMyEvents.setText(textResource)
        btnMyEvents.setCompoundDrawablesWithIntrinsicBounds(
            AppCompatResources.getDrawable(context, drawableResource),
            null,
            null,
            null
        )

        // The live indicator gets a white star only for listed events. In the other case its
        // compound drawables are cleared, so a star from an earlier call does not stay behind.
        if (inUserlist) {
            liveIndicator.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(context, R.drawable.ic_star_white_12dp),
                null,
                null,
                null
            )
        } else {
            liveIndicator.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    open fun setLogoUrl(url: String?) {
        // A null url changes nothing. Unlike setBackground, there is no clear here, so a logo
        // loaded earlier stays shown.
        url?.let {
            val request = ImageRequest.Builder()
                .link(url)
                .resize(1)
                .build()

            ImageLoadTask.builder(context)
                .load(request)
                .into(imgLogo)
                .execute()
        }
    }

    open fun setOnMyEventsButtonClick(listener: (() -> Unit)?) {
        // A click listener is always installed and wraps the lambda. Passing null therefore leaves
        // the button clickable, with clicks doing nothing.
        btnMyEvents.setOnClickListener { listener?.invoke() }
    }

    open fun setOnWatchButtonClick(listener: (() -> Unit)?) {
        btnPlay.setOnClickListener { listener?.invoke() }
    }

    open fun setLoading(loading: Boolean) {
        // The two views always get opposite visibility from the same flag.
        contentView.setVisible(!loading)
        loadingView.setVisible(loading)
    }

}
