package com.raltemex.lib.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.raltemex.lib.res.R;

/**
 * Binding class for {@code layout_ds_tab}
 */
public final class LayoutDsTabBinding implements ViewBinding {
  /**
   * The layout's root is the button itself, so rootView and tab refer to the same object.
   */
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton tab;

  private LayoutDsTabBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton tab) {
    this.rootView = rootView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link View} and binds it to {@code layout_ds_tab} layout.
   */
  @NonNull
  public static LayoutDsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link View} and binds it to {@code layout_ds_tab} layout.
   */
  @NonNull
  public static LayoutDsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout params; attaching is done
    // below.
    View root = inflater.inflate(R.layout.layout_ds_tab, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds {@code view} to {@code layout_ds_tab} layout.
   */
  @NonNull
  public static LayoutDsTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a MaterialButton.
    MaterialButton tab = (MaterialButton) rootView;

    return new LayoutDsTabBinding((MaterialButton) rootView, tab);
  }
}
