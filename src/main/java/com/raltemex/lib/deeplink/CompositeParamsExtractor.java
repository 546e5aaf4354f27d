/*
 * Runs several extractors in list order on the same URL and merges their maps into one read-only
 * map; an empty list yields an empty map.
 */
package com.raltemex.lib.deeplink;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CompositeParamsExtractor extends ParamsExtractor {

    private final List<ParamsExtractor> extractors;

    public CompositeParamsExtractor(List<ParamsExtractor> extractors) {
        this.extractors = extractors;
    }

    @NonNull
    @Override
    public Map<String, String> extract(@NonNull String url) {
        Map<String, String> result = new HashMap<>();

        for (ParamsExtractor extractor : extractors) {
            Map<String, String> params = extractor.extract(url);
            // putAll lets a later extractor override an earlier one on a duplicate key.
            result.putAll(params);
        }

        result = Collections.unmodifiableMap(result);

        return result;
    }

}
