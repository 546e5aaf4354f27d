/*
 * Forwards each value change to SeekingHelper.setPositionFromSlider, along with the shared touch-x
 * reference and the slider it was created for.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile

import com.google.android.material.slider.Slider
import kotlin.jvm.internal.Ref

internal class SliderValueListener(
    private val seekingHelper: SeekingHelper,
    private val xPosition: Ref.ObjectRef<Float?>,
    private val slider: Slider
) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        seekingHelper.setPositionFromSlider(xPosition, this.slider, slider, value, fromUser)
    }
}
