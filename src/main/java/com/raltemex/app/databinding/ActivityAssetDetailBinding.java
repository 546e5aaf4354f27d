/*
 * View binding for the asset detail layout: a ConstraintLayout root with an app bar, a fading
 * toolbar, an included mini controller and an Epoxy recycler view. inflate builds the tree without
 * attaching and passes the root to bind. bind looks the children up by id in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.raltemex.app.R;
import com.raltemex.app.feature.ui.widget.toolbar.FadingToolbar;

public final class ActivityAssetDetailBinding implements ViewBinding {
  public final @NonNull ConstraintLayout root;

  public final @NonNull AppBarLayout appBarLayout;

  public final @NonNull ConstraintLayout contentLayout;

  public final @NonNull FadingToolbar fadingToolbar;

  /**
   * Nested binding over the included mini controller view, built inside bind from the view found
   * by id.
   */
  public final @NonNull MiniControllerBinding miniController;

  public final @NonNull EpoxyRecyclerView recyclerView;

  public ActivityAssetDetailBinding(@NonNull ConstraintLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull FadingToolbar fadingToolbar, @NonNull MiniControllerBinding miniController,
      @NonNull EpoxyRecyclerView recyclerView) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
    this.fadingToolbar = fadingToolbar;
    this.miniController = miniController;
    this.recyclerView = recyclerView;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return root;
  }

  public static @NonNull ActivityAssetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ActivityAssetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added manually, so the root is the layout itself; a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_asset_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ActivityAssetDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The content layout is the root view itself.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.fadingToolbar;
      FadingToolbar fadingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fadingToolbar == null) {
        break missingId;
      }

      id = R.id.miniController;
      View miniController = ViewBindings.findChildViewById(rootView, id);
      if (miniController == null) {
        break missingId;
      }
      // Built only after the null check, because MiniControllerBinding.bind accepts any non-null
      // view and does no lookups of its own.
      MiniControllerBinding binding_miniController = MiniControllerBinding.bind(miniController);

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // contentLayout is the cast root, so the root and contentLayout fields refer to the same
      // ConstraintLayout; a root of another type throws ClassCastException at that cast.
      return new ActivityAssetDetailBinding(contentLayout, appBarLayout,
          contentLayout, fadingToolbar, binding_miniController, recyclerView);
    }
    // Reached only through a break, so id holds the lookup that came back null; for example, a
    // layout lacking only the recycler view reports R.id.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
