/*
 * Builds the AbTestMap by resolving eighteen test and feature-flag providers and passing the
 * results to FeatureRegistry.createAbTestMap. The two static create overloads have separate jobs:
 * the one taking providers only builds this factory, and the one taking resolved objects calls the
 * module and rejects a null map. get() links them by resolving every provider and passing the
 * instances to the second overload.
 */
package com.raltemex.lib.analytics.governor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks the module for a new AbTestMap. Whether the test objects passed in are new as
 * well depends on how each provider is bound.
 */
public final class GovernorComponentFactory implements Factory<AbTestMap> {
  /**
   * The FeatureRegistry is held directly, not behind a Provider, so get() passes it as is. Every
   * other field is a provider, resolved on each get().
   */
  public final FeatureRegistry moduleProvider;
  public final Provider<DownloadLoggingTest> downloadLoggingTestProvider;
  /**
   * PipAndroidTest, ReleasePlayerTest, StringVariantTest, BackupStreamTest,
   * PerfMonitoringFeatureFlag, Test117927 and Test119001 each have a factory in this package that
   * sets their Context and tracker provider before returning them.
   */
  public final Provider<PipAndroidTest> pipAndroidTestProvider;
  public final Provider<ReleasePlayerTest> releasePlayerTestProvider;
  public final Provider<SurveyTest> surveyTestProvider;
  public final Provider<BackupStreamTest> backupStreamTestProvider;
  public final Provider<StringVariantTest> stringVariantTestProvider;
  /**
   * PerfMonitoringFeatureFlag and OkHttpStatsFeatureFlag sit in this list alongside the tests and
   * are passed to createAbTestMap the same way.
   */
  public final Provider<PerfMonitoringFeatureFlag> perfMonitoringFeatureFlagProvider;
  public final Provider<Test109920> test109920Provider;
  public final Provider<OkHttpStatsFeatureFlag> okHttpStatsFeatureFlagProvider;
  public final Provider<Test103961> test103961Provider;
  public final Provider<Test109611> test109611Provider;
  public final Provider<Test112842> test112842Provider;
  public final Provider<NewSectionAbTest> newSectionAbTestProvider;
  public final Provider<Test117927> test117927Provider;
  public final Provider<Test117366> test117366Provider;
  public final Provider<Test115830> test115830Provider;
  public final Provider<Test119001> test119001Provider;
  public final Provider<Test119704> test119704Provider;

  /**
   * Only stores the nineteen arguments; no provider is called until get().
   */
  public GovernorComponentFactory(FeatureRegistry moduleProvider,
      Provider<DownloadLoggingTest> downloadLoggingTestProvider,
      Provider<PipAndroidTest> pipAndroidTestProvider,
      Provider<ReleasePlayerTest> releasePlayerTestProvider,
      Provider<SurveyTest> surveyTestProvider, Provider<BackupStreamTest> backupStreamTestProvider,
      Provider<StringVariantTest> stringVariantTestProvider,
      Provider<PerfMonitoringFeatureFlag> perfMonitoringFeatureFlagProvider,
      Provider<Test109920> test109920Provider,
      Provider<OkHttpStatsFeatureFlag> okHttpStatsFeatureFlagProvider,
      Provider<Test103961> test103961Provider, Provider<Test109611> test109611Provider,
      Provider<Test112842> test112842Provider, Provider<NewSectionAbTest> newSectionAbTestProvider,
      Provider<Test117927> test117927Provider, Provider<Test117366> test117366Provider,
      Provider<Test115830> test115830Provider, Provider<Test119001> test119001Provider,
      Provider<Test119704> test119704Provider) {
    this.moduleProvider = moduleProvider;
    this.downloadLoggingTestProvider = downloadLoggingTestProvider;
    this.pipAndroidTestProvider = pipAndroidTestProvider;
    this.releasePlayerTestProvider = releasePlayerTestProvider;
    this.surveyTestProvider = surveyTestProvider;
    this.backupStreamTestProvider = backupStreamTestProvider;
    this.stringVariantTestProvider = stringVariantTestProvider;
    this.perfMonitoringFeatureFlagProvider = perfMonitoringFeatureFlagProvider;
    this.test109920Provider = test109920Provider;
    this.okHttpStatsFeatureFlagProvider = okHttpStatsFeatureFlagProvider;
    this.test103961Provider = test103961Provider;
    this.test109611Provider = test109611Provider;
    this.test112842Provider = test112842Provider;
    this.newSectionAbTestProvider = newSectionAbTestProvider;
    this.test117927Provider = test117927Provider;
    this.test117366Provider = test117366Provider;
    this.test115830Provider = test115830Provider;
    this.test119001Provider = test119001Provider;
    this.test119704Provider = test119704Provider;
  }

  @Override
  public AbTestMap get() {
    // All eighteen providers are resolved left to right before createAbTestMap runs, so every test
    // object, and anything its factory pulls in such as a Context, is built first. If one provider
    // throws, the later ones are skipped and no map is made. Java picks the create overload that
    // takes resolved objects because these arguments are instances, not providers.
    return create(moduleProvider, downloadLoggingTestProvider.get(), pipAndroidTestProvider.get(), releasePlayerTestProvider.get(), surveyTestProvider.get(), backupStreamTestProvider.get(), stringVariantTestProvider.get(), perfMonitoringFeatureFlagProvider.get(), test109920Provider.get(), okHttpStatsFeatureFlagProvider.get(), test103961Provider.get(), test109611Provider.get(), test112842Provider.get(), newSectionAbTestProvider.get(), test117927Provider.get(), test117366Provider.get(), test115830Provider.get(), test119001Provider.get(), test119704Provider.get());
  }

  /**
   * This overload takes providers and returns a factory. Its first parameter is named module, but
   * it fills the moduleProvider field.
   */
  public static GovernorComponentFactory create(FeatureRegistry module,
      Provider<DownloadLoggingTest> downloadLoggingTestProvider,
      Provider<PipAndroidTest> pipAndroidTestProvider,
      Provider<ReleasePlayerTest> releasePlayerTestProvider,
      Provider<SurveyTest> surveyTestProvider, Provider<BackupStreamTest> backupStreamTestProvider,
      Provider<StringVariantTest> stringVariantTestProvider,
      Provider<PerfMonitoringFeatureFlag> perfMonitoringFeatureFlagProvider,
      Provider<Test109920> test109920Provider,
      Provider<OkHttpStatsFeatureFlag> okHttpStatsFeatureFlagProvider,
      Provider<Test103961> test103961Provider, Provider<Test109611> test109611Provider,
      Provider<Test112842> test112842Provider, Provider<NewSectionAbTest> newSectionAbTestProvider,
      Provider<Test117927> test117927Provider, Provider<Test117366> test117366Provider,
      Provider<Test115830> test115830Provider, Provider<Test119001> test119001Provider,
      Provider<Test119704> test119704Provider) {
    // The argument order must match the constructor's parameter list, and each provider field is
    // filled from the parameter of the same name.
    return new GovernorComponentFactory(module, downloadLoggingTestProvider, pipAndroidTestProvider, releasePlayerTestProvider, surveyTestProvider, backupStreamTestProvider, stringVariantTestProvider, perfMonitoringFeatureFlagProvider, test109920Provider, okHttpStatsFeatureFlagProvider, test103961Provider, test109611Provider, test112842Provider, newSectionAbTestProvider, test117927Provider, test117366Provider, test115830Provider, test119001Provider, test119704Provider);
  }

  // Rejects a null result from the module.
  public static AbTestMap create(FeatureRegistry module, DownloadLoggingTest downloadLogging, PipAndroidTest pipAndroid, ReleasePlayerTest releasePlayer, SurveyTest survey, BackupStreamTest backupStream, StringVariantTest stringVariant, PerfMonitoringFeatureFlag perfMonitoring, Test109920 test109920, OkHttpStatsFeatureFlag okHttpStats, Test103961 test103961, Test109611 test109611, Test112842 test112842, NewSectionAbTest newSection, Test117927 test117927, Test117366 test117366, Test115830 test115830, Test119001 test119001, Test119704 test119704) {
    // Adding a test means adding its field, the constructor and both create() parameters, the
    // get() argument and a matching createAbTestMap parameter. The arguments must follow the
    // order that method declares.
    return Preconditions.checkNotNullFromProvides(module.createAbTestMap(downloadLogging, pipAndroid, releasePlayer, survey, backupStream, stringVariant, perfMonitoring, test109920, okHttpStats, test103961, test109611, test112842, newSection, test117927, test117366, test115830, test119001, test119704));
  }
}
