/*
 * Decides whether the player may use picture-in-picture by combining an A/B test flag, the system
 * feature, the app-ops permission and the absence of a TV (leanback) or ChromeOS ARC environment.
 * isPipAvailable joins these with short-circuit &&, so the app-ops query and the ARC lookup run
 * only when the earlier checks pass. The ARC result is computed once and then reused.
 */
package com.raltemex.lib.singleplayer.util

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import androidx.annotation.ChecksSdkIntAtLeast
import com.raltemex.lib.analytics.governor.AbTestsProvider
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector

/**
 * Detects availability of Picture-in-Picture.
 */
class PipSupport(
    private val context: Context,
    private val abTestsProvider: AbTestsProvider,
    private val userLeanbackDetector: UserLeanbackDetector,
) {
    /**
     * Cache the ARC device check, it is not expected to change.
     */
    private val arcDeviceLazy = lazy {
        val packageManager = context.packageManager
        // Either of the two ARC feature names counts as an ARC device.
        packageManager.hasSystemFeature("org.chromium.arc") ||
            packageManager.hasSystemFeature("org.chromium.arc.device_management")
    }

    fun isPipAllowedByAppOps(): Boolean {
        val packageName = context.packageName
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false // below API 26
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A missing AppOpsManager, or any mode other than MODE_ALLOWED, counts as not allowed.
            appOps != null && AppOpsManager.MODE_ALLOWED ==
                appOps.unsafeCheckOpNoThrow(
                    AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(),
                    packageName
                )
        } else {
            appOps != null && AppOpsManager.MODE_ALLOWED ==
                appOps.checkOpNoThrow(
                    AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(),
                    packageName
                )
        }
    }

    /**
     * The annotation tells lint that a true result implies API 26 or higher, which holds because
     * isPipAllowedByAppOps returns false below O.
     */
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.O)
    fun isPipAvailable(): Boolean {
        val hasPipFeature = context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        val isTv = userLeanbackDetector.isLeanback()

        return !isTv &&
            abTestsProvider.isPipAndroidEnabled &&
            hasPipFeature &&
            isPipAllowedByAppOps() &&
            !isArcDevice()
    }

    /**
     * Returns true if this is run on ChromeOS, Arc.
     */
    fun isArcDevice(): Boolean = arcDeviceLazy.value
}
