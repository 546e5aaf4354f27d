/*
 * A non-interactive label styled for the chosen row title. It sets 14sp text, 8dp by 16dp padding
 * and a fixed 120dp width, all once at construction.
 */
package com.raltemex.app.feature.sports.view.widget.selection

import android.content.Context
import androidx.appcompat.widget.AppCompatCheckedTextView
import com.raltemex.app.R
import com.raltemex.lib.utils.dpToPx

internal class SelectedLabelView(context: Context) : AppCompatCheckedTextView(context) {

    init {
        setBackgroundResource(R.drawable.bg_selected_row_title)
        textSize = 14f

        val padding = 8.dpToPx(context).toInt()
        val paddingHorizontal = 16.dpToPx(context).toInt()
        setPadding(paddingHorizontal, padding, paddingHorizontal, padding)
        // The fixed width keeps the label at 120dp whatever its text length.
        width = 120.dpToPx(context).toInt()
    }
}
