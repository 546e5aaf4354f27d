package com.raltemex.lib.deeplink.impl;

import androidx.annotation.NonNull;

import com.raltemex.lib.deeplink.ParamsDecorator;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Some URIs carry a slug (e.g. id-title-name) as asset id.
 * This decorator keeps only the part before the first dash as the raw asset id.
 */

class SlugParamsDecorator extends ParamsDecorator {

  public static final SlugParamsDecorator INSTANCE = new SlugParamsDecorator();

  public SlugParamsDecorator() {
  }

  /**
   * Returns a new unmodifiable map and leaves the original unchanged. Without an asset_id the
   * entries pass through as they are.
   */
  @Override public @NonNull Map<String, String> decorate(@NonNull Map<String, String> original) {
    HashMap<String, String> result = new HashMap<>(original);
    String slug = original.get(Links.Params.ASSET_ID);

    if (slug != null) {
      // Example: "abc123-the-movie" becomes "abc123". A slug with no dash stays unchanged, and
      // "-abc" gives an empty id.
      String[] values = slug.split("-");

      // split drops trailing empty strings, so "---" gives an empty array. The original value is
      // then kept.
      if (values.length > 0) {
        result.put(Links.Params.ASSET_ID, values[0]);
      }
    }

    return Collections.unmodifiableMap(result);
  }
}
