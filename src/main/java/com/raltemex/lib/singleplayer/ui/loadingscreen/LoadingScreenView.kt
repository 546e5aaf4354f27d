/*
 * Full-screen loading overlay that shows a background image, event title and subtitle, logo, live
 * badge and spinner while playback starts. onFinishInflate inflates the child layout and binds
 * most views, and setupBackButton binds the back controls. The show methods then switch between
 * three states: background only, loading, and content. Views made visible by these switches fade
 * in over one second, while hidden views vanish at once. Setting leanbackDetector restyles the
 * text for leanback devices and hides the back controls in the loading state.
 */
package com.raltemex.lib.singleplayer.ui.loadingscreen

import android.animation.LayoutTransition
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.raltemex.lib.logoview.LogoView
import com.raltemex.lib.pojo.catalogue.EventLogoData
import com.raltemex.lib.singleplayer.LayoutIds
import com.raltemex.lib.singleplayer.SingleplayerStyles
import com.raltemex.lib.singleplayer.ViewIds
import com.raltemex.lib.singleplayer.ui.LiveIndicatorView
import com.raltemex.lib.utils.image.GlideImageView
import com.raltemex.lib.utils.image.ImageLoadTask
import com.raltemex.lib.utils.image.ImageRequest
import com.raltemex.lib.utils.leanbackdetection.LeanbackDetector
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible

@Suppress("TooManyFunctions", "LateinitUsage", "DEPRECATION")
class LoadingScreenView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Invoked with Unit when the back button is tapped; taps do nothing while this is null.
     */
    var backAction: ((Unit) -> Unit)? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Child views exist only after this inflate, so the fields bound below cannot be used
        // before onFinishInflate has run.
        View.inflate(context, LayoutIds.loadingScreen, this)

        setBackgroundColor(Color.BLACK)
        // Assigns this class's GlideImageView field, not the view's own background drawable set
        // just above.
        background = findViewById(ViewIds.background)
        loading = findViewById(ViewIds.loading)
        // SRC_IN keeps the spinner's shape and replaces its colour with white.
        loading.indeterminateDrawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            Color.WHITE, BlendModeCompat.SRC_IN
        )
        txtTitle = findViewById(ViewIds.txtTitle)
        txtSubtitle = findViewById(ViewIds.txtSubtitle)
        txtYouAreWatching = findViewById(ViewIds.txtYouAreWatching)
        logoView = findViewById(ViewIds.logo)
        liveIndicatorView = findViewById(ViewIds.liveIndicator)

        // the only animation is "alpha" on appearing views
        val layoutAlphaAnimator = ValueAnimator
            .ofPropertyValuesHolder(PropertyValuesHolder.ofFloat("alpha", 0f, 1f))
            .setDuration(1_000)
        // Linear one-second fade from alpha 0 to 1, used for every child that appears.
        layoutAlphaAnimator.interpolator = LinearInterpolator()

        // With the disappearing animators set to null, hiding a view takes effect at once, so
        // switching state never leaves views fading out on screen.
        LayoutTransition().apply {
            setAnimator(LayoutTransition.APPEARING, layoutAlphaAnimator)
            setAnimator(LayoutTransition.DISAPPEARING, null)
            setAnimator(LayoutTransition.CHANGE_DISAPPEARING, null)
            layoutTransition = this
        }
    }

    private lateinit var background: GlideImageView

    /**
     * Bound only in setupBackButton. showBackgroundOnly and showLoadingState both use it, so
     * setupBackButton must be called before either of them.
     */
    private lateinit var back: View
    private lateinit var loading: ProgressBar
    private lateinit var txtTitle: TextView
    private lateinit var txtSubtitle: TextView
    private lateinit var txtYouAreWatching: TextView
    private lateinit var logoView: LogoView
    private lateinit var liveIndicatorView: LiveIndicatorView
    private lateinit var txtBackToDetail: TextView

    /**
     * Shows the back arrow and its label and routes taps on the arrow to backAction.
     */
    fun setupBackButton() {
        back = findViewById(ViewIds.btnBackNew)
        txtBackToDetail = findViewById(ViewIds.txtBackToDetailNew)
        back.setVisible()
        txtBackToDetail.setVisible()

        back.setOnSingleClickListener { backAction?.invoke(Unit) }
    }

    /**
     * The setter restyles text immediately, so it must be set after inflation. Setting a
     * non-leanback detector or null later does not undo an earlier leanback style.
     */
    var leanbackDetector: LeanbackDetector? = null
        set(value) {
            field = value
            applyLeanbackStyle()
        }

    fun showBackgroundOnly() {
        background.isVisible = true
        loading.isInvisible = true
        txtTitle.isInvisible = true
        txtSubtitle.isInvisible = true
        liveIndicatorView.isInvisible = true
        logoView.isInvisible = true
        txtYouAreWatching.isInvisible = true
        back.isInvisible = true
        txtBackToDetail.isInvisible = true
    }

    fun showLoadingState() {
        // Drops the previous image so the loading state shows no stale background.
        background.clear()
        loading.isVisible = true
        txtYouAreWatching.isVisible = true
        // Back controls are hidden on leanback devices and shown otherwise, including when no
        // detector is set.
        back.isInvisible = leanbackDetector?.isLeanback ?: false
        txtBackToDetail.isInvisible = leanbackDetector?.isLeanback ?: false
        txtTitle.isInvisible = true
        txtSubtitle.isInvisible = true
        liveIndicatorView.isInvisible = true
    }

    fun showContent(
        isLive: Boolean,
        backgroundUrl: String?,
        title: String,
        subtitleTextValue: String?,
        logo: EventLogoData?
    ) {
        // With a null URL the background keeps whatever it showed before.
        backgroundUrl?.let { url ->
            val request = ImageRequest.Builder()
                .link(url)
                .resize(THUMBNAIL_WIDTH)
                .progressColor("000000")
                .build()

            ImageLoadTask.load(this, background, request)
        }
        // A missing logo is removed from the layout, while a blank subtitle below only turns
        // invisible and keeps its space.
        if (logo == null) {
            logoView.isGone = true
        } else {
            logoView.setVisible()
            logoView.setData(logo)
        }
        txtTitle.text = title
        if (subtitleTextValue.isNullOrBlank()) {
            txtSubtitle.isInvisible = true
        } else {
            txtSubtitle.text = subtitleTextValue
            txtSubtitle.isVisible = true
        }

        // The you-are-watching label and the back controls keep whatever the previous state set.
        loading.isVisible = true
        txtTitle.isVisible = true
        liveIndicatorView.isInvisible = !isLive
    }

    private fun applyLeanbackStyle() {
        if (leanbackDetector?.isLeanback == true) {
            txtTitle.setTextAppearance(SingleplayerStyles.leanbackTitle)
            txtSubtitle.setTextAppearance(SingleplayerStyles.leanbackText)
            txtYouAreWatching.setTextAppearance(SingleplayerStyles.leanbackText)
        }
    }

    companion object {

        private const val THUMBNAIL_WIDTH = 2
    }
}
