/*
 * Holds typed references to a row made of a title TextView and a horizontal grid of assets, taken
 * from the merge_assets_row_cell_view layout. inflate merges the layout's children into the given
 * parent and binds that parent, so rootView is the parent. bind requires both child IDs and throws
 * on the first one missing.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;
import com.raltemex.lib.leanback.ui.LbHorizontalGridView;

public final class AssetsRowCellViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LbHorizontalGridView rvAssets;

  @NonNull
  public final TextView txtRowTitle;

  public AssetsRowCellViewBinding(@NonNull View rootView, @NonNull LbHorizontalGridView rvAssets,
      @NonNull TextView txtRowTitle) {
    this.rootView = rootView;
    this.rvAssets = rvAssets;
    this.txtRowTitle = txtRowTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsRowCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The children are added straight into parent, so the parent itself is then bound.
    inflater.inflate(R.layout.merge_assets_row_cell_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AssetsRowCellViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view, if any.
    int id;
    missingId: {
      // rvAssets is checked before txtRowTitle, so if both are missing only rvAssets is named in
      // the exception.
      id = R.id.rvAssets;
      LbHorizontalGridView rvAssets = ViewBindings.findChildViewById(rootView, id);
      if (rvAssets == null) {
        break missingId;
      }

      id = R.id.txtRowTitle;
      TextView txtRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRowTitle == null) {
        break missingId;
      }

      return new AssetsRowCellViewBinding(rootView, rvAssets, txtRowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
