/*
 * Binds an already-inflated AppBarLayout to its FadingToolbar child. Only bind is offered, so the
 * caller supplies the view tree. bind looks up the id toolbar and throws a NullPointerException
 * naming that id when it is absent. It then casts the root to AppBarLayout, which throws
 * ClassCastException for any other root type.
 */
package com.raltemex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.raltemex.app.R;
import com.raltemex.app.feature.ui.widget.toolbar.FadingToolbar;

public final class FadingToolbarBinding implements ViewBinding {
  public final @NonNull AppBarLayout root;

  /**
   * Looked up by R.id.toolbar, the same id that the about and web view bindings use for a
   * MaterialToolbar.
   */
  public final @NonNull FadingToolbar toolbar;

  public FadingToolbarBinding(@NonNull AppBarLayout root, @NonNull FadingToolbar toolbar) {
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  public @NonNull AppBarLayout getRoot() {
    return root;
  }

  public static @NonNull FadingToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.toolbar;
      FadingToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FadingToolbarBinding((AppBarLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
