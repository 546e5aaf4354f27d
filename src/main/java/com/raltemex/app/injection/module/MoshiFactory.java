/*
 * Supplies the Moshi instance from NetworkModule.createMoshi with no inputs. OkHttpClientFactory
 * and RetrofitBuilderFactory both take Moshi as an input.
 */
package com.raltemex.app.injection.module;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoshiFactory implements Factory<Moshi> {
  public final NetworkModule module;

  public MoshiFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    // Each call goes to the module again.
    return provideMoshi(module);
  }

  public static MoshiFactory create(NetworkModule module) {
    return new MoshiFactory(module);
  }

  public static Moshi provideMoshi(NetworkModule module) {
    return Preconditions.checkNotNullFromProvides(module.createMoshi());
  }
}
