/*
 * Dagger member injector for MetadataView: injectMembers always assigns a null AssetTextFormatter
 * to the view's metadataHelper field.
 */
package com.raltemex.app.feature.detail.ui.mobile;

import dagger.MembersInjector;

public final class MetadataView_MembersInjector implements MembersInjector<MetadataView> {
  @Override
  public void injectMembers(MetadataView instance) {
    injectMetadataView(instance, (AssetTextFormatter)null);
  }

  public static void injectMetadataView(MetadataView view, AssetTextFormatter metadataHelper) {
    view.metadataHelper = metadataHelper;
  }
}
