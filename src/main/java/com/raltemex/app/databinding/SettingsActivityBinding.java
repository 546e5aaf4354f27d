/*
 * Inflates the settings layout, whose root must be a LinearLayout, and binds the content frame and
 * toolbar found under it. Both inflate overloads end in bind, and the private constructor means
 * instances can only be made there. bind looks up the frame first, so if both views are absent the
 * message names the frame.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;

/**
 * View binding for settings_activity.xml: the toolbar and the frame the settings fragment goes in.
 */
public final class SettingsActivityBinding implements ViewBinding {
  private final @NonNull LinearLayout rootView;

  public final @NonNull FrameLayout activitySettingsContentFrame;

  public final @NonNull Toolbar toolbar;

  private SettingsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout activitySettingsContentFrame, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activitySettingsContentFrame = activitySettingsContentFrame;
    this.toolbar = toolbar;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static @NonNull SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. Attaching happens by hand below, and
    // only when asked for.
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    // With attachToParent true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull SettingsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_settings_content_frame;
      FrameLayout activitySettingsContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsContentFrame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a wrong root type shows up as ClassCastException
      // rather than as a missing-view message.
      return new SettingsActivityBinding((LinearLayout) rootView, activitySettingsContentFrame, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
