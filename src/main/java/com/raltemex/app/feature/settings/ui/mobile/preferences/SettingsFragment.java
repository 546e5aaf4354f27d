/*
 * Main settings screen built from R.xml.preferences, wiring each preference to event logging,
 * download rules and layout switching. Setup runs in three stages: onCreatePreferences injects
 * dependencies, inflates the XML and prunes or adjusts preferences; onViewCreated opens the dialog
 * for a key passed in the arguments; onActivityCreated reads the current session, then attaches
 * listeners and the presenter. onDisplayPreferenceDialog routes list preferences to custom dialog
 * classes. The manage-devices flow goes through SettingsPresenter, which may call back into
 * startLoginForResult, and resumes in onActivityResult after sign-in.
 */
package com.raltemex.app.feature.settings.ui.mobile.preferences;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.google.android.exoplayer2.scheduler.Requirements;
import com.raltemex.app.R;
import com.raltemex.app.feature.log.factory.AppEventFactory;
import com.raltemex.app.feature.settings.LeanbackSwitcherHelper;
import com.raltemex.app.feature.settings.PreferenceChangeListener;
import com.raltemex.app.feature.settings.ui.lib.ExtendedListPreference;
import com.raltemex.app.feature.settings.ui.lib.ExtendedListPreferenceDialog;
import com.raltemex.app.feature.settings.ui.lib.MaterialListPreferenceDialogFragment;
import com.raltemex.app.feature.settings.ui.mobile.SettingsActivity;
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory;
import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.analytics.governor.AbTestsProvider;
import com.raltemex.lib.download.DownloadsToolkit;
import com.raltemex.lib.info.AdvancedSettings;
import com.raltemex.lib.info.SettingsHelper;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.pojo.usersession.UserSession;

import dagger.android.support.AndroidSupportInjection;

public class SettingsFragment extends PreferenceFragmentCompat implements SettingsView {

  public LeanbackSwitcherHelper leanbackSwitcherHelper;
  public DownloadsToolkit downloadsToolkit;
  public EventLogger analyticsTracker;
  public SettingsHelper settingsHelper;
  public PreferenceChangeListener settingsChangeListener;
  public AppEventFactory eventFactory;
  public AdvancedSettings advancedSettings;
  public SettingsPresenter presenter;
  public UserSessionStore userSessionStore;
  /**
   * Set in onActivityCreated before setupTvLayoutPref, which reads it.
   */
  public UserSession currentSession;
  public WebViewIntentFactory loginNavigator;
  public AbTestsProvider abTestGovernor;

  /**
   * A null key means onViewCreated opens no dialog.
   */
  public static SettingsFragment newInstance(@Nullable String preferenceKey) {
    SettingsFragment settingsFragment = new SettingsFragment();
    Bundle args = new Bundle();
    args.putString("PARAM_FRAGMENT_OPEN_PREF_KEY", preferenceKey);
    settingsFragment.setArguments(args);
    return settingsFragment;
  }

  /**
   * The initial state comes from the stored setting through setChecked, which does not run the
   * change listener, so no event is logged and no download requirement changes during setup.
   */
  public final void setupDownloadCellularPref() {
    final SwitchPreferenceCompat pref = (SwitchPreferenceCompat) findPreference("pref_key_download_cellular");
    pref.setOnPreferenceChangeListener(new DownloadCellularChangeListener());
    pref.setChecked(settingsHelper.getDownloadsEnabledOnCellular());
  }

  /**
   * All but the mobile-data preference share the injected listener; the mobile-data one wraps it
   * so it can also toggle the cellular capping row. Each key must exist in the inflated XML.
   */
  public final void setupDataUsagePrefs() {
    final Preference prefContinuousPlay = findPreference("pref_key_continuous_play");
    prefContinuousPlay.setOnPreferenceChangeListener(settingsChangeListener);

    final Preference prefCappingMobile = findPreference("pref_key_bandwidth_capping");
    prefCappingMobile.setOnPreferenceChangeListener(settingsChangeListener);

    final Preference prefCappingCellular = findPreference("pref_key_bandwidth_capping_cellular");
    prefCappingCellular.setOnPreferenceChangeListener(settingsChangeListener);

    final Preference prefNGC = findPreference("pref_key_next_gen_codecs");
    prefNGC.setOnPreferenceChangeListener(settingsChangeListener);

    final Preference prefCellularData = findPreference("pref_key_mobile_data_streaming_int");
    prefCellularData.setOnPreferenceChangeListener(new MobileDataStreamingListener());

    final Preference prefAskDownloadQuality = findPreference("pref_key_download_ask");
    prefAskDownloadQuality.setOnPreferenceChangeListener(settingsChangeListener);
  }

  /**
   * Returns true to mark the click as handled, even when no presenter is set and nothing happens.
   */
  private boolean onManageDevicesClicked(Preference pref) {
    if (presenter != null) {
      presenter.openManageActiveDevices(getActivity());
    }
    return true;
  }

  /**
   * Requires the host to be SettingsActivity, since it casts getActivity().
   */
  private boolean onAdvancedClicked(Preference pref) {
    ((SettingsActivity) getActivity()).showSettingsFragment();
    return true;
  }

  /**
   * Request code 36 is matched in onActivityResult to resume the manage-devices flow.
   */
  @Override public void startLoginForResult() {
    startActivityForResult(loginNavigator.signInIntent(getActivity()), 36);
  }

  public final void setupTvLayoutPref() {
    final Preference pref = findPreference("pref_key_tv_layout");
    pref.setOnPreferenceChangeListener(new TvLayoutChangeListener());

    // Mobile-only sessions lose the application-layout entry, so currentSession must already be
    // set.
    if (currentSession.isMobileOnly()) {
      getPreferenceScreen().removePreference(findPreference("pref_key_application_layout"));
    }
  }

  /**
   * With filtering on, touches that arrive while another window obscures the view are dropped.
   * Nothing happens before the view exists.
   */
  public final void applyTouchFilter() {
    final View view = getView();
    if (view == null) {
      return;
    }

    view.setFilterTouchesWhenObscured(true);
  }

  /**
   * Returning restartInLayout's result means the new value is saved only when the helper returns
   * true; the event is logged either way.
   */
  public class TvLayoutChangeListener implements Preference.OnPreferenceChangeListener {
    @Override public boolean onPreferenceChange(Preference preference, Object newValue) {
      analyticsTracker.log(eventFactory.updateTvLayout((Boolean) newValue));
      return leanbackSwitcherHelper.restartInLayout(getActivity(), (Boolean) newValue);
    }
  }

  public class DownloadQualityChangeListener implements Preference.OnPreferenceChangeListener {
    @Override public boolean onPreferenceChange(final Preference preference, final Object newValue) {
      // The summary shows the raw new value string, whereas setup uses settingsHelper's title.
      preference.setSummary(newValue.toString());
      analyticsTracker.log(eventFactory.updateDownloadQuality((String) newValue));
      return true;
    }
  }

  public class DownloadCellularChangeListener implements Preference.OnPreferenceChangeListener {
    /**
     * true lets downloads run on any network, and false limits them to unmetered networks. The
     * event is logged only when the new value differs from the stored setting, and its flag is
     * true when the resource string for the chosen state equals "1". The method always returns
     * true, so the value is saved.
     */
    @Override public boolean onPreferenceChange(Preference preference, Object newValue) {
      final Boolean downloadsOnCellular = (Boolean) newValue;
      if (Boolean.TRUE.equals(downloadsOnCellular)) {
        downloadsToolkit.getDownloadManager().setRequirements(new Requirements(Requirements.NETWORK));
      } else {
        downloadsToolkit.getDownloadManager().setRequirements(new Requirements(Requirements.NETWORK_UNMETERED));
      }

      if (settingsHelper.getDownloadsEnabledOnCellular() != downloadsOnCellular.booleanValue()) {
        final boolean downloadsOnCellularPref = TextUtils.equals("1", getString(
            downloadsOnCellular ? R.string.pref_data_usage_value_enabled_on_cellular
                : R.string.pref_data_usage_value_disabled_on_cellular));
        analyticsTracker.log(eventFactory.updateDownloadsEnabledOnCellular(downloadsOnCellularPref));
      }

      return true;
    }
  }

  public class DownloadAskChangeListener implements Preference.OnPreferenceChangeListener {
    @Override public boolean onPreferenceChange(Preference preference, Object newValue) {
      analyticsTracker.log(eventFactory.updateDownloadAskEachTime((Boolean) newValue));
      return true;
    }
  }

  public class MobileDataStreamingListener implements Preference.OnPreferenceChangeListener {
    @Override public boolean onPreferenceChange(Preference preference, Object newValue) {
      // mobileStreaming is true only when the new value equals the enabled-on-cellular string. The
      // shared listener's result is ignored, so the change is always kept.
      boolean mobileStreaming = TextUtils.equals(getString(R.string.pref_data_usage_value_enabled_on_cellular),
          (String) newValue);

      setCellularCappingVisible(mobileStreaming);
      settingsChangeListener.onPreferenceChange(preference, newValue);

      return true;
    }
  }

  /**
   * Called from onCreatePreferences with the stored setting and again on every mobile-data change,
   * so the row's visibility follows that setting.
   */
  public final void setCellularCappingVisible(boolean visible) {
    findPreference("pref_key_bandwidth_capping_cellular").setVisible(visible);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Must come first because setupTvLayoutPref reads currentSession.
    currentSession = userSessionStore.getCurrent();
    setupDataUsagePrefs();
    setupTvLayoutPref();
    setupManageDevicesPref();
    setupDownloadCellularPref();
    setupDefaultDownloadQualityPref();
    setupDownloadAskPref();
    applyTouchFilter();
    // Attached last, after every listener is in place.
    presenter.attachView(this);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A successful sign-in started with code 36 runs the devices request again, which repeats the
    // presenter's token check.
    if (resultCode == Activity.RESULT_OK && requestCode == 36) {
      presenter.openManageActiveDevices(getActivity());
    }
  }

  @Override public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    // Injection happens here because this is the first callback that uses injected fields
    // (advancedSettings, abTestGovernor, settingsHelper). PreferenceFragmentCompat calls it from
    // onCreate.
    AndroidSupportInjection.inject(this);
    setPreferencesFromResource(R.xml.preferences, rootKey);

    Preference advancedPrefs = findPreference(getString(R.string.pref_key_advanced_screen));
    // When advanced settings are off the entry is removed; otherwise a click opens the advanced
    // fragment through the activity.
    if (!advancedSettings.isEnabled()) {
      getPreferenceScreen().removePreference(advancedPrefs);
    } else {
      advancedPrefs.setOnPreferenceClickListener(pref -> onAdvancedClicked(pref));
    }

    // Under the flag, both bandwidth capping lists swap their entry labels for the flag's array
    // while their values stay the same; a preference that is not found is skipped.
    if (abTestGovernor.isFlag109920()) {
      ExtendedListPreference bandwidthCappingPref = (ExtendedListPreference) findPreference("pref_key_bandwidth_capping");
      ExtendedListPreference bandwidthCappingCellularPref = (ExtendedListPreference) findPreference(
          "pref_key_bandwidth_capping_cellular");

      if (bandwidthCappingPref != null) {
        bandwidthCappingPref.setEntries(R.array.pref_bandwidth_capping_entries_abtest_t109920);
      }
      if (bandwidthCappingCellularPref != null) {
        bandwidthCappingCellularPref.setEntries(R.array.pref_bandwidth_capping_entries_abtest_t109920);
      }
    }

    // Hides the cellular capping row unless streaming on cellular is enabled.
    setCellularCappingVisible(settingsHelper.getStreamingEnabledOnCellular());
  }

  @Override public void onDestroy() {
    // Detaches the presenter attached in onActivityCreated, before the fragment itself is
    // destroyed.
    presenter.detachView();
    super.onDestroy();
  }

  @Override public void onDisplayPreferenceDialog(Preference preference) {
    // An open dialog with this tag blocks a second one, for example when onViewCreated runs again
    // with the same argument key.
    if (getParentFragmentManager().findFragmentByTag("ExtendedListPreference") != null) {
      return;
    }

    // ExtendedListPreference must be tested before ListPreference because it is also a
    // ListPreference. The target fragment lets each dialog look up its preference by key.
    if (preference instanceof ExtendedListPreference) {
      final ExtendedListPreferenceDialog dialog = ExtendedListPreferenceDialog.newInstance(preference.getKey());
      dialog.setTargetFragment(this, 0);
      dialog.show(getParentFragmentManager(), "ExtendedListPreference");
    } else if (preference instanceof ListPreference) {
      MaterialListPreferenceDialogFragment dialog = MaterialListPreferenceDialogFragment.ListPreferenceDialogFactory.newInstance((
          ListPreference) preference);
      dialog.setTargetFragment(this, 0);
      // Uses the same tag as the library's own preference dialogs.
      dialog.show(getParentFragmentManager(), "androidx.preference.PreferenceFragment.DIALOG");
    } else {
      super.onDisplayPreferenceDialog(preference);
    }
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Opens the dialog for the preference named by newInstance's key. The key stays in the
    // arguments, so onViewCreated requests that dialog again whenever the view is recreated.
    if (getArguments() != null) {
      final String fragmentPrefKey = getArguments().getString("PARAM_FRAGMENT_OPEN_PREF_KEY", null);
      if (fragmentPrefKey != null) {
        final Preference preference = findPreference(fragmentPrefKey);
        onDisplayPreferenceDialog(preference);
      }
    }
  }

  public final void setupManageDevicesPref() {
    Preference manageDevicesPref = findPreference("pref_key_manage_active_devices");
    manageDevicesPref.setOnPreferenceClickListener(pref -> onManageDevicesClicked(pref));
  }

  public final void setupDefaultDownloadQualityPref() {
    final Preference pref = findPreference("pref_default_download_quality");

    pref.setOnPreferenceChangeListener(new DownloadQualityChangeListener());
    // The initial summary is the stored quality's title; later changes show the raw value instead.
    pref.setSummary(settingsHelper.getDefaultDownloadQualityTitle());
  }

  public final void setupDownloadAskPref() {
    final SwitchPreferenceCompat pref = (SwitchPreferenceCompat) findPreference(
        "pref_key_download_ask");
    pref.setOnPreferenceChangeListener(new DownloadAskChangeListener());
    // The initial state comes from the stored setting, without running the listener.
    pref.setChecked(settingsHelper.getDownloadAskEachTime());
  }
}
