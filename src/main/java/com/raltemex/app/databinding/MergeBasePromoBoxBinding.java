/*
 * Binds the promo box merge layout, whose views are added straight into a caller-supplied parent,
 * and exposes the single CardView it must contain. inflate attaches the layout's children to the
 * parent and then binds against that parent. As a result, rootView is the container itself and not
 * a view from the layout.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;

public final class MergeBasePromoBoxBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CardView contentCard;

  public MergeBasePromoBoxBinding(@NonNull View rootView, @NonNull CardView contentCard) {
    this.rootView = rootView;
    this.contentCard = contentCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeBasePromoBoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected up front with a
    // NullPointerException whose message is the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.merge_base_promo_box_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeBasePromoBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // This is the app's own content id from com.raltemex.app.R, and the lookup searches only
      // below rootView.
      id = R.id.content;
      CardView contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      return new MergeBasePromoBoxBinding(rootView, contentCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
