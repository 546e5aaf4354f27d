/*
 * Gives typed access to a button, a guideline and two text views that a layout places inside a
 * caller-supplied parent. inflate adds the layout's views straight into that parent and then
 * passes the same parent to bind, which looks each child up beneath it. bind either returns a
 * binding holding all four views or throws a NullPointerException naming the first ID it could not
 * find, so a returned binding never has a null field.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.raltemex.app.R;

public final class EmptyMyListsViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; through inflate that is the caller's parent, because the
   * layout's views are added into the parent rather than under a root of their own.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton btnBrowse;

  @NonNull
  public final Guideline guidelineBtn;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  public EmptyMyListsViewBinding(@NonNull View rootView, @NonNull MaterialButton btnBrowse,
      @NonNull Guideline guidelineBtn, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBrowse = btnBrowse;
    this.guidelineBtn = guidelineBtn;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMyListsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag adds the views to that parent, which is why the
    // parent itself, not the return value, is bound next.
    inflater.inflate(R.layout.merge_empty_my_lists_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EmptyMyListsViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnBrowse;
      MaterialButton btnBrowse = ViewBindings.findChildViewById(rootView, id);
      if (btnBrowse == null) {
        break missingId;
      }

      id = R.id.guidelineBtn;
      Guideline guidelineBtn = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBtn == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new EmptyMyListsViewBinding(rootView, btnBrowse, guidelineBtn, text, title);
    }
    // For example, if no view carries R.id.text, the message ends with a resource name of the form
    // package:id/text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
