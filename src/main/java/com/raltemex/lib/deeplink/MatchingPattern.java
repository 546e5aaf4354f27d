/*
 * Pairs a URL pattern with the regex derived from it, a parameter extractor and a decorator.
 * matches tests a URL against that regex; extractParameters runs path extraction and then query
 * extraction, merges the results and passes the map through the decorator. The static create
 * methods build all of these pieces from a raw pattern string.
 */
package com.raltemex.lib.deeplink;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class MatchingPattern {

    private final String pattern;
    private final Pattern regEx;
    private final ParamsExtractor paramsExtractor;
    private final ParamsDecorator paramsDecorator;

    public MatchingPattern(String pattern, Pattern regEx, ParamsExtractor paramsExtractor,
                           ParamsDecorator paramsDecorator) {
        this.pattern = pattern;
        this.regEx = regEx;
        this.paramsExtractor = paramsExtractor;
        this.paramsDecorator = paramsDecorator;
    }

    @NonNull
    public static Set<MatchingPattern> create(@NonNull Collection<String> urlPatterns,
                                              ParamsDecorator... paramsDecorator) {
        // Keeps input order; because equals is not overridden, two equal pattern strings still
        // give two separate entries.
        Set<MatchingPattern> matchingPatterns = new LinkedHashSet<>();
        for (String pattern : urlPatterns) {
            ParamsDecorator paramsDecoratorInUse;
            // Only the first decorator is applied, to every pattern; an empty or null array falls
            // back to the pass-through NULL decorator.
            if (paramsDecorator == null || paramsDecorator.length == 0) {
                paramsDecoratorInUse = ParamsDecorator.NULL;
            } else {
                paramsDecoratorInUse = paramsDecorator[0];
            }
            matchingPatterns.add(create(pattern, paramsDecoratorInUse));
        }
        return matchingPatterns;
    }

    @NonNull
    public static MatchingPattern create(@NonNull String urlPattern) {
        return create(urlPattern, ParamsDecorator.NULL);
    }

    @NonNull
    public static MatchingPattern create(@NonNull String urlPattern,
                                         @NonNull ParamsDecorator paramsDecorator) {

        // The same compiled regex is shared by matches and the path extractor.
        Pattern regEx = RegExMapper.INSTANCE.toRegularEx(urlPattern);
        ParamsExtractor pathParamsExtractor = new PatternParamsExtractor(urlPattern, regEx);
        // Path extraction runs first and query extraction second, so on a name clash the query
        // value wins the merge.
        ParamsExtractor paramsExtractor = new CompositeParamsExtractor(Arrays.asList(
                pathParamsExtractor,
                QueryParamsExtractor.INSTANCE));

        return new MatchingPattern(urlPattern, regEx, paramsExtractor, paramsDecorator);
    }

    @NonNull
    public Map<String, String> extractParameters(@NonNull String url) {
        Map<String, String> params = paramsExtractor.extract(url);
        return paramsDecorator.decorate(params);
    }

    public boolean matches(@Nullable String url) {
        if (url == null) {
            return false;
        }
        // find accepts a match anywhere in the URL, while path extraction requires the whole URL
        // to match, so a URL can pass here and still yield no path parameters.
        return regEx.matcher(url).find();
    }

    @Override
    public String toString() {
        return pattern;
    }
}
