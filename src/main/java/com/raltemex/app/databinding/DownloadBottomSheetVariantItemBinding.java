/*
 * Binds the download_bottom_sheet_variant_item layout to five typed child views plus a root.
 * inflate adds the layout's views straight into the given parent and binds against that parent, so
 * the parent becomes the root. bind throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;

public final class DownloadBottomSheetVariantItemBinding implements ViewBinding {
  /**
   * Typed as a plain View because, when built through inflate, it is the caller's parent rather
   * than a view from this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView divider;

  @NonNull
  public final TextView insufficientSpace;

  @NonNull
  public final ImageView ivCheckMark;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  public DownloadBottomSheetVariantItemBinding(@NonNull View rootView,
      @NonNull TextView divider, @NonNull TextView insufficientSpace,
      @NonNull ImageView ivCheckMark, @NonNull TextView txtSubtitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.insufficientSpace = insufficientSpace;
    this.ivCheckMark = ivCheckMark;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadBottomSheetVariantItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is checked up front because the layout is inflated into it and it is then the root
    // that bind searches. A null parent would leave the views nowhere to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so its return value is not kept; the views are
    // found afterwards by searching from parent.
    inflater.inflate(R.layout.download_bottom_sheet_variant_item, parent);
    return bind(parent);
  }

  @NonNull
  public static DownloadBottomSheetVariantItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.divider;
      // A TextView with id divider is expected here. A view of another class under this id fails
      // with ClassCastException on this line.
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.insufficientSpace;
      TextView insufficientSpace = ViewBindings.findChildViewById(rootView, id);
      if (insufficientSpace == null) {
        break missingId;
      }

      id = R.id.ivCheckMark;
      ImageView ivCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckMark == null) {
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

      return new DownloadBottomSheetVariantItemBinding(rootView, divider, insufficientSpace,
          ivCheckMark, txtSubtitle, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
