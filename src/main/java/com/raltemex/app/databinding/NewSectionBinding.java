/*
 * Binds a LinearLayout screen holding a tabs view and two section views of distinct variant
 * classes. inflate creates the layout unattached, optionally adds it to parent, and passes the
 * root to bind, which requires all three children. Both variant views must exist in the layout at
 * once, because neither lookup is optional.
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

import com.raltemex.app.R;
import com.raltemex.app.feature.newSection.NewSectionAVariantView;
import com.raltemex.app.feature.newSection.NewSectionBVariantView;
import com.raltemex.lib.resources.widget.tabs.TabsRecyclerView;

public final class NewSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabsRecyclerView tabs;

  @NonNull
  public final NewSectionAVariantView newSectionAVariant;

  @NonNull
  public final NewSectionBVariantView newSectionBVariant;

  public NewSectionBinding(@NonNull LinearLayout rootView, @NonNull TabsRecyclerView tabs,
      @NonNull NewSectionAVariantView newSectionAVariant,
      @NonNull NewSectionBVariantView newSectionBVariant) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.newSectionAVariant = newSectionAVariant;
    this.newSectionBVariant = newSectionBVariant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; addView attaches it
    // only when the caller asks for that.
    View root = inflater.inflate(R.layout.fragment_new_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabs;
      TabsRecyclerView tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewNewSectionAVariant;
      // The type is inferred from the variable, so a view with this ID but of another class throws
      // ClassCastException rather than returning null.
      NewSectionAVariantView newSectionAVariant = ViewBindings.findChildViewById(rootView, id);
      if (newSectionAVariant == null) {
        break missingId;
      }

      id = R.id.viewNewSectionBVariant;
      NewSectionBVariantView newSectionBVariant = ViewBindings.findChildViewById(rootView, id);
      if (newSectionBVariant == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeed, and the root must be a
      // LinearLayout or the cast throws.
      return new NewSectionBinding((LinearLayout) rootView, tabs, newSectionAVariant,
          newSectionBVariant);
    }
    // If tabs is missing, id still equals R.id.tabs and the message ends in id/tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
