/*
 * A page built from the activity alone; visit routes to the builder's HomePage overload, and
 * newIntent is declared non-null.
 */
package com.raltemex.lib.deeplink.impl;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

public abstract class HomePage extends IntentOwner {
  @Override public Intent visit(@NonNull IntentBuilder builder) {
    return builder.build(this);
  }

  public abstract @NonNull Intent newIntent(@NonNull Activity activity);
}
