/*
 * A FrameLayout that shows one episode asset as a cover image, a formatted number, a title and a
 * description, and opens the asset's detail screen when tapped. Each constructor inflates the same
 * layout, binds the child views, injects the helper utilities and sets a foreground drawable, in
 * that order. setAsset fills the children from an Asset and replaces the click listener on each
 * call.
 */
package com.raltemex.app.feature.detail.ui.mobile

import android.content.Context
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.raltemex.app.R
import com.raltemex.app.di.Injection
import com.raltemex.app.data.model.catalogue.Asset
import com.raltemex.app.feature.image.TargetDraweeView
import com.raltemex.app.util.StringUtils
import com.raltemex.lib.utils.ColorUtils
import com.raltemex.lib.utils.image.ImageLoadTask
import com.raltemex.lib.utils.image.ImageRequest

import javax.inject.Inject

class EpisodeView : FrameLayout {

    /**
     * These lateinit fields are set by ButterKnife.bind in every constructor, so reading them
     * earlier throws.
     */
    @BindView(R.id.imgCover) internal lateinit var imgCover: TargetDraweeView
    @BindView(R.id.txtNumber) internal lateinit var txtNumber: TextView
    @BindView(R.id.txtTitle) internal lateinit var txtTitle: TextView
    @BindView(R.id.txtDescription) internal lateinit var txtDescription: TextView

    @Inject lateinit var stringUtils: StringUtils
    @Inject lateinit var colorUtils: ColorUtils

    /**
     * All three constructors repeat the same four steps, so a change must be made in each.
     */
    constructor(context: Context?) : super(context) {
        FrameLayout.inflate(getContext(), R.layout.view_episode, this)
        // Binding looks up the children added by the inflate call above, so these two steps cannot
        // swap.
        ButterKnife.bind(this)
        Injection.from(getContext()).viewComponent().inject(this)
        foreground = ContextCompat.getDrawable(getContext(), R.drawable.selector_semitransparent)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        FrameLayout.inflate(getContext(), R.layout.view_episode, this)
        ButterKnife.bind(this)
        Injection.from(getContext()).viewComponent().inject(this)
        foreground = ContextCompat.getDrawable(getContext(), R.drawable.selector_semitransparent)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        FrameLayout.inflate(getContext(), R.layout.view_episode, this)
        ButterKnife.bind(this)
        Injection.from(getContext()).viewComponent().inject(this)
        foreground = ContextCompat.getDrawable(getContext(), R.drawable.selector_semitransparent)
    }

    fun setAsset(asset: Asset) {
        val image = asset.landscapeImage

        if (image != null) {
            val dominantColor = image.dominantColor
            // The placeholder colour is set only when a dominant colour exists, but the same
            // possibly null value still goes to progressColor.
            if (dominantColor != null) {
                imgCover.setPlaceholderColor(colorUtils.convert(dominantColor))
            }

            val imageRequest = ImageRequest.Builder()
                    .link(image.link)
                    .resize(3)
                    .progressColor(dominantColor)
                    .build()

            ImageLoadTask.load(imgCover, imageRequest)
        }

        txtNumber.text = stringUtils.formatNumber(asset.number)
        txtTitle.text = asset.title
        // An empty or null title hides the view so it takes no space, and a non-empty one shows it
        // again.
        txtTitle.visibility = if (TextUtils.isEmpty(asset.title)) View.GONE else View.VISIBLE
        txtDescription.text = asset.description

        // Taps on an asset with a null id do nothing.
        setOnClickListener {
            val id = asset.id
            if (id != null) {
                context.startActivity(
                        AssetDetailActivity.IntentBuilder(context)
                                .assetId(id)
                                .build())
            }
        }
    }
}
