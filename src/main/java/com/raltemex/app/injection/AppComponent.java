package com.raltemex.app.injection;

import android.content.Context;

import androidx.annotation.NonNull;

import com.raltemex.app.injection.component.ShowmaxAppComponent;

/**
 * The main injector for the application.
 */
public interface AppComponent {

  /**
   * A factory class to create instances of [AppComponent].
   */
  interface Factory {
    /**
     * Builds the component from a context, which the annotation marks as non-null.
     */
    @NonNull AppComponent create(@NonNull Context context);
  }

  /**
   * The returned component is declared non-null.
   */
  @NonNull ShowmaxAppComponent componentBuilder();
}
