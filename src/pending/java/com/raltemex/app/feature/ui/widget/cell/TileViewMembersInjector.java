package com.raltemex.app.feature.ui.widget.cell;

import com.raltemex.lib.utils.DeviceConfiguration;

public final class TileViewMembersInjector implements dagger.a_2<TabCell> {
  public static void injectDeviceConfiguration(TabCell instance,
      DeviceConfiguration deviceConfiguration) {
    // Assigns the field directly, so TabCell.deviceConfiguration must stay visible to this
    // package.
    instance.deviceConfiguration = deviceConfiguration;
  }
}
