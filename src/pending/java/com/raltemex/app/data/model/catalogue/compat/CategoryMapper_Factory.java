/*
 * Supplies CategoryMapper instances needing no dependencies; create always hands back the single
 * static factory, and get, provideInstance and newCategoryMapper each build a new CategoryMapper.
 */
package com.raltemex.app.data.model.catalogue.compat;

import dagger.internal.Factory;

public final class CategoryMapper_Factory implements Factory<CategoryMapper> {
  private static final CategoryMapper_Factory INSTANCE = new CategoryMapper_Factory();

  @Override
  public CategoryMapper get() {
    return provideInstance();
  }

  public static CategoryMapper provideInstance() {
    return new CategoryMapper();
  }

  public static CategoryMapper_Factory create() {
    return INSTANCE;
  }

  public static CategoryMapper newCategoryMapper() {
    return new CategoryMapper();
  }
}
