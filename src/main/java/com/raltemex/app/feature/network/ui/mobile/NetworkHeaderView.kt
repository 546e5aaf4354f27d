/*
 * Full-width text view showing the network name at 24 sp, with the same side padding on all four
 * edges.
 */
package com.raltemex.app.feature.network.ui.mobile

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView

/** The network's name above its series. */
class NetworkHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    init {
        // Set in init so the view has width and height params even when created in code without a
        // parent.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
        val padding = resources.getDimensionPixelSize(com.raltemex.app.R.dimen.metadata_side_padding)
        setPadding(padding, padding, padding, padding)
    }

    fun setTitle(title: String?) {
        // A null title clears the text.
        text = title
    }
}
