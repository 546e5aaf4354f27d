/*
 * Shows a formatted live start time as text inside a centred layout with its own background.
 * setDate passes the date through LiveDateFormatter, and a null date leaves the text empty.
 */
package com.raltemex.app.feature.detail.ui.mobile.livelabel

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.raltemex.app.R
import com.raltemex.app.databinding.LiveAtViewBinding
import java.util.Date

class LiveAt @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    /**
     * Passing this as parent attaches the inflated layout directly to this view.
     */
    private val binding: LiveAtViewBinding =
        LiveAtViewBinding.inflate(LayoutInflater.from(context), this)

    private val dateFormatter: LiveDateFormatter = LiveDateFormatter()

    init {
        setBackgroundResource(R.drawable.bg_live_at)
        gravity = Gravity.CENTER
    }

    fun setDate(date: Date?) {
        binding.liveAtText.text = dateFormatter.formatLiveDate(date)
    }
}
