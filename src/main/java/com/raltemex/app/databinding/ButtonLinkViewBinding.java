/*
 * Wraps a layout that is inflated straight into a caller-supplied parent and exposes its single
 * TextView. inflate adds the layout's views to parent, then bind looks up the text view among
 * parent's descendants, so the parent itself becomes the binding's root.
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

public final class ButtonLinkViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView text;

  public ButtonLinkViewBinding(@NonNull View rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonLinkViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check fails early with an
    // exception that names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.merge_button_link_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonLinkViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ButtonLinkViewBinding(rootView, text);
    }
    // Reached only through break, with id holding the lookup that returned null; getResourceName
    // turns that ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
