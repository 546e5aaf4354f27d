/*
 * Base type for the pages of a stack, each turned into an intent through visit; EMPTY yields null,
 * so a stack skips it.
 */
package com.raltemex.lib.deeplink.impl;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class IntentOwner {

  public static final IntentOwner EMPTY = new IntentOwner() {
    @Override public @Nullable Intent visit(@NonNull IntentBuilder builder) {
      return null;
    }
  };

  public abstract @Nullable Intent visit(@NonNull IntentBuilder builder);

}
