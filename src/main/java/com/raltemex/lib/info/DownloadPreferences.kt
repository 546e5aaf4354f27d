/*
 * Reads the user's downloader and DRM choices from the default shared preferences and turns them
 * into the labels "new"/"legacy" and "widevine-modular"/"widevine-classic". When nothing is
 * stored, the defaults come from DrmAwareDownloaderInfo, so a device judged "new" defaults to the
 * new downloader and modular DRM. Any stored value other than the new or modular resource string
 * maps to the legacy or classic label.
 */
package com.raltemex.lib.info

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.raltemex.lib.res.R

/**
 * An implementation of [SharedPreferences] holder for downloading.
 */
open class DownloadPreferences private constructor(private val context: Context,
                                                   private val sharedPreferences: SharedPreferences,
                                                   private val downloaderInfo: DrmAwareDownloaderInfo) {

    /** The default public constructor */
    constructor(context: Context, downloaderInfo: DrmAwareDownloaderInfo) : this(
            context, PreferenceManager.getDefaultSharedPreferences(context), downloaderInfo)

    /**
     * Resource arrays are read once, while the object is constructed.
     */
    open val downloaderEntries: Array<String> = context.resources.getStringArray(R.array.pref_downloader_impls_entries)
    open val downloaderValues: Array<String> = context.resources.getStringArray(R.array.pref_downloader_impls_values)

    open val downloaderDrmEntries: Array<String> = context.resources.getStringArray(R.array.pref_drm_impls_entries)
    open val downloaderDrmValues: Array<String> = context.resources.getStringArray(R.array.pref_drm_impls_values)

    /**
     * Computed on every read, so it follows the device checks at that moment.
     */
    private val defaultDownloaderValue: String
        get() = if ("new" == downloaderInfo.downloader) context.getString(R.string.pref_downloader_new_value)
        else context.getString(R.string.pref_downloader_legacy_value)

    /**
     * Keys off the same downloader check as the downloader default, so both defaults switch
     * together.
     */
    private val defaultDownloaderDrmValue: String
        get() = if ("new" == downloaderInfo.downloader) context.getString(R.string.pref_drm_modular_value)
        else context.getString(R.string.pref_drm_classic_value)

    open val downloaderPrefKey = "pref_key_downloader_impl"

    open val downloaderDrmPrefKey = "pref_key_drm_impl"

    /**
     * Uses the same literal key as downloaderPrefKey, so change both together.
     */
    open val downloaderValue: String
        get() = sharedPreferences.getString("pref_key_downloader_impl", defaultDownloaderValue)

    /**
     * Same literal key as downloaderDrmPrefKey.
     */
    open val downloaderDrmValue: String
        get() = sharedPreferences.getString("pref_key_drm_impl", defaultDownloaderDrmValue)

    /**
     * Get downloader implementation chosen in preferences
     */
    internal open val downloaderImpl: String
        get() = if (downloaderValue == context.getString(R.string.pref_downloader_new_value)) "new"
        else "legacy"

    /**
     * Get downloader DRM flavour
     */
    internal open val drmFlavor: String
        get() = if (downloaderDrmValue == context.getString(R.string.pref_drm_modular_value)) "widevine-modular"
        else "widevine-classic"
}
