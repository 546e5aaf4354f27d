/*
 * Reports the device category, size class and screen facts. The category and size-class strings
 * are read from app resources once each and cached in lazy properties. The boolean is* properties
 * all derive from those three cached values. Orientation, display size and smallest width are read
 * from resources on every call.
 */
package com.raltemex.lib.utils

import android.content.Context
import android.content.res.Configuration
import com.raltemex.lib.res.R.string as R_string
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector

/**
 * Utility class for getting validated info about device configuration.
 *
 * @param context Application context that is required for getting from Android resources.
 */
class DeviceConfiguration(
    private val context: Context,
    private val userLeanbackDetector: UserLeanbackDetector
) {

    /**
     * Provides device type [DeviceType].
     */
    val deviceType: DeviceType by lazy {
        // A positive leanback detection wins over the resource value, so the resource string is
        // not even read in that case.
        if (userLeanbackDetector.isLeanback()) {
            return@lazy DeviceType.TV
        }

        // The string comes from resources, so its value follows whatever resource qualifiers match
        // the device.
        val deviceType = context.resources.getString(R_string.deviceType)

        // An unknown string throws IllegalStateException from the lazy initializer, and Kotlin's
        // lazy tries the initializer again on the next access.
        return@lazy when (deviceType) {
            SLUG_PHONE -> DeviceType.PHONE
            SLUG_TABLET -> DeviceType.TABLET
            SLUG_TV -> DeviceType.TV
            else -> throw IllegalStateException("Unknown deviceType: $deviceType")
        }
    }

    /**
     * Provides tablet type [TabletType].
     */
    val tabletType: TabletType by lazy {
        // Unrecognized values fall back to NONE instead of failing, unlike deviceType.
        val tabletType = context.resources.getString(R_string.tabletType)
        return@lazy when (tabletType) {
            SLUG_TABLET_TYPE_LARGE -> TabletType.LARGE
            SLUG_TABLET_TYPE_SMALL -> TabletType.SMALL
            SLUG_TABLET_TYPE_NONE -> TabletType.NONE
            else -> TabletType.NONE
        }
    }

    /**
     * Provides phone type [PhoneType].
     */
    val phoneType: PhoneType by lazy {
        val phoneType = context.resources.getString(R_string.phoneType)
        return@lazy when (phoneType) {
            SLUG_PHONE_TYPE_LARGE -> PhoneType.LARGE
            SLUG_PHONE_TYPE_SMALL -> PhoneType.SMALL
            SLUG_PHONE_TYPE_NONE -> PhoneType.NONE
            else -> PhoneType.NONE
        }
    }

    val isTablet: Boolean
        get() = deviceType == DeviceType.TABLET

    val isPhone: Boolean
        get() = deviceType == DeviceType.PHONE

    val isLargeTablet: Boolean
        get() = tabletType == TabletType.LARGE

    val isSmallTablet: Boolean
        get() = tabletType == TabletType.SMALL

    val isLargePhone: Boolean
        get() = phoneType == PhoneType.LARGE

    val isSmallPhone: Boolean
        get() = phoneType == PhoneType.SMALL

    /**
     * Uses the passed context's resources, not the constructor's context.
     */
    fun getDisplayHeight(context: Context) = context.resources.displayMetrics.heightPixels

    fun getDisplayWidth(context: Context) = context.resources.displayMetrics.widthPixels

    /**
     * Any orientation other than landscape, including an undefined one, maps to PORTRAIT.
     */
    fun getOrientation() =
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Orientation.LANDSCAPE
        } else {
            Orientation.PORTRAIT
        }

    /**
     * Not cached, so each access reads the configuration again.
     */
    val orientation: Orientation
        @JvmName("orientation") get() = getOrientation()

    /**
     * The value is in dp, not pixels.
     */
    fun getSmallestWidth(): Int =
        context.resources.configuration.smallestScreenWidthDp
}

private const val SLUG_PHONE = "phone"
private const val SLUG_TABLET = "tablet"
private const val SLUG_TV = "tv"

private const val SLUG_ORIENTATION_LANDSCAPE = "landscape"
private const val SLUG_ORIENTATION_PORTRAIT = "portrait"

private const val SLUG_PHONE_TYPE_LARGE = "large"
private const val SLUG_PHONE_TYPE_SMALL = "small"
private const val SLUG_PHONE_TYPE_NONE = "none"

private const val SLUG_TABLET_TYPE_LARGE = "large"
private const val SLUG_TABLET_TYPE_SMALL = "small"
private const val SLUG_TABLET_TYPE_NONE = "none"
