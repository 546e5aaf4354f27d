/*
 * Typed access to a grid tab layout holding a facets CarouselView and an items Epoxy recycler
 * inside a LinearLayout root. inflate builds the layout for the given parent and hands it to bind.
 * bind finds both children by ID and throws naming the first one missing.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltemex.app.R;
import com.raltemex.app.feature.ui.widget.row.CarouselView;

public final class FragmentGridTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up with the facetsRv ID, not one matching the field name, so the layout must keep that
   * ID.
   */
  @NonNull
  public final CarouselView facetsCarousel;

  /**
   * Likewise looked up with itemsRv rather than an ID matching the field name.
   */
  @NonNull
  public final EpoxyRecyclerView itemsRecyclerView;

  public FragmentGridTabBinding(@NonNull LinearLayout rootView,
      @NonNull CarouselView facetsCarousel, @NonNull EpoxyRecyclerView itemsRecyclerView) {
    this.rootView = rootView;
    this.facetsCarousel = facetsCarousel;
    this.itemsRecyclerView = itemsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGridTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root is the LinearLayout itself; the parent, when
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_grid_tab, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGridTabBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.facetsRv;
      CarouselView facetsCarousel = ViewBindings.findChildViewById(rootView, id);
      if (facetsCarousel == null) {
        break missingId;
      }

      id = R.id.itemsRv;
      EpoxyRecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a LinearLayout.
      return new FragmentGridTabBinding((LinearLayout) rootView, facetsCarousel, itemsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
