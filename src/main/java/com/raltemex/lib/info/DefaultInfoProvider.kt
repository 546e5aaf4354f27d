/*
 * Assembles an InfoProvider from the injected environment and device info. It also builds its own
 * platform, language and network info once, at construction. Each getter returns the same instance
 * every time. The context is used only to build the SettingsHelper for network info and is not
 * stored.
 */
package com.raltemex.lib.info

import android.content.Context
import com.raltemex.lib.utils.language.LanguageManager
import com.raltemex.lib.utils.language.LocaleUtils
import com.raltemex.lib.utils.leanbackdetection.GenericLeanbackDetector
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector

/**
 * InfoProvider that constructs its data from shared dependencies.
 */
class DefaultInfoProvider(
    context: Context,
    genericLeanbackDetector: GenericLeanbackDetector,
    userLeanbackDetector: UserLeanbackDetector,
    private val _environmentInfo: EnvironmentInfo,
    private val _deviceInfo: DeviceInfo
) : InfoProvider() {

    private val _platformInfo: PlatformInfo
    private val _languageInfo: LanguageInfo
    private val _networkInfo: NetworkInfo

    /**
     * These vals are assigned in init because they depend on constructor parameters that are not
     * kept as properties.
     */
    init {
        val settingsHelper = SettingsHelper(context)

        _platformInfo = PlatformInfoImpl(genericLeanbackDetector, userLeanbackDetector)
        _languageInfo = LanguageInfoImpl(LanguageManager.createDefault(LocaleUtils()))
        _networkInfo = NetworkInfoImpl(settingsHelper)
    }

    override fun getEnvironmentInfo(): EnvironmentInfo = _environmentInfo

    override fun getDeviceInfo(): DeviceInfo = _deviceInfo

    override fun getPlatformInfo(): PlatformInfo = _platformInfo

    override fun getLanguageInfo(): LanguageInfo = _languageInfo

    override fun getNetworkInfo(): NetworkInfo = _networkInfo
}
