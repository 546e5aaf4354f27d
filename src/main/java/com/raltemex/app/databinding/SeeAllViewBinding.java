/*
 * Inflates the footer layout into a parent and looks up its button there. With just one view, bind
 * checks it directly instead of through a labelled block.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;

/**
 * Binding for see_all_view, the see-all footer of a home tab: one button. As with the other merge
 * bindings, rootView is the parent the children were added to.
 */
public final class SeeAllViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Button showAllButton;

  public SeeAllViewBinding(@NonNull View rootView, @NonNull Button showAllButton) {
    this.rootView = rootView;
    this.showAllButton = showAllButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeAllViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused before inflating, because the @NonNull annotation is not checked at
    // run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The children go into parent, so the binding's root is that parent.
    inflater.inflate(R.layout.see_all_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SeeAllViewBinding bind(@NonNull View rootView) {
    int id = R.id.showAllButton;
    Button showAllButton = ViewBindings.findChildViewById(rootView, id);
    // A missing button throws NullPointerException carrying its resource name, so no binding is
    // ever built with a null button.
    if (showAllButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SeeAllViewBinding(rootView, showAllButton);
  }
}
