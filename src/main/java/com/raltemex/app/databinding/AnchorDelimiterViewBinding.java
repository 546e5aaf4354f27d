/*
 * Holds direct references to the three child views of the anchor delimiter layout, a left line, a
 * right line and a label, so callers avoid repeated lookups by ID. inflate adds the layout's views
 * straight into a caller-supplied parent, and bind then resolves each child beneath that parent,
 * so the parent itself becomes the root. bind either returns a binding with every field set or
 * throws an exception naming the first ID it could not find.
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

public final class AnchorDelimiterViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View leftLine;

  @NonNull
  public final View rightLine;

  @NonNull
  public final TextView txtLabel;

  public AnchorDelimiterViewBinding(@NonNull View rootView, @NonNull View leftLine,
      @NonNull View rightLine, @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorDelimiterViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because there is no standalone root here: the layout's views are
    // added into it, and it is the view that bind searches afterwards.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_anchor_delimiter_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AnchorDelimiterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.leftLine;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.rightLine;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      return new AnchorDelimiterViewBinding(rootView, leftLine, rightLine, txtLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
