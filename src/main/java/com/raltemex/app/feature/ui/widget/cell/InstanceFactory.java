/*
 * Supplies AssetCache objects. create returns one factory shared through SingletonHolder, and each
 * get call builds a new AssetCache through newInstance.
 */
package com.raltemex.app.feature.ui.widget.cell;

import dagger.internal.Factory;

public final class InstanceFactory implements Factory<AssetCache> {
  @Override
  public AssetCache get() {
    return newInstance();
  }

  public static InstanceFactory create() {
    return SingletonHolder.instance();
  }

  public static AssetCache newInstance() {
    return new AssetCache();
  }

  public static final class SingletonHolder {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    public static InstanceFactory instance() {
      return INSTANCE;
    }
  }
}
