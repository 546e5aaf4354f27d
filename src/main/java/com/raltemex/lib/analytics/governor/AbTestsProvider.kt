/*
 * Reads test state by name through the shared AbTestMap, which casts each entry to the kind the
 * caller expects. The named properties wrap fixed keys, so callers don't repeat key strings.
 */
package com.raltemex.lib.analytics.governor

class AbTestsProvider(private val abTestMap: AbTestMap) {

    /**
     * The variant type T is not checked at runtime, so a mismatch only shows up where the caller
     * uses the result.
     */
    fun <T> getVariant(name: String) = abTestMap.getAbTestVariant<AbTestVariants<T>>(name).variant

    /**
     * Throws when the name is missing from the map or its entry is not an AbTest.
     */
    fun isEnabled(name: String) = abTestMap.getAbTest(name).isEnabled

    val isReleasePlayerEnabled: Boolean get() = isEnabled(ReleasePlayerTest.KEY)

    val playerVariant get() = getVariant<AbTestVariant?>("t114319")

    val isPipAndroidEnabled: Boolean get() = isEnabled(PipAndroidTest.KEY)

    val isBackupStreamEnabled: Boolean get() = isEnabled(BackupStreamTest.KEY)

    val stringVariant: String get() = getVariant(StringVariantTest.KEY)

    val isDownloadLoggingEnabled: Boolean get() = isEnabled(DownloadLoggingTest.KEY)

    val isSurveyEnabled: Boolean get() = isEnabled(SurveyTest.KEY)

    val isPerfMonitoringEnabled: Boolean get() = isEnabled("t63332_perf_monitoring")

    val isMyHomeEnabled get()= isEnabled("t115830")

    val isFlag112842 get()= isEnabled("t112842")

    val isFlag119704 get()= isEnabled("t119704")

    val isFlag111738 get()= isEnabled("t111738")

    val isFlag109611 get()= isEnabled("t109611")

    val isFlag109920 get() = isEnabled("t109920")

    fun isEmailSignInEnabled() = isEnabled("t119001")

    val isFlag117366 get() = isEnabled("t117366")

    val isFlag117927 get() = isEnabled("t117927")
}
