/*
 * Runs an optional callback on each click; a null callback does nothing.
 */
package com.raltemex.app.feature.ui.widget.cell

import android.view.View

internal class ActionClickListener(private val action: (() -> Unit)?) : View.OnClickListener {
    override fun onClick(v: View?) {
        action?.invoke()
    }
}
