/*
 * Binds the promo app-rating merge layout into a caller's container. inflate adds the layout's
 * children to the parent and binds against that parent. bind resolves eight ids in order. The
 * barrier is optional and is stored even when absent. The other seven are required, and the first
 * missing one ends the lookup with an error naming it.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.raltemex.app.R;

public final class MergePromoAppRatingViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * May be null because bind stores the raw lookup result, so check it before use.
   */
  @Nullable
  public final Barrier barrier;

  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView heartIcon;

  /**
   * A ConstraintLayout found among the merged children, separate from rootView, which is the
   * caller's container.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  public MergePromoAppRatingViewBinding(@NonNull View rootView, @Nullable Barrier barrier,
      @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnPositive,
      @NonNull ImageView close, @NonNull ImageView heartIcon,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView txtSubtitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.close = close;
    this.heartIcon = heartIcon;
    this.rootLayout = rootLayout;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergePromoAppRatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout needs a parent to receive its children, so null is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This attaches the children to the parent and returns the parent itself. The return value is
    // ignored, and the parent is bound.
    inflater.inflate(R.layout.merge_promo_app_rating_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MergePromoAppRatingViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Optional lookup. id is overwritten by the next step, so a missing barrier is never the
      // reported id.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);

      id = R.id.btnNegative;
      MaterialButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.heartIcon;
      ImageView heartIcon = ViewBindings.findChildViewById(rootView, id);
      if (heartIcon == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // barrier may be null here, while every other argument has passed its null check.
      return new MergePromoAppRatingViewBinding(rootView, barrier, btnNegative, btnPositive, close,
          heartIcon, rootLayout, txtSubtitle, txtTitle);
    }
    // For example, if btnNegative is the only missing view, id still holds R.id.btnNegative, and
    // the message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
