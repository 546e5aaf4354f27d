/*
 * Pulls named path parameters out of a URL by pairing the placeholder names found in the raw
 * pattern, in order, with the regex's capture groups, so the i-th name takes group i.
 */
package com.raltemex.lib.deeplink;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class PatternParamsExtractor extends ParamsExtractor {

    private final String rawPattern;
    private final Pattern regEx;

    public PatternParamsExtractor(@NonNull String rawPattern, @NonNull Pattern regEx) {
        this.rawPattern = rawPattern;
        this.regEx = regEx;
    }

    @NonNull
    private Set<String> extractParameters() {
        // Names are re-read from the raw pattern on each extract call; a repeated name is kept
        // only once, at its first position.
        Matcher matcher = RegExMapper.PARAM_PATTERN.matcher(rawPattern);
        Set<String> parameters = new LinkedHashSet<>();
        while (matcher.find()) {
            String group = matcher.group(1);
            parameters.add(group);
        }
        return parameters;
    }

    @NonNull
    @Override
    public Map<String, String> extract(@NonNull String fullPath) {
        Set<String> parameters = extractParameters();

        Iterator<String> parametersIterator = parameters.iterator();
        Map<String, String> parameterValues = new HashMap<>(parameters.size());
        Matcher matcher = regEx.matcher(fullPath);

        // Requires the whole URL to match; otherwise the map stays empty.
        if (matcher.matches()) {
            int i = 1;
            while (parametersIterator.hasNext()) {
                String parameter = parametersIterator.next();
                // Relies on regEx having at least as many groups as there are names; group throws
                // otherwise.
                String parameterValue = matcher.group(i);
                // Unmatched groups (null) and blank captures such as "  " are left out, so the key
                // is absent rather than empty.
                if (parameterValue != null && !"".equals(parameterValue.trim())) {
                    parameterValues.put(parameter, parameterValue);
                }
                i++;
            }
        }

        return parameterValues;
    }
}
