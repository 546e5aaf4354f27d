/*
 * Builds a vertical list of clickable buttons, one for each cast name followed by one for each
 * director of the asset, and reports the tapped name through onDirectorCastClickListener. The
 * formatter is injected in init. The asset must be set before populateCastButtons, which rebuilds
 * the whole list on each call.
 */
package com.raltemex.app.feature.detail.ui.mobile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.button.MaterialButton
import com.raltemex.app.R
import com.raltemex.app.databinding.DirectorCastBinding
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.utils.setOnSingleClickListener
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class DirectorCastView(context: Context, set: AttributeSet?) : LinearLayout(context, set) {

    @Inject
    lateinit var metadataHelper: AssetTextFormatter

    private val binding: DirectorCastBinding

    init {
        binding = DirectorCastBinding.inflate(LayoutInflater.from(context), this)
        ViewInjector.factory.fromView(this).injectDirectorCast(this)
        orientation = VERTICAL
    }

    var onDirectorCastClickListener: ((String) -> Unit)? = null
    var asset: AssetNetwork? = null

    fun populateCastButtons() {
        // clear previously populated cast buttons
        binding.layoutDirectorAndCast.removeAllViews()

        // A null cast list leaves list null, so no button is added at all, directors included.
        val castNames = metadataHelper.getCastNames(asset)
        val directors = metadataHelper.getDirectors(asset)
        val list = castNames?.plus(directors.orEmpty())

        // instantiate all the needed buttons
        list?.forEach { castName ->
            val castButton = (View.inflate(context, R.layout.item_director_and_cast, null) as MaterialButton).apply {
                text = castName
                // The listener is read at click time, so a listener assigned after population
                // still receives the name.
                setOnSingleClickListener {
                    onDirectorCastClickListener?.invoke(castName)
                }
            }

            // add top margin
            binding.layoutDirectorAndCast.addView(castButton)
            // Inflating with a null parent drops the XML layout params, so the margin can only be
            // changed after addView gives the button params from its parent. Reassigning them
            // below applies the 8dp top margin and keeps the other three margins.
            val layoutParams = (castButton.layoutParams as ViewGroup.MarginLayoutParams)
            val topMargin = context.resources.getDimensionPixelSize(R.dimen.space_8dp)
            layoutParams.setMargins(
                layoutParams.leftMargin,
                topMargin,
                layoutParams.rightMargin,
                layoutParams.bottomMargin
            )

            castButton.layoutParams = layoutParams
        }
    }
}
