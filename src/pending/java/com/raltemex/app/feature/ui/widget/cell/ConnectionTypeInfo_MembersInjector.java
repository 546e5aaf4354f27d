package com.raltemex.app.feature.ui.widget.cell;

import com.raltemex.lib.info.ConnectionTypeInfo;

/**
 * Writes the ConnectionTypeInfo into an AvatarCell field. A null argument is stored as is.
 */
public final class ConnectionTypeInfo_MembersInjector implements dagger.a_2<AvatarCell> {
  public static void injectConnectionTypeInfo(AvatarCell instance,
      ConnectionTypeInfo connectionTypeInfo) {
    instance.connectionTypeInfo = connectionTypeInfo;
  }
}
