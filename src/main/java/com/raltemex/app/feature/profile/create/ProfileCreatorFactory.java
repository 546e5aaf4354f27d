/*
 * Supplies new ProfileNameValidator objects, which take no dependencies, through one shared
 * stateless factory.
 */
package com.raltemex.app.feature.profile.create;

import dagger.internal.Factory;

public final class ProfileCreatorFactory implements Factory<ProfileNameValidator> {
  @Override
  public ProfileNameValidator get() {
    return newInstance();
  }

  public static ProfileCreatorFactory create() {
    return InstanceHolder.instance();
  }

  public static ProfileNameValidator newInstance() {
    return new ProfileNameValidator();
  }

  /**
   * This is a lazy holder: INSTANCE is created when create first loads this class, and the JVM
   * guarantees this happens only once.
   */
  public static final class InstanceHolder {
    public static final ProfileCreatorFactory INSTANCE = new ProfileCreatorFactory();

    public static ProfileCreatorFactory instance() {
      return INSTANCE;
    }
  }
}
