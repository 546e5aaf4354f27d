/*
 * Binds the message and title TextViews of the merge_message_view layout. inflate merges the
 * content into a required parent, and the binding's root is that parent, not a new view. bind
 * checks message before title and throws for the first one absent.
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

/**
 * ViewBinding implementation for the {@code merge_message_view} layout.
 */
public final class MessageViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  public MessageViewBinding(@NonNull View rootView, @NonNull TextView message,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected at once, because merged content cannot be inflated without a
    // parent to receive it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater attaches the merged children to parent and returns parent, so the result is not
    // stored.
    inflater.inflate(R.layout.merge_message_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MessageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search excludes rootView itself, so an ID set on the parent does not count as the
      // message view.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed on uncast, because any view holding these two children can be bound.
      return new MessageViewBinding(rootView, message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
