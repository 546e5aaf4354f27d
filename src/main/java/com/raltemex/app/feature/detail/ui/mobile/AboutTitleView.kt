package com.raltemex.app.feature.detail.ui.mobile

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import com.raltemex.app.R
import com.raltemex.lib.pojo.catalogue.AssetNetwork

/**
 * Contains logic for setting it visible / gone if the text would be empty otherwise.
 */
@StabilityInferred(parameters = 0)
class AboutTitleView(context: Context, set: AttributeSet?) : AppCompatTextView(context, set) {
    fun setAsset(asset: AssetNetwork?) {
        text = resources.getString(R.string.secondary_title_about, asset?.title)
        // Visibility is decided from the final formatted text, not from the title alone.
        visibility = if (text.isNullOrBlank()) GONE else VISIBLE
    }
}
