/*
 * Injects two fields into an UpgradeSubscriptionActivity: connectionTypeInfo from a
 * ConnectionTypeInfo provider and syncUser from a UserSyncManager provider. injectMembers reads
 * both providers and routes each value through its static setter, which assigns the field with no
 * checks.
 */
package com.raltemex.app.feature.auth.ui.leanback;

import com.raltemex.app.feature.user.lib.UserSyncManager;
import com.raltemex.lib.info.ConnectionTypeInfo;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UpgradeSubscriptionActivityMembersInjector implements MembersInjector<UpgradeSubscriptionActivity> {

  private final Provider<ConnectionTypeInfo> connectionTypeInfoProvider;

  private final Provider<UserSyncManager> syncUserProvider;

  public UpgradeSubscriptionActivityMembersInjector(
      Provider<ConnectionTypeInfo> connectionTypeInfoProvider,
      Provider<UserSyncManager> syncUserProvider) {
    this.connectionTypeInfoProvider = connectionTypeInfoProvider;
    this.syncUserProvider = syncUserProvider;
  }

  @Override
  public void injectMembers(UpgradeSubscriptionActivity instance) {
    // The two assignments are independent, so their order only decides which provider is asked
    // first.
    injectConnectionTypeInfo(instance, connectionTypeInfoProvider.get());
    injectUser(instance, syncUserProvider.get());
  }

  public static void injectConnectionTypeInfo(UpgradeSubscriptionActivity instance, ConnectionTypeInfo connectionTypeInfo) {
    instance.connectionTypeInfo = connectionTypeInfo;
  }

  public static void injectUser(UpgradeSubscriptionActivity instance, UserSyncManager syncUser) {
    instance.syncUser = syncUser;
  }
}
