/*
 * Exposes five groups of information as properties whose getters call the matching open get*Info
 * method on every read, so nothing is cached and a subclass decides what each group returns.
 * Methods left unoverridden fall back to createNull.
 */
package com.raltemex.lib.info

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * Provider of device, platform, environment, network, and language information.
 */
abstract class InfoProvider {

    val deviceInfo: DeviceInfo
        /**
         * JvmName gives the JVM getter the name deviceInfo(); otherwise it would be
         * getDeviceInfo() and clash with the open method below. The four properties that follow do
         * the same.
         */
        @JvmName("deviceInfo") get() = getDeviceInfo()

    val environmentInfo: EnvironmentInfo
        @JvmName("environmentInfo") get() = getEnvironmentInfo()

    val languageInfo: LanguageInfo
        @JvmName("languageInfo") get() = getLanguageInfo()

    val networkInfo: NetworkInfo
        @JvmName("networkInfo") get() = getNetworkInfo()

    val platformInfo: PlatformInfo
        @JvmName("platformInfo") get() = getPlatformInfo()

    /**
     * Overriding this also changes the deviceInfo property, which delegates here.
     */
    open fun getDeviceInfo(): DeviceInfo {
        return createNull()
    }

    // Creates a proxy of the given type whose every call returns null
    private inline fun <reified View> createNull(): View {
        return Proxy.newProxyInstance(
            View::class.java.classLoader,
            arrayOf<Class<*>>(View::class.java),
            NullInvocationHandler
        ) as View
    }

    open fun getEnvironmentInfo(): EnvironmentInfo {
        return createNull()
    }

    open fun getLanguageInfo(): LanguageInfo {
        return createNull()
    }

    open fun getNetworkInfo(): NetworkInfo {
        return createNull()
    }

    open fun getPlatformInfo(): PlatformInfo {
        return createNull()
    }

    /**
     * Stateless and shared by every proxy; it ignores the method and its arguments.
     */
    private object NullInvocationHandler : InvocationHandler {
        override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any? {
            return null
        }
    }
}
