package com.raltemex.app.feature.moretowatch

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.raltemex.app.R

/**
 * Very simple view that only sets background color to R.color.ds_color_divider.
 */
class SeparatorView : View {
    /**
     * Only the XML-inflation constructor exists, so the view must be created with attributes.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Runs after the super constructor, so the context is available here.
     */
    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.ds_color_divider))
    }
}
