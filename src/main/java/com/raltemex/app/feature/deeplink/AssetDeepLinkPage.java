/*
 * Opens a deep link straight into the player for one fixed asset, passing the link's query
 * parameters through to the player intent factory.
 */
package com.raltemex.app.feature.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltemex.lib.deeplink.DeepLink;
import com.raltemex.lib.deeplink.impl.DeepLinkPage;
import com.raltemex.lib.pojo.catalogue.AssetNetwork;

public class AssetDeepLinkPage extends DeepLinkPage {

  public final PlayerDeepLinkIntentFactory playerLinks;

  public final AssetNetwork asset;

  public AssetDeepLinkPage(PlayerDeepLinkIntentFactory playerLinks, AssetNetwork asset) {
    this.playerLinks = playerLinks;
    this.asset = asset;
  }

  /**
   * The parameter bundle is passed on unchanged. Of the deep link, only its params are read; the
   * activity is used only to build the intent.
   */
  @Nullable
  @Override
  public Intent newIntent(@NonNull Activity activity, @NonNull DeepLink deepLink) {
    Bundle params = deepLink.getParams().getBundle();
    return playerLinks.buildIntent(activity, asset, params);
  }
}
