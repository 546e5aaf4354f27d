/*
 * Leanback settings screen: an activity built on BaseLeanbackActivity2 that only inflates
 * activity_leanback_settings and is started through the intent from createIntent.
 */
package com.raltemex.app.feature.settings.ui.leanback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.raltemex.app.R;
import com.raltemex.app.feature.base.leanback.BaseLeanbackActivity2;

public class SettingsLeanbackActivity extends BaseLeanbackActivity2 {
  public static Intent createIntent(@NonNull Context context) {
    return new Intent(context, SettingsLeanbackActivity.class);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the base class setup is done before the layout is inflated.
    setContentView(R.layout.activity_leanback_settings);
  }
}
