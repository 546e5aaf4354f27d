/*
 * Binds a merge layout for an overlay label: a LinearLayout container plus left, live and right
 * text labels. inflate attaches these children to the given parent and binds against it, so the
 * parent acts as the root. bind resolves the four IDs in order and throws a NullPointerException
 * with the resource name of the first one not found.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;

public final class OverlayLabelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView labelLeft;

  @NonNull
  public final TextView labelLive;

  @NonNull
  public final TextView labelRight;

  /**
   * Looked up among rootView's children, so it is a separate view from the parent the merge was
   * inflated into.
   */
  @NonNull
  public final LinearLayout overlayLabelContainer;

  public OverlayLabelBinding(@NonNull View rootView, @NonNull TextView labelLeft,
      @NonNull TextView labelLive, @NonNull TextView labelRight,
      @NonNull LinearLayout overlayLabelContainer) {
    this.rootView = rootView;
    this.labelLeft = labelLeft;
    this.labelLive = labelLive;
    this.labelRight = labelRight;
    this.overlayLabelContainer = overlayLabelContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayLabelBinding bind(@NonNull View rootView) {
    int id;
    // Labels are looked up left, live, right, then the container; id tracks that order so the
    // error reports the first gap, for example id/labelLive when only that label is absent.
    missingId: {
      id = R.id.labelLeft;
      TextView labelLeft = ViewBindings.findChildViewById(rootView, id);
      if (labelLeft == null) {
        break missingId;
      }

      id = R.id.labelLive;
      TextView labelLive = ViewBindings.findChildViewById(rootView, id);
      if (labelLive == null) {
        break missingId;
      }

      id = R.id.labelRight;
      TextView labelRight = ViewBindings.findChildViewById(rootView, id);
      if (labelRight == null) {
        break missingId;
      }

      id = R.id.overlayLabelContainer;
      LinearLayout overlayLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayLabelContainer == null) {
        break missingId;
      }

      // Three TextViews share a type, so this argument order must match the constructor's
      // labelLeft, labelLive, labelRight order.
      return new OverlayLabelBinding(rootView, labelLeft, labelLive, labelRight,
          overlayLabelContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OverlayLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates with attachment to parent, so the children join parent and bind then searches
    // parent for them.
    inflater.inflate(R.layout.merge_overlay_label_view, parent);
    return bind(parent);
  }
}
