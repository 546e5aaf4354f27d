/*
 * Binds a call-to-action row that is inflated directly into a caller-supplied parent, which serves
 * as the root. bind requires a button, a background image, a left border view and a subtitle,
 * stopping at the first one missing. It then looks up an optional text view, which is stored as
 * null when absent.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.raltemex.app.R;
import com.raltemex.lib.utils.image.GlideImageView;

public final class RowCtaViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final GlideImageView imgBackground;

  @NonNull
  public final View leftBorder;

  @NonNull
  public final TextView subtitle;

  /**
   * This field is null when the layout has no text view, so callers must check it before use.
   */
  @Nullable
  public final TextView text;

  public RowCtaViewBinding(@NonNull View rootView, @NonNull MaterialButton button,
      @NonNull GlideImageView imgBackground, @NonNull View leftBorder,
      @NonNull TextView subtitle, @Nullable TextView text) {
    this.rootView = rootView;
    this.button = button;
    this.imgBackground = imgBackground;
    this.leftBorder = leftBorder;
    this.subtitle = subtitle;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCtaViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This runtime check exists because @NonNull is not enforced, and it names the argument in the
    // exception.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, which is why the binding's root is parent rather than
    // a newly inflated view.
    inflater.inflate(R.layout.merge_row_cta_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RowCtaViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      GlideImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.leftBorder;
      // The left border is typed as a plain View, so a view of any class with this ID passes.
      View leftBorder = ViewBindings.findChildViewById(rootView, id);
      if (leftBorder == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Optional view, may be absent from the layout
      TextView text = ViewBindings.findChildViewById(rootView, R.id.text);

      // text may be null here, and only the four required lookups can reach the error path.
      return new RowCtaViewBinding(rootView, button, imgBackground, leftBorder, subtitle, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
