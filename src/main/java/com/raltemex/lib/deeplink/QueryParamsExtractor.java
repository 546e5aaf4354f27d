/*
 * Reads query-string parameters into a read-only map from name to first value. splitQuery groups
 * values under their keys in order of appearance, and extract keeps only the first value for each
 * key.
 */
package com.raltemex.lib.deeplink;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

class QueryParamsExtractor extends ParamsExtractor {

    public static final ParamsExtractor INSTANCE = new QueryParamsExtractor();

    private static Map<String, List<String>> splitQuery(URI uri) throws UnsupportedEncodingException {
        final Map<String, List<String>> query_pairs = new LinkedHashMap<>();
        final String query = uri.getQuery();

        // A URL with no query part gives an empty map.
        if (query == null) {
            return Collections.emptyMap();
        }

        final String[] pairs = query.split("&");
        for (String pair : pairs) {
            final int idx = pair.indexOf("=");
            // The key is URL-decoded only when '=' follows at least one character; pairs such as
            // flag or =x are kept raw as the key.
            final String key = idx > 0 ? URLDecoder.decode(pair.substring(0, idx), "UTF-8") : pair;
            if (!query_pairs.containsKey(key)) {
                query_pairs.put(key, new LinkedList<String>());
            }
            // A missing or empty value, as in flag or a=, is stored as null.
            final String value = idx > 0 && pair.length() > idx + 1 ?
                    URLDecoder.decode(pair.substring(idx + 1), "UTF-8") :
                    null;

            query_pairs.get(key).add(value);
        }
        return query_pairs;
    }

    @NonNull
    @Override
    public Map<String, String> extract(@NonNull String url) {
        // URI.create throws IllegalArgumentException for a malformed URL.
        URI uri = URI.create(url);

        Map<String, String> queryParams;
        try {
            queryParams = new HashMap<>();
            for (Map.Entry<String, List<String>> parameter : splitQuery(uri).entrySet()) {
                String key = parameter.getKey();
                List<String> value = parameter.getValue();
                // The first value wins, so ?a=1&a=2 gives a=1; that first value may be null, and
                // null is stored as is.
                if (!value.isEmpty()) {
                    queryParams.put(key, value.get(0));
                }
            }

        } catch (UnsupportedEncodingException e) {
            // UTF-8 is required on every Java platform, so the checked exception is wrapped as an
            // unchecked one.
            throw new RuntimeException("UTF-8 not supported", e);
        }

        return Collections.unmodifiableMap(queryParams);
    }
}
