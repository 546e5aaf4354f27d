package com.raltemex.lib.download.net;

import android.support.annotation.NonNull;

/**
 * Value object that carries an asset's license request.
 */
public abstract class LicenseRequest {

  /**
   * Static function to instantiate new {@link LicenseRequest}.
   *
   * @param value a license request string
   */
  @NonNull
  public static LicenseRequest create(String value) {
    // Wraps the string as given. The accessor is declared non-null, so pass a non-null value.
    return new AutoValue_LicenseRequest(value);
  }

  /**
   * Returns the license request string.
   */
  @NonNull
  public abstract String value();
}
