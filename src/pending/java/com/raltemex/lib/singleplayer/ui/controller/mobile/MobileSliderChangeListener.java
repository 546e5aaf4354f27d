/*
 * Forwards every value change of a Material Slider to MobileControllerView.dispatchVolumeChanged,
 * passing along the stored controller view, the slider, the new value and whether the user made
 * the change.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

public final class MobileSliderChangeListener implements BaseOnChangeListener<Slider> {

    public final MobileControllerView controllerView;

    public MobileSliderChangeListener(MobileControllerView controllerView) {
        this.controllerView = controllerView;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        MobileControllerView.dispatchVolumeChanged(controllerView, slider, value, fromUser);
    }
}
