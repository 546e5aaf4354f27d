/*
 * Dagger factory that builds a FacetListMapper from three mappers: LanguageMapper, CategoryMapper
 * and SectionMapper. get() defers to provideInstance, which asks each Provider at call time and
 * passes the results to the constructor, so each get() builds a new FacetListMapper. create()
 * wraps the providers, and newFacetListMapper builds one from dependencies that are already in
 * hand.
 */
package com.raltemex.app.data.model.catalogue;

import com.raltemex.app.data.model.catalogue.compat.CategoryMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacetListMapper_Factory implements Factory<FacetListMapper> {
  private final Provider<LanguageMapper> languageMapperProvider;

  private final Provider<CategoryMapper> categoryMapperProvider;

  private final Provider<SectionMapper> sectionMapperProvider;

  public FacetListMapper_Factory(Provider<LanguageMapper> languageMapperProvider,
      Provider<CategoryMapper> categoryMapperProvider,
      Provider<SectionMapper> sectionMapperProvider) {
    this.languageMapperProvider = languageMapperProvider;
    this.categoryMapperProvider = categoryMapperProvider;
    this.sectionMapperProvider = sectionMapperProvider;
  }

  @Override
  public FacetListMapper get() {
    return provideInstance(languageMapperProvider, categoryMapperProvider, sectionMapperProvider);
  }

  public static FacetListMapper provideInstance(Provider<LanguageMapper> languageMapperProvider,
      Provider<CategoryMapper> categoryMapperProvider,
      Provider<SectionMapper> sectionMapperProvider) {
    // The arguments must keep the constructor's order (language, category, section), because each
    // provider yields a different mapper type.
    return new FacetListMapper(languageMapperProvider.get(), categoryMapperProvider.get(), sectionMapperProvider.get());
  }

  public static FacetListMapper_Factory create(Provider<LanguageMapper> languageMapperProvider,
      Provider<CategoryMapper> categoryMapperProvider,
      Provider<SectionMapper> sectionMapperProvider) {
    return new FacetListMapper_Factory(languageMapperProvider, categoryMapperProvider, sectionMapperProvider);
  }

  public static FacetListMapper newFacetListMapper(LanguageMapper languageMapper,
      CategoryMapper categoryMapper, SectionMapper sectionMapper) {
    return new FacetListMapper(languageMapper, categoryMapper, sectionMapper);
  }
}
