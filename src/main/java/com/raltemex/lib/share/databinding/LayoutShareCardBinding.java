/*
 * Gives typed access to the views of the share card layout, whose root is a ConstraintLayout.
 * inflate creates the layout as a new view, optionally adds it to a parent, and then binds that
 * new view; bind can also be called on a view inflated elsewhere. bind looks up fifteen child ids
 * in a fixed order, stops at the first one missing with a NullPointerException naming it, and uses
 * the root itself as contentLayout.
 */
package com.raltemex.lib.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltemex.lib.share.ShareIds;
import com.raltemex.lib.share.ShareLayouts;
import com.raltemex.lib.utils.image.GlideImageView;

/**
 * Binding class for {@code layout_share_card}
 */
public final class LayoutShareCardBinding implements ViewBinding {
  /**
   * The same object as contentLayout, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GlideImageView avatarImage;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView badgeLabel;

  @NonNull
  public final CardView cardView;

  /**
   * Not a looked-up child: bind sets it to the root view cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView countLabel;

  @NonNull
  public final TextView captionLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView titleLabel;

  /**
   * Parameters follow bind's lookup order, not the field order, so a caller must pass views in
   * this sequence, e.g. badgeLabel second and contentGroup third.
   */
  public LayoutShareCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView badgeLabel, @NonNull Group contentGroup,
      @NonNull GlideImageView avatarImage, @NonNull TextView countLabel,
      @NonNull Barrier barrier, @NonNull TextView captionLabel, @NonNull CardView cardView,
      @NonNull FrameLayout container, @NonNull Guideline guideline,
      @NonNull TextView footerLabel, @NonNull Group detailsGroup,
      @NonNull TextView subtitleLabel, @NonNull EpoxyRecyclerView recyclerView,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.barrier = barrier;
    this.badgeLabel = badgeLabel;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.contentGroup = contentGroup;
    this.container = container;
    this.countLabel = countLabel;
    this.captionLabel = captionLabel;
    this.divider = divider;
    this.detailsGroup = detailsGroup;
    this.footerLabel = footerLabel;
    this.guideline = guideline;
    this.recyclerView = recyclerView;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link View} and binds it to {@code layout_share_card} layout.
   */
  @NonNull
  public static LayoutShareCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no parent to build LayoutParams from, and
    // the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link View} and binds it to {@code layout_share_card} layout.
   */
  @NonNull
  public static LayoutShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from parent
    // while leaving the view unattached, so attaching stays under this method's control.
    View root = inflater.inflate(ShareLayouts.layout_share_card, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the newly inflated root, so getRoot() returns that view whether or not it was
    // attached.
    return bind(root);
  }

  /**
   * Binds {@code view} to {@code layout_share_card} layout.
   */
  @NonNull
  public static LayoutShareCardBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block with id left at the id just tried, which the
    // code after the block reports.
    missingId: {
      // The lookup order below decides which id is reported when several are missing: the first in
      // this sequence wins.
      id = ShareIds.badgeLabel;
      TextView badgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (badgeLabel == null) {
        break missingId;
      }

      id = ShareIds.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = ShareIds.avatarImage;
      GlideImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ShareIds.countLabel;
      TextView countLabel = ViewBindings.findChildViewById(rootView, id);
      if (countLabel == null) {
        break missingId;
      }

      id = ShareIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ShareIds.captionLabel;
      TextView captionLabel = ViewBindings.findChildViewById(rootView, id);
      if (captionLabel == null) {
        break missingId;
      }

      id = ShareIds.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ShareIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ShareIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ShareIds.footerLabel;
      TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      id = ShareIds.detailsGroup;
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = ShareIds.subtitleLabel;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = ShareIds.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself serves as contentLayout; this cast and the one in the constructor call
      // throw ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ShareIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ShareIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new LayoutShareCardBinding((ConstraintLayout) rootView, badgeLabel, contentGroup,
          avatarImage, countLabel, barrier, captionLabel, cardView, container, guideline,
          footerLabel, detailsGroup, subtitleLabel, recyclerView, contentLayout, divider,
          titleLabel);
    }
    // Example: if every view up to recyclerView is found but divider is not, id equals
    // ShareIds.divider and the message ends with that id's full resource name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
