/*
 * Turns a deep link into an intent for one asset: it reads asset_id from the link's parameter
 * bundle and passes that id to the subclass's build.
 */
package com.raltemex.lib.deeplink.impl;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltemex.lib.deeplink.DeepLink;

public abstract class AssetPage extends DeepLinkPage {
  @Override public @Nullable Intent newIntent(@NonNull Activity activity,
      @NonNull DeepLink deepLink) {
    String assetId = deepLink.getParams().getBundle().getString(Links.Params.ASSET_ID);
    // No id means no intent, and StackOfPages leaves out null results.
    if (assetId == null) {
      return null;
    }

    return build(activity, assetId);
  }

  public abstract @NonNull Intent build(@NonNull Activity activity, @NonNull String assetId);
}
