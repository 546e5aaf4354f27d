/*
 * Leanback preferences screen that inflates the XML resource named by the ARG_PREFERENCE_RESOURCE
 * argument, injects its collaborators and then wires listeners onto individual preferences.
 * General changes go to the shared settingsChangeHandler. The mobile-data choice also toggles the
 * cellular bandwidth-capping item, and the TV-layout switch logs an event and asks
 * LeanbackSwitcherHelper to restart in the chosen layout. Items are removed or hidden based on
 * leanback detection, the advanced-settings flag and whether the current user is a kid.
 */
package com.raltemex.app.feature.settings.ui.leanback.preferences;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.preference.LeanbackPreferenceFragmentCompat;
import androidx.preference.Preference;

import com.raltemex.app.R;
import com.raltemex.app.feature.log.factory.AppEventFactory;
import com.raltemex.app.feature.navigation.lib.NavigationPresenter;
import com.raltemex.app.feature.navigation.lib.NavigationRouter;
import com.raltemex.app.feature.settings.LeanbackSwitcherHelper;
import com.raltemex.app.feature.settings.PreferenceChangeListener;
import com.raltemex.app.feature.settings.SettingsAnalyticsTracker;
import com.raltemex.app.feature.settings.ui.leanback.AdvancedSettingsLeanbackActivity;
import com.raltemex.app.feature.settings.ui.mobile.preferences.SettingsPresenter;
import com.raltemex.lib.analytics.Event;
import com.raltemex.lib.analytics.EventLogger;
import com.raltemex.lib.info.AdvancedSettings;
import com.raltemex.lib.info.ConsentManagerProvider;
import com.raltemex.lib.info.SettingsHelper;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.utils.leanbackdetection.GenericLeanbackDetector;

import dagger.android.support.AndroidSupportInjection;

public class SettingsLeanbackPreferencesFragment extends LeanbackPreferenceFragmentCompat {

  /**
   * The public fields below are filled in by injection; onCreatePreferences reads them only after
   * it calls AndroidSupportInjection.inject.
   */
  public GenericLeanbackDetector leanbackDetector;

  public AppEventFactory analyticsEventFactory;

  public EventLogger analytics;

  public LeanbackSwitcherHelper leanbackSwitcherHelper;

  public NavigationPresenter navigationHelper;

  public NavigationRouter router;

  public PreferenceChangeListener settingsChangeHandler;

  public SettingsPresenter changeHandler;

  public SettingsAnalyticsTracker settingsAnalytics;

  public SettingsHelper settingsHelper;

  public AdvancedSettings advancedSettings;

  public UserSessionStore userSessionStore;

  public ConsentManagerProvider consentManagerProvider;

  @Override
  public void onCreatePreferences(Bundle bundle, String s) {
    // The XML must be inflated first because every findPreference call below looks up keys in it.
    // The resource id comes from the arguments, so the fragment must be created with
    // ARG_PREFERENCE_RESOURCE set.
    addPreferencesFromResource(getArguments().getInt("ARG_PREFERENCE_RESOURCE"));
    // Injection runs here, after inflation and before the listener setup below reads any injected
    // field.
    AndroidSupportInjection.inject(this);

    findPreference("pref_key_continuous_play").setOnPreferenceChangeListener(settingsChangeHandler);
    findPreference("pref_key_next_gen_codecs").setOnPreferenceChangeListener(settingsChangeHandler);
    findPreference("pref_key_bandwidth_capping").setOnPreferenceChangeListener(settingsChangeHandler);
    findPreference("pref_key_bandwidth_capping_cellular").setOnPreferenceChangeListener(settingsChangeHandler);

    findPreference("pref_key_mobile_data_streaming_int").setOnPreferenceChangeListener(
        new DataUsageChangeListener());

    setupLayoutPreference();
    setupAbout();
    setupPrivacyPolicy();
    setBandwidthCappingVisible(settingsHelper.getStreamingEnabledOnCellular());

    Preference advancedPreference = findPreference(getString(R.string.pref_key_advanced_screen));
    if (!advancedSettings.isEnabled()) getPreferenceScreen().removePreference(advancedPreference);
    else advancedPreference.setOnPreferenceClickListener(this::onAdvancedClicked);

    // getView() may still be null at this point, in which case filterTouches returns without
    // effect; onViewCreated repeats the call once the view exists.
    filterTouches();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    filterTouches();
  }

  @Override
  public void onDestroy() {
    changeHandler.detachView();
    super.onDestroy();
  }

  // The layout switch is hidden on leanback devices and when the app redirects to leanback anyway.
  public final void setupLayoutPreference() {
    findPreference("pref_key_tv_layout").setOnPreferenceChangeListener(new AnalyticsChangeListener());
    if (leanbackDetector.isLeanback() || leanbackSwitcherHelper.shouldRedirectToLeanback()) {
      Preference additionalPreference = findPreference("pref_key_application_layout");
      // Falls back to the TV layout key when the XML has no application-layout item, so whichever
      // of the two is present gets removed.
      if (additionalPreference == null) additionalPreference = findPreference("pref_key_tv_layout");
      getPreferenceScreen().removePreference(additionalPreference);
    }
  }

  public final void setupAbout() {
    Preference about = findPreference("pref_key_about");
    if (about != null) about.setOnPreferenceClickListener(this::onAboutClicked);
  }

  public final void setupPrivacyPolicy() {
    Preference preferencePrivacyPolicyCookies = findPreference("pref_key_privacy_policy_cookies");
    if (preferencePrivacyPolicyCookies != null) {
      // The item is hidden, not removed, for kid sessions, and the click listener is attached
      // either way.
      preferencePrivacyPolicyCookies.setVisible(!userSessionStore.getCurrent().isKid());
      preferencePrivacyPolicyCookies.setOnPreferenceClickListener(this::onPrivacyPolicyClicked);
    }
  }

  private boolean onAboutClicked(Preference preference) {
    settingsAnalytics.trackSettingsOpened();
    router.openAbout(getActivity());
    return true;
  }

  private boolean onPrivacyPolicyClicked(Preference preference) {
    FragmentActivity activity = getActivity();
    // getActivity() returns null once the fragment is detached, and null fails instanceof, so the
    // click then reports unhandled by returning false.
    if (activity instanceof FragmentActivity) {
      navigationHelper.openPrivacy(getActivity(), "Settings");
      return true;
    }
    return false;
  }

  private boolean onAdvancedClicked(Preference preference) {
    Context context = getActivity();
    context.startActivity(new Intent(context, AdvancedSettingsLeanbackActivity.class));
    return true;
  }

  // Ignores touches while another window obscures the preferences.
  @SuppressWarnings("ConstantConditions")
  public final void filterTouches() {
    View preferenceView = getView();
    if (preferenceView == null) return;
    preferenceView.setFilterTouchesWhenObscured(true);
  }

  public final void setBandwidthCappingVisible(boolean visible) {
    Preference bandwidthCappingLockedPreference = findPreference("pref_key_bandwidth_capping_cellular");
    bandwidthCappingLockedPreference.setVisible(visible);
  }

  public static void setCellularStreaming(SettingsLeanbackPreferencesFragment fragment, boolean isCellularStreaming) {
    fragment.setBandwidthCappingVisible(isCellularStreaming);
  }

  public class DataUsageChangeListener implements Preference.OnPreferenceChangeListener {
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
      // Example: if newValue equals the enabled-on-cellular value string, the cap item is shown;
      // any other string, or null, hides it.
      boolean isCellularStreaming =
          TextUtils.equals(getString(R.string.pref_data_usage_value_enabled_on_cellular), (String) newValue);
      setCellularStreaming(SettingsLeanbackPreferencesFragment.this, isCellularStreaming);

      settingsChangeHandler.onPreferenceChange(preference, newValue);
      // Returning true lets the preference store the new value whatever the handler returned.
      return true;
    }
  }

  public class AnalyticsChangeListener implements Preference.OnPreferenceChangeListener {
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
      // newValue must be a non-null Boolean, because it is cast and unboxed here and again below.
      Event event = analyticsEventFactory.updateTvLayout((Boolean) newValue);
      analytics.log(event);
      FragmentActivity activity = getActivity();
      // The event is logged before the restart attempt, so it is recorded even when
      // restartInLayout returns false and the preference keeps its old value.
      return leanbackSwitcherHelper.restartInLayout(activity, (Boolean) newValue);
    }
  }
}
