/*
 * Holds typed references to the views of the activity_content_cards layout: a LinearLayout root
 * holding a FragmentContainerView and a MaterialToolbar. inflate builds the view tree and hands
 * its root to bind. bind returns the binding only when both children are found, and otherwise
 * throws a NullPointerException naming the missing id.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.raltemex.app.R;

public final class ActivityContentCardsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView comBrazeContentCards;

  @NonNull
  public final MaterialToolbar toolbar;

  public ActivityContentCardsBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView comBrazeContentCards, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.comBrazeContentCards = comBrazeContentCards;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for its layout parameters. With attachToParent true the root is added
    // afterwards, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_content_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentCardsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in field order, so if both views are absent the error names
      // com_braze_content_cards, the first one checked.
      id = R.id.com_braze_content_cards;
      FragmentContainerView comBrazeContentCards = ViewBindings.findChildViewById(rootView, id);
      if (comBrazeContentCards == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException here,
      // after both lookups have passed.
      return new ActivityContentCardsBinding((LinearLayout) rootView, comBrazeContentCards,
          toolbar);
    }
    // This is reached only through a break, while id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
