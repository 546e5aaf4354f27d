/*
 * getPlatform is renamed platformOf on the JVM so it doesn't clash with the property getter.
 */
package com.raltemex.lib.info

abstract class PlatformInfo {

    abstract val platform: String

    @JvmName("platformOf")
    fun getPlatform(): String = platform
}
