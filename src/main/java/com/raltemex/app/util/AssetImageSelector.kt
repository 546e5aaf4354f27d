/*
 * Picks one image for an asset in a fixed order of preference and returns null when the chosen
 * kind is absent.
 */
package com.raltemex.app.util

import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.ImageNetwork
import com.raltemex.lib.utils.DeviceConfiguration
import com.raltemex.lib.utils.Orientation

class AssetImageSelector(
    private val deviceConfiguration: DeviceConfiguration,
) {

    fun selectImage(asset: AssetNetwork): ImageNetwork? {
        val net = asset.findImage("background", "landscape")
        if (net != null) return net

        // A landscape background always wins. Failing that, a phone in portrait gets a portrait
        // poster, and any other device or orientation gets a landscape hero, with no further
        // fallback if that image is missing.
        val portraitPhone =
            deviceConfiguration.isPhone and
                (deviceConfiguration.orientation == Orientation.PORTRAIT)

        return if (portraitPhone) {
            asset.findImage("poster", "portrait")
        } else {
            asset.findImage("hero", "landscape")
        }
    }
}
