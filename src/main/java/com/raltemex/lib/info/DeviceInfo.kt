/*
 * Abstract device description covering ABIs, OS version, manufacturer, make, model, brand and
 * code.
 */
package com.raltemex.lib.info

abstract class DeviceInfo internal constructor() {

    abstract val supportedABIs: String

    abstract val androidOsVersion: String

    abstract val manufacturer: String

    abstract val make: String

    abstract val model: String

    abstract val brand: String

    abstract val code: String
}
