/*
 * Reads and writes user settings in the app's default SharedPreferences, filling any unset key
 * with a default from string resources. Constructing an instance also runs a migration that may
 * rewrite the stored download quality, so a new helper can write to preferences before any getter
 * runs. Bandwidth caps are stored as decimal strings; the setters and updateCapping write them,
 * and getBandwidthCap parses and clamps them on read. Mobile data policies compare stored strings
 * with a resource value.
 */
package com.raltemex.lib.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltemex.lib.android.utils.StringIds;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Helper class for access to application settings.
 */
public class SettingsHelper {

  private final Context context;

  private final SharedPreferences sharedPreferences;

  public SettingsHelper(Context context) {
    // Uses the app-wide default preferences file, so every helper instance and any other reader of
    // that file see the same values.
    this(context, PreferenceManager.getDefaultSharedPreferences(context));
  }

  private SettingsHelper(Context context, SharedPreferences sharedPreferences) {
    this.context = context;
    this.sharedPreferences = sharedPreferences;
    migrateDownloadAskSettings();
  }

  /**
   * Resets the default download quality to the default title when it holds the migrated value.
   */
  private void migrateDownloadAskSettings() {
    // The default title is also the fallback for the read, so when the key is unset nothing is
    // written unless the two resource strings are equal.
    String neverAsk = context.getString(StringIds.defaultDownloadQualityTitle);
    if (sharedPreferences.getString(
        PrefKey.DEFAULT_DOWNLOAD_QUALITY,
        neverAsk
    ).equals(context.getString(StringIds.migratedDownloadQuality))) {
      sharedPreferences.edit().putString(
          PrefKey.DEFAULT_DOWNLOAD_QUALITY,
          neverAsk
      ).apply();
    }
  }

  public int getBandwidthCap(@NonNull String key) {
    int bandwidthCap = 0;

    final String defaultValue;
    // Only the Wi-Fi key gets the Wi-Fi default; the cellular key and any other key fall back to
    // the cellular default.
    if (key.equals(PrefKey.BANDWIDTH_CAPPING_WIFI)) {
      defaultValue = context.getString(StringIds.defaultBandwidthCapWifi);
    } else {
      defaultValue = context.getString(StringIds.defaultBandwidthCapCellular);
    }

    // Caps are stored as strings; if a key held an int or another type, getString would throw
    // ClassCastException instead of returning the default.
    String capValue = sharedPreferences.getString(key, defaultValue);

    // If capValue does not parse, the result is 0; if it parses but the maximum does not, the
    // parsed value comes back unclamped. Only an upper bound applies: a stored "5000" with a
    // maximum of "3000" returns 3000, and negative values pass through unchanged.
    try {
      bandwidthCap = Integer.parseInt(capValue);

      int bandwidthCapMax = Integer.parseInt(context.getString(StringIds.maxBandwidthCap));
      if (bandwidthCap > bandwidthCapMax) {
        bandwidthCap = bandwidthCapMax;
      }
    } catch (NumberFormatException e) {
      // keeps the value parsed so far
    }

    return bandwidthCap;
  }

  public int getBandwidthCapOnCellular() {
    return getBandwidthCap(PrefKey.BANDWIDTH_CAPPING_CELLULAR);
  }

  /** Read side of {@link #setBandwidthCapCellular(int)}. */
  public int getBandwidthCapCellular() {
    // Delegates, so both accessor names read the same cellular key with the same default and
    // clamp.
    return getBandwidthCapOnCellular();
  }

  /** Read side of {@link #setBandwidthCapWifi(int)}. */
  public int getBandwidthCapWifi() {
    return getBandwidthCapOnWifi();
  }

  public int getBandwidthCapOnWifi() {
    return getBandwidthCap(PrefKey.BANDWIDTH_CAPPING_WIFI);
  }

  public boolean getContinuousPlay() {
    return sharedPreferences.getBoolean(PrefKey.CONTINUOUS_PLAY, true);
  }

  public String getDefaultDownloadQualityTitle() {
    return sharedPreferences.getString(PrefKey.DEFAULT_DOWNLOAD_QUALITY,
        context.getString(StringIds.defaultDownloadQualityTitle));
  }

  public boolean getDownloadAskEachTime() {
    return sharedPreferences.getBoolean(PrefKey.DOWNLOAD_QUALITY_ASK, true);
  }

  public boolean getDownloadsEnabledOnCellular() {
    // The boolean key takes precedence. Only when it was never written does the deprecated string
    // policy decide, and it must exactly equal the enabled resource value.
    final String enabled = context.getString(StringIds.mobileDataPolicyEnabled);
    final String messagePolicy = sharedPreferences.getString(
        PrefKey.DATA_USAGE_DOWNLOADS, context.getString(StringIds.defaultMobileDataPolicy));
    return sharedPreferences.getBoolean(PrefKey.DOWNLOADS_ENABLED_FOR_CELLULAR, messagePolicy.equals(enabled));
  }

  public boolean getStreamingEnabledOnCellular() {
    final String enabled = context.getString(StringIds.mobileDataPolicyEnabled);

    final String messagePolicy = sharedPreferences.getString(
        PrefKey.DATA_USAGE_STREAMING, context.getString(StringIds.defaultMobileDataPolicy));

    // TextUtils.equals compares null-safely. Unlike downloads, streaming has no boolean override
    // key and depends only on the string policy.
    return TextUtils.equals(enabled, messagePolicy);
  }

  public boolean isNextGenCodecsEnabled() {
    return sharedPreferences.getBoolean(PrefKey.NEXT_GEN_CODECS, true);
  }

  public boolean isTvLayoutEnabled() {
    return sharedPreferences.getBoolean(PrefKey.TV_LAYOUT, false);
  }

  private void setBandwidthCap(int capValue, @NonNull String key) {
    // Stored as a string because getBandwidthCap reads the key with getString; the value is
    // clamped only when read, never here.
    sharedPreferences.edit().putString(key, Integer.toString(capValue)).apply();
  }

  public void setBandwidthCapCellular(int capValue) {
    setBandwidthCap(capValue, PrefKey.BANDWIDTH_CAPPING_CELLULAR);
  }

  public void setBandwidthCapWifi(int capValue) {
    setBandwidthCap(capValue, PrefKey.BANDWIDTH_CAPPING_WIFI);
  }

  public void setDefaultDownloadQuality(String title) {
    sharedPreferences.edit().putString(PrefKey.DEFAULT_DOWNLOAD_QUALITY, title).apply();
  }

  public void setDownloadAskEachTime(boolean flag) {
    sharedPreferences.edit().putBoolean(PrefKey.DOWNLOAD_QUALITY_ASK, flag).apply();
  }

  public void setShowHigherQualityDialog(boolean show) {
    sharedPreferences.edit().putBoolean(PrefKey.SHOW_HIGHER_QUALITY_DIALOG, show).apply();
  }

  @SuppressLint("ApplySharedPref")
  public void setTvLayoutEnabled(boolean isTvLayoutEnabled) {
    // commit() blocks the calling thread until the write completes, unlike apply() in the other
    // setters; SuppressLint silences the lint warning about it.
    sharedPreferences.edit().putBoolean(PrefKey.TV_LAYOUT, isTvLayoutEnabled).commit();
  }

  public boolean showHigherQualityDialog() {
    return sharedPreferences.getBoolean(PrefKey.SHOW_HIGHER_QUALITY_DIALOG, true);
  }

  @SuppressLint("ApplySharedPref")
  public void updateCapping(@Nullable Integer wifi, @Nullable Integer mobile) {
    SharedPreferences.Editor editor = sharedPreferences.edit();

    if (wifi != null) {
      editor.putString(PrefKey.BANDWIDTH_CAPPING_WIFI, Integer.toString(wifi));
    }

    if (mobile != null) {
      editor.putString(PrefKey.BANDWIDTH_CAPPING_CELLULAR, Integer.toString(mobile));
    }

    editor.commit();
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface PrefKey {
    String BANDWIDTH_CAPPING_CELLULAR = "pref_key_bandwidth_capping_cellular";
    String BANDWIDTH_CAPPING_WIFI = "pref_key_bandwidth_capping";
    String CATEGORY_APPLICATION_LAYOUT = "pref_key_application_layout";
    String CATEGORY_MOBILE_DATA = "pref_key_mobile_data";
    String CONTINUOUS_PLAY = "pref_key_continuous_play";
    /**
     * Still read as the fallback in getDownloadsEnabledOnCellular, so it cannot be removed while
     * that fallback remains.
     */
    @Deprecated
    String DATA_USAGE_DOWNLOADS = "pref_key_mobile_data_downloads_int";
    String DATA_USAGE_STREAMING = "pref_key_mobile_data_streaming_int";
    String DEFAULT_DOWNLOAD_QUALITY = "pref_default_download_quality";
    String DOWNLOADS_ENABLED_FOR_CELLULAR = "pref_key_download_cellular";
    String DOWNLOAD_QUALITY_ASK = "pref_key_download_ask";
    String MANAGE_ACTIVE_DEVICES = "pref_key_manage_active_devices";
    String OTHER = "pref_key_other";
    String NEXT_GEN_CODECS = "pref_key_next_gen_codecs";
    String PRIVACY_POLICY_COOKIES = "pref_key_privacy_policy_cookies";
    String ABOUT = "pref_key_about";
    String SHOW_HIGHER_QUALITY_DIALOG = "pref_key_show_download_dialog";
    String TV_LAYOUT = "pref_key_tv_layout";

  }
}
