/*
 * A page whose intent depends on the incoming deep link; its visit hands itself to the builder's
 * DeepLinkPage overload, which calls newIntent with the activity and link.
 */
package com.raltemex.lib.deeplink.impl;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltemex.lib.deeplink.DeepLink;

public abstract class DeepLinkPage extends IntentOwner {
  @Override public Intent visit(@NonNull IntentBuilder builder) {
    return builder.build(this);
  }

  public abstract @Nullable Intent newIntent(@NonNull Activity activity,
      @NonNull DeepLink deepLink);
}
