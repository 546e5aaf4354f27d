/*
 * Live-now badge: a centred layout with its own background whose dot image is a
 * PulsingDotDrawable. Because that drawable starts animating on construction, the dot pulses as
 * soon as this view is built.
 */
package com.raltemex.app.feature.detail.ui.mobile.livelabel

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.raltemex.app.R
import com.raltemex.app.databinding.LiveNowBinding

class LiveNow @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    private val binding: LiveNowBinding = LiveNowBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.bg_live_now)
        // Each badge gets its own drawable and therefore its own animator.
        binding.dot.setImageDrawable(PulsingDotDrawable())
        gravity = Gravity.CENTER
    }
}
