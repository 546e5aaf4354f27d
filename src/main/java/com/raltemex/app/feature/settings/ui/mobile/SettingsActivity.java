/*
 * Hosts the settings screens in one content frame. On first creation it shows SettingsFragment,
 * optionally told which preference to open, and showSettingsFragment swaps in the advanced
 * preferences on the back stack. The preference key travels from createIntentOpenPref through the
 * PARAM_OPEN_PREF_KEY extra into SettingsFragment.newInstance.
 */
package com.raltemex.app.feature.settings.ui.mobile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.raltemex.app.R;
import com.raltemex.app.databinding.SettingsActivityBinding;
import com.raltemex.app.feature.settings.SettingsAnalyticsTracker;
import com.raltemex.app.feature.settings.ui.mobile.preferences.AdvancedPreferencesFragment;
import com.raltemex.app.feature.settings.ui.mobile.preferences.SettingsFragment;
import com.raltemex.lib.base.BaseActivity;

import dagger.android.AndroidInjection;

public class SettingsActivity extends BaseActivity {

  public SettingsAnalyticsTracker settingsAnalytics;

  public SettingsActivityBinding binding;

  public static Intent createIntent(@NonNull Context context) {
    return new Intent(context, SettingsActivity.class);
  }

  /**
   * A null key is allowed; the fragment then opens no preference dialog.
   */
  public static Intent createIntentOpenPref(@NonNull Context context, @Nullable String preferenceKey) {
    return new Intent(context, SettingsActivity.class).putExtra(
        "PARAM_OPEN_PREF_KEY",
        preferenceKey
    );
  }

  /**
   * Added to the back stack so Back returns to the main settings. Allowing state loss lets the
   * commit run even after state is saved, but the transaction may then not be restored.
   */
  public void showSettingsFragment() {
    getSupportFragmentManager().beginTransaction()
        .addToBackStack(null)
        .replace(R.id.activity_settings_content_frame, new AdvancedPreferencesFragment())
        .commitAllowingStateLoss();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so injected fields are set before super.onCreate
    // restores fragments.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);

    binding = SettingsActivityBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    setSupportActionBar(binding.toolbar);
    final ActionBar ab = getSupportActionBar();
    if (ab != null) {
      ab.setDisplayHomeAsUpEnabled(true);
    }

    setTitle(R.string.title_settings);
    // Runs only on first creation: after recreation the fragment manager restores the existing
    // fragment, and replacing it would discard its restored state.
    if (savedInstanceState == null) {
      final Intent intent = getIntent();
      String prefKey = null;
      if (intent != null) {
        prefKey = intent.getStringExtra("PARAM_OPEN_PREF_KEY");
      }

      final SettingsFragment fragment = SettingsFragment.newInstance(prefKey);
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.activity_settings_content_frame, fragment)
          .commitAllowingStateLoss();
    }
  }

  @Override public String getName() {
    return "Settings";
  }
}
