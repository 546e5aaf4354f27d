/*
 * Binds a subscription notice, made of a button, a ConstraintLayout and title and subtitle texts,
 * that view_subscription_notification adds into a caller's parent. inflate attaches the views to
 * parent and binds against it. bind finds the four children by id in order and throws, naming the
 * first one that is missing.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.raltemex.app.R;

public final class SubscriptionNotificationBinding implements ViewBinding {
  /**
   * This is the parent given to inflate or bind. It is distinct from rootLayout, which is a
   * ConstraintLayout found among its children by id.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton btnTryShowmax;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  public SubscriptionNotificationBinding(@NonNull View rootView,
      @NonNull MaterialButton btnTryShowmax, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView txtSubtitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnTryShowmax = btnTryShowmax;
    this.rootLayout = rootLayout;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time. This check makes a null parent fail immediately with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root attaches the inflated views to parent. The returned view is not kept
    // because bind searches parent.
    inflater.inflate(R.layout.view_subscription_notification, parent);
    return bind(parent);
  }

  @NonNull
  public static SubscriptionNotificationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out with id naming that view. Example:
    // if the button and rootLayout resolve but txtSubtitle does not, the message names
    // R.id.txtSubtitle, and txtTitle is never looked up.
    missingId: {
      id = R.id.btnTryShowmax;
      MaterialButton btnTryShowmax = ViewBindings.findChildViewById(rootView, id);
      if (btnTryShowmax == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new SubscriptionNotificationBinding(rootView, btnTryShowmax, rootLayout, txtSubtitle,
          txtTitle);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
