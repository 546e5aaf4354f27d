/*
 * Assigns a ConnectionTypeInfo to an AvatarCell's connectionTypeInfo field. injectMembers takes a
 * value from the Provider on each call and passes it to the static injectConnectionTypeInfo, which
 * can also be called directly with a value already in hand.
 */
package com.raltemex.app.feature.ui.widget.cell;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.raltemex.lib.info.ConnectionTypeInfo;

public final class ConnectionTypeInfo_MembersInjector implements MembersInjector<AvatarCell> {
  private final Provider<ConnectionTypeInfo> connectionTypeInfoProvider;

  public ConnectionTypeInfo_MembersInjector(Provider<ConnectionTypeInfo> connectionTypeInfoProvider) {
    this.connectionTypeInfoProvider = connectionTypeInfoProvider;
  }

  @Override
  public void injectMembers(AvatarCell instance) {
    injectConnectionTypeInfo(instance, connectionTypeInfoProvider.get());
  }

  public static void injectConnectionTypeInfo(AvatarCell instance,
      ConnectionTypeInfo connectionTypeInfo) {
    instance.connectionTypeInfo = connectionTypeInfo;
  }
}
