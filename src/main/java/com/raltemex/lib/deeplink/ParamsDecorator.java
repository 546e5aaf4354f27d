/*
 * Post-processing step for extracted URL parameters, restricted by RestrictTo to the same library
 * group.
 */
package com.raltemex.lib.deeplink;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class ParamsDecorator {

    /**
     * Pass-through decorator that returns the same map; create uses it when no decorator is given.
     */
    public static final ParamsDecorator NULL = new ParamsDecorator() {
        @NonNull
        @Override
        public Map<String, String> decorate(@NonNull Map<String, String> params) {
            return params;
        }
    };

    @NonNull
    public abstract Map<String, String> decorate(@NonNull Map<String, String> params);

}
