/*
 * Carries one activity and one deep link to every page of a stack: build(IntentOwner) asks the
 * owner to visit, and the owner's visit picks a typed overload by calling build(this), so each
 * page gets only what its newIntent takes.
 */
package com.raltemex.lib.deeplink.impl;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltemex.lib.deeplink.DeepLink;

class IntentBuilder {
  private final Activity target;
  private final DeepLink deepLink;

  public IntentBuilder(Activity target, DeepLink deepLink) {
    this.target = target;
    this.deepLink = deepLink;
  }

  /**
   * A subclass must override visit to call a typed overload or return directly, because calling
   * build(this) with only the IntentOwner type lands back here and recurses until the stack
   * overflows.
   */
  public @Nullable Intent build(IntentOwner intentOwner) {
    return intentOwner.visit(this);
  }

  public @Nullable Intent build(DeepLinkPage deepLinkPage) {
    return deepLinkPage.newIntent(target, deepLink);
  }

  public @NonNull Intent build(HomePage homePage) {
    return homePage.newIntent(target);
  }
}
