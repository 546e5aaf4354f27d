/*
 * Launches a deep link by wrapping the calling activity and the link in an IntentBuilder, letting
 * the held IntentOwner turn that builder into an intent, and starting it from the same activity.
 */
package com.raltemex.lib.deeplink.impl;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.raltemex.lib.deeplink.DeepLink;
import com.raltemex.lib.deeplink.SimplePage;

public class SinglePage extends SimplePage {

  private final IntentOwner intentOwner;

  public SinglePage(IntentOwner intentOwner) {
    this.intentOwner = intentOwner;
  }

  @Override
  public boolean launch(@NonNull final Activity activity, @NonNull DeepLink deepLink,
      @NonNull Boolean useNewStack, @NonNull Boolean skipSameTarget) {
    final IntentBuilder builder = new IntentBuilder(activity, deepLink);
    activity.startActivity(intentOwner.visit(builder));
    // Reached only when startActivity returns normally, so every completed launch reports true.
    return true;
  }
}
