/*
 * Binding for a merge layout that holds a title TextView. inflate adds the layout's children
 * straight into the required parent and binds that parent, so the binding's root is the caller's
 * container rather than a view of its own. bind throws a NullPointerException naming the id when
 * the title is absent.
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

public final class MergeFilterSportsOptionViewBinding implements ViewBinding {
  public final @NonNull View rootView;

  public final @NonNull TextView title;

  public MergeFilterSportsOptionViewBinding(@NonNull View rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }

  public static @NonNull MergeFilterSportsOptionViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked explicitly because a merge layout has no root of its own and cannot be inflated
    // without a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.merge_filter_sports_option_view, parent);
    return bind(parent);
  }

  public static @NonNull MergeFilterSportsOptionViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is stored as passed, with no cast, so any View type works as the root.
      return new MergeFilterSportsOptionViewBinding(rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
