/*
 * Wires concrete test and flag instances into an AbTestMap and a FeatureFlagMap under string ids.
 * Callers pass each instance explicitly. The ids chosen here are the keys that later lookups and
 * logged snapshots use.
 */
package com.raltemex.lib.analytics.governor

class FeatureRegistry {


    /**
     * Some ids here match keys the test classes declare themselves, such as NewSectionAbTest.KEY,
     * "t111738" and "t63332_perf_monitoring", so keep them in step. With mapOf, a repeated id
     * keeps only the last instance and drops the earlier test without error.
     */
    fun createAbTestMap(
            downloadLoggingAbTest: DownloadLoggingTest,
            pipEnableAbTest: PipAndroidTest,
            releasePlayerAbTest: ReleasePlayerTest,
            surveyAbTest: SurveyTest,
            backupStreamAbTest: BackupStreamTest,
            playbackConfigurationAbTest: StringVariantTest,
            perfMonitoringAbTest: PerfMonitoringFeatureFlag,
            mediumBandwidthLabelAbTest: Test109920,
            okHttpStatsAbTest: OkHttpStatsFeatureFlag,
            lbNewPostersAbTest: Test103961,
            downloadBottomSheetAbTest: Test109611,
            billboardButtonsLayoutAbTest: Test112842,
            newSectionAbTest: NewSectionAbTest,
            signInNoTrialTextAbTest: Test117927,
            tombstoneOnATVAbTest: Test117366,
            lbMyHomeAbTest: Test115830,
            atvNoQrWebCodeSignInTest: Test119001,
            mamboJamboAbTest: Test119704,
    ) = AbTestMap(
            mapOf(
                    "t80841_download_logging" to downloadLoggingAbTest,
                    "t80634_pip_android" to pipEnableAbTest,
                    "t81462_release_player" to releasePlayerAbTest,
                    "t84571_survey" to surveyAbTest,
                    "t87492_backup_stream" to backupStreamAbTest,
                    "t93725" to playbackConfigurationAbTest,
                    "t63332_perf_monitoring" to perfMonitoringAbTest,
                    "t109920" to mediumBandwidthLabelAbTest,
                    "t111738" to okHttpStatsAbTest,
                    "t103961" to lbNewPostersAbTest,
                    "t109611" to downloadBottomSheetAbTest,
                    "t112842" to billboardButtonsLayoutAbTest,
                    NewSectionAbTest.KEY to newSectionAbTest,
                    "t117927" to signInNoTrialTextAbTest,
                    "t117366" to tombstoneOnATVAbTest,
                    "t115830" to lbMyHomeAbTest,
                    "t119001" to atvNoQrWebCodeSignInTest,
                    "t119704" to mamboJamboAbTest
            )
    )

    /**
     * These ids must match the strings FeatureFlagChecker passes to getFlag, and each value must
     * be a BoolGovernorBase, or the cast in getFlag throws.
     */
    fun createFeatureFlagMap(
            hdEduBubbleAndMigrationFeature: Test102593,
            hdcpMessageFeature: Test85398,
            exoTunnelingFeature: Test88197
    ) = FeatureFlagMap(
            mapOf(
                    "t102593" to hdEduBubbleAndMigrationFeature,
                    "t85398" to hdcpMessageFeature,
                    "t88197" to exoTunnelingFeature
            )
    )
}
