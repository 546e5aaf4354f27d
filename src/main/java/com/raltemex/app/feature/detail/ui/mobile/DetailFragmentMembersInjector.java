/*
 * Injects two formatter fields into an AssetInfoView. injectMembers takes one value from each
 * provider and writes it through the matching static method, which assigns the field directly.
 */
package com.raltemex.app.feature.detail.ui.mobile;

import javax.inject.Provider;

import com.raltemex.app.feature.detail.ui.mobile.episodedetail.EpisodeInfoFormatter;
import com.raltemex.app.util.AssetTextFormatter;

import dagger.MembersInjector;

public final class DetailFragmentMembersInjector implements MembersInjector<AssetInfoView> {
  private final Provider<EpisodeInfoFormatter> infoTextFormatterProvider;
  private final Provider<AssetTextFormatter> stringUtilsProvider;

  public DetailFragmentMembersInjector(Provider<EpisodeInfoFormatter> infoTextFormatterProvider, Provider<AssetTextFormatter> stringUtilsProvider) {
    this.infoTextFormatterProvider = infoTextFormatterProvider;
    this.stringUtilsProvider = stringUtilsProvider;
  }

  /**
   * The episode formatter is set before the asset text formatter; a provider failure on the first
   * leaves both unset.
   */
  @Override
  public void injectMembers(AssetInfoView instance) {
    injectInfoTextFormatter(instance, infoTextFormatterProvider.get());
    injectStringUtils(instance, stringUtilsProvider.get());
  }


  public static void injectInfoTextFormatter(
      com.raltemex.app.feature.detail.ui.mobile.AssetInfoView instance, EpisodeInfoFormatter infoTextFormatter) {
    instance.infoTextFormatter = infoTextFormatter;
  }

  /**
   * Each call replaces any value already in the field.
   */
  public static void injectStringUtils(
      com.raltemex.app.feature.detail.ui.mobile.AssetInfoView instance, AssetTextFormatter stringUtils) {
    instance.stringUtils = stringUtils;
  }
}
