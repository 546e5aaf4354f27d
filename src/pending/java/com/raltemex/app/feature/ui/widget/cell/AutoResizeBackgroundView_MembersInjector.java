package com.raltemex.app.feature.ui.widget.cell;

import com.raltemex.lib.utils.DeviceConfiguration;

/**
 * Stores the DeviceConfiguration straight into the view's field. A null argument is stored as is.
 */
public final class AutoResizeBackgroundView_MembersInjector implements dagger.a_2<AutoResizeBackgroundView> {
  public static void injectDeviceConfiguration(AutoResizeBackgroundView instance,
      DeviceConfiguration deviceConfiguration) {
    instance.deviceConfiguration = deviceConfiguration;
  }
}
