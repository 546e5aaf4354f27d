/*
 * A MaterialButton that starts with a plus icon; either setter records whether the item is added
 * and switches the icon to a check or back to the plus.
 */
package com.raltemex.app.feature.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.raltemex.app.R
import com.raltemex.lib.resources.ButtonTintHelper

class WatchlistButton constructor(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs) {

    /**
     * Assigning this directly does not change the icon; only the two setters keep the flag and the
     * icon in step.
     */
    var isAdded = false

    init {
        setIconResource(R.drawable.ic_ds_plus)
    }

    fun setIsAdded(added: Boolean) {
        isAdded = added
        if (added) {
            setIconResource(R.drawable.ic_ds_check)
        } else {
            setIconResource(R.drawable.ic_ds_plus)
        }
    }

    /**
     * Same state change as setIsAdded, but the icon is applied through
     * ButtonTintHelper.applyIconAndPadding.
     */
    fun setIsAddedForLargeButton(added: Boolean) {
        isAdded = added
        if (added) {
            ButtonTintHelper.applyIconAndPadding(this, R.drawable.ic_ds_check)
        } else {
            ButtonTintHelper.applyIconAndPadding(this, R.drawable.ic_ds_plus)
        }
    }
}
