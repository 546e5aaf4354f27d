/*
 * Wraps an already-inflated view as a binding with no child lookups: bind rejects only a null
 * root, naming the parameter in the exception, and getRoot returns the view unchanged.
 */
package com.raltemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MiniControllerBinding implements ViewBinding {
  public final @NonNull View rootView;

  public MiniControllerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }

  public static @NonNull MiniControllerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MiniControllerBinding(rootView);
  }
}
