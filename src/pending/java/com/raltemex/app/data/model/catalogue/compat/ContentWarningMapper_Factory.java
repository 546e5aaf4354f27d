/*
 * Supplies ContentWarningMapper instances, which take no dependencies; create returns the same
 * static INSTANCE every time, while get, provideInstance and newContentWarningMapper each build a
 * new ContentWarningMapper on every call.
 */
package com.raltemex.app.data.model.catalogue.compat;

import dagger.internal.Factory;

public final class ContentWarningMapper_Factory implements Factory<ContentWarningMapper> {
  private static final ContentWarningMapper_Factory INSTANCE = new ContentWarningMapper_Factory();

  @Override
  public ContentWarningMapper get() {
    return provideInstance();
  }

  public static ContentWarningMapper provideInstance() {
    return new ContentWarningMapper();
  }

  public static ContentWarningMapper_Factory create() {
    return INSTANCE;
  }

  public static ContentWarningMapper newContentWarningMapper() {
    return new ContentWarningMapper();
  }
}
