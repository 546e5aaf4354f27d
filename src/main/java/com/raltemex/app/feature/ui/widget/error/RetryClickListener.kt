/*
 * Runs the optional retry callback on each click; a null callback makes clicks do nothing.
 */
package com.raltemex.app.feature.ui.widget.error

import android.view.View

internal class RetryClickListener(val onRetry: (() -> Unit)?) : View.OnClickListener {

    override fun onClick(view: View) {
        onRetry?.invoke()
    }

}
