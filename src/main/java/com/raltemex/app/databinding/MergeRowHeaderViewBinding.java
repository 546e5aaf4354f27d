/*
 * Holds typed references to the two TextViews of merge_row_header_view. They are inflated directly
 * into the caller's parent, which becomes the binding's root. bind requires btnSeeAll and then
 * txtTitle, and throws NullPointerException naming the first one missing.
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

public final class MergeRowHeaderViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Declared as TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView btnSeeAll;

  @NonNull
  public final TextView txtTitle;

  public MergeRowHeaderViewBinding(@NonNull View rootView, @NonNull TextView btnSeeAll,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnSeeAll = btnSeeAll;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeRowHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", because the views are added to it rather than to a new
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.merge_row_header_view, parent);
    // parent is bound, not the inflate result; with a non-null parent, both are the same view.
    return bind(parent);
  }

  @NonNull
  public static MergeRowHeaderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if both views are absent the message names btnSeeAll.
      id = R.id.btnSeeAll;
      TextView btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new MergeRowHeaderViewBinding(rootView, btnSeeAll, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
