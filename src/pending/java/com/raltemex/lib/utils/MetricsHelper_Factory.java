/*
 * Dagger factory for MetricsHelper. get() builds a new MetricsHelper from the Context its provider
 * returns on every call, with no caching. newInstance skips the provider and takes the Context
 * directly.
 */
package com.raltemex.lib.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetricsHelper_Factory
  implements Factory<MetricsHelper>
{
  private final Provider<Context> arg0Provider;
  
  public MetricsHelper_Factory(Provider<Context> contextProvider)
  {
    arg0Provider = contextProvider;
  }
  
  public static MetricsHelper_Factory create(Provider<Context> contextProvider)
  {
    return new MetricsHelper_Factory(contextProvider);
  }
  
  public static MetricsHelper newInstance(Context context)
  {
    return new MetricsHelper(context);
  }
  
  @Override
  public final MetricsHelper get()
  {
    return new MetricsHelper(arg0Provider.get());
  }
}
