/*
 * Binds the boxset header merge layout, whose views go straight into a caller-supplied parent
 * instead of under a root of their own. inflate adds the layout's children to the parent and then
 * binds against that parent, so rootView is the caller's container. bind can also be called on a
 * container that already holds these children. Nine views are required and looked up in a fixed
 * order; the first missing one aborts the lookup with its resource name.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;
import com.raltemex.app.feature.ui.widget.cell.AutoResizeBackgroundView;
import com.raltemex.lib.utils.image.GlideImageView;

public final class MergeBoxsetHeaderViewBinding implements ViewBinding {
  /**
   * This is the container the merged children were added to, not a view declared in the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AutoResizeBackgroundView background;

  @NonNull
  public final ConstraintLayout backgroundContainer;

  @NonNull
  public final View bottomGradient;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final View startGradient;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final GlideImageView titleLogo;

  /**
   * Direct use skips the lookups in bind, so every argument must already be a non-null view from
   * the same tree.
   */
  public MergeBoxsetHeaderViewBinding(@NonNull View rootView,
      @NonNull AutoResizeBackgroundView background,
      @NonNull ConstraintLayout backgroundContainer, @NonNull View bottomGradient,
      @NonNull TextView description, @NonNull Guideline endGuideline,
      @NonNull View startGradient, @NonNull Guideline startGuideline, @NonNull TextView title,
      @NonNull GlideImageView titleLogo) {
    this.rootView = rootView;
    this.background = background;
    this.backgroundContainer = backgroundContainer;
    this.bottomGradient = bottomGradient;
    this.description = description;
    this.endGuideline = endGuideline;
    this.startGradient = startGradient;
    this.startGuideline = startGuideline;
    this.title = title;
    this.titleLogo = titleLogo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeBoxsetHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a parent to receive its children, so a null parent
    // is rejected up front despite the annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the children and returns the
    // parent itself. The result is dropped, and the parent is bound instead.
    inflater.inflate(R.layout.merge_boxset_header_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeBoxsetHeaderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so when a break happens it identifies the view that was
    // not found.
    missingId: {
      id = R.id.background;
      // AutoResizeBackgroundView is an app view class. A view with this id but a different class
      // fails at the assignment with ClassCastException.
      AutoResizeBackgroundView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.backgroundContainer;
      ConstraintLayout backgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.bottomGradient;
      View bottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradient == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.startGradient;
      View startGradient = ViewBindings.findChildViewById(rootView, id);
      if (startGradient == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLogo;
      GlideImageView titleLogo = ViewBindings.findChildViewById(rootView, id);
      if (titleLogo == null) {
        break missingId;
      }

      // rootView is passed through without a cast, since any container can receive the merged
      // children.
      return new MergeBoxsetHeaderViewBinding(rootView, background, backgroundContainer,
          bottomGradient, description, endGuideline, startGradient, startGuideline, title,
          titleLogo);
    }
    // Reached only through a break; for example, if only titleLogo is missing, the eight earlier
    // lookups pass and the message names R.id.titleLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
