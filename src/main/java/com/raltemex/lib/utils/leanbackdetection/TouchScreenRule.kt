package com.raltemex.lib.utils.leanbackdetection

import android.content.Context
import com.raltemex.lib.res.R

/**
 * Creates ready to use TouchScreen rule instance.
 * Provides true or false if device considered to have Touch Screen device.
 */
class TouchScreenRule(context: Context) : Rule {

    /**
     * True when the boolean resource reports that the device has no touch screen.
     * Evaluated lazily on first access.
     */
    private val isMatch: Boolean by lazy {
        // The resource flags devices without a touch screen. The value is read once per instance.
        context.resources.getBoolean(R.bool.device_has_no_touch_screen)
    }

    override fun matches(): Boolean = isMatch

    companion object {

        @JvmStatic
        fun create(context: Context) = TouchScreenRule(context)
    }
}
