/*
 * Fills device info from Build values read once, at construction. The code is fetched from
 * DeviceCode on every access, and DeviceCode caches it after the first call.
 */
package com.raltemex.lib.info

import android.os.Build
import java.util.Arrays

class DeviceInfoImpl(private val deviceCode: DeviceCode) : DeviceInfo() {

    override val supportedABIs: String = Arrays.toString(SupportedAbis.createAbisEnum())
    override val androidOsVersion: String = Build.VERSION.RELEASE + ", api " + Build.VERSION.SDK_INT + ", base: " + Build.VERSION.BASE_OS
    override val manufacturer: String = Build.MANUFACTURER
    override val make: String = Build.PRODUCT
    override val model: String = Build.MODEL
    override val brand: String = Build.BRAND

    override val code: String
        get() = deviceCode.get()
}
