/*
 * Contract for turning a URL string into a map of named parameters.
 */
package com.raltemex.lib.deeplink;

import androidx.annotation.NonNull;

import java.util.Map;

abstract class ParamsExtractor {

    @NonNull
    public abstract Map<String, String> extract(@NonNull String url);

}
