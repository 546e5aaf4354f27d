/*
 * Gives typed access to the fixture detail layout: a GlideImageView background, a back button with
 * a text view, and an Epoxy recycler, all under a ConstraintLayout root. inflate creates the
 * layout and defers to bind. bind looks up each child in a fixed order and either returns a
 * complete binding or throws naming the first ID it could not find.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltemex.app.R;
import com.raltemex.lib.utils.image.GlideImageView;

public final class ActivityFixtureDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns it from the root view itself, so contentLayout and rootView
   * hold the same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final GlideImageView background;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final TextView txtBack;

  public ActivityFixtureDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull GlideImageView background,
      @NonNull ImageButton btnBack, @NonNull EpoxyRecyclerView epoxyRecyclerView,
      @NonNull TextView txtBack) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.background = background;
    this.btnBack = btnBack;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.txtBack = txtBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFixtureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFixtureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the inflated view; attaching, when
    // requested, is done by hand next.
    View root = inflater.inflate(R.layout.activity_fixture_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFixtureDetailBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run as background, btnBack, epoxyRecyclerView, txtBack; the first null stops the
    // block while id still holds that view's ID, which the code after the block reports.
    missingId: {
      // Taken from the root with no lookup, so it can never be reported missing; the cast throws a
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.background;
      GlideImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      id = R.id.txtBack;
      TextView txtBack = ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
        break missingId;
      }

      return new ActivityFixtureDetailBinding((ConstraintLayout) rootView, contentLayout, background,
          btnBack, epoxyRecyclerView, txtBack);
    }
    // getResourceName turns the numeric ID into its full resource name so the message names the
    // view, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
