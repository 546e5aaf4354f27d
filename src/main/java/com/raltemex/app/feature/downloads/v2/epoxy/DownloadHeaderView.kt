/*
 * Text view for download list section headers: it pads all four sides by the space_4dp dimension
 * and sets its text through setHeaderText.
 */
package com.raltemex.app.feature.downloads.v2.epoxy

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView
import com.raltemex.app.R

class DownloadHeaderView(context: Context, attrs: AttributeSet?) : MaterialTextView(context, attrs) {

    init {
        val padding = resources.getDimensionPixelSize(R.dimen.space_4dp)
        setPadding(padding, padding, padding, padding)
    }

    fun setHeaderText(value: CharSequence) {
        this.text = value
    }
}
