/*
 * Forwards each Glide setup callback to a single instance of the app's module, created once in the
 * constructor. Options, components and the manifest-parsing flag all come from that module. The
 * excluded-module set is always empty, and request managers come from the factory below. The
 * constructor's Context is never used.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.raltemex.app.config.ShowmaxGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The glue Glide's annotation processor makes for the app's AppGlideModule: Glide finds this class
 * by name, applies ShowmaxGlideModule and hands out AppRequestManager instances.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final ShowmaxGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new ShowmaxGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @NonNull
  @Override
  Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  @NonNull
  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    // Each call builds a new request manager of the app's subclass, passing on the four arguments
    // Glide supplies in the same order.
    return (glide, lifecycle, treeNode, context) -> new com.raltemex.app.config.AppRequestManager(glide, lifecycle, treeNode, context);
  }
}
