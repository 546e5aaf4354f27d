/*
 * Leanback rule that asks the package manager whether the leanback system feature is present, and
 * wraps that check so that a check which throws reads as no match.
 */
package com.raltemex.lib.utils.leanbackdetection;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.raltemex.lib.utils.ContextUtils;

/**
 * Matches when the package manager reports the leanback system feature. Any failure of the delegate counts as no match.
 */
class PackageFeatureRule implements Rule {

    private final Rule delegate;


    /**
     * Resolves the context through ContextUtils once and gives the result to the feature check.
     */
    public static PackageFeatureRule create(@NonNull Context context) {
        Context appContext = ContextUtils.getAttachedAppContext(context);
        return new PackageFeatureRule(
                new LollipopFeatureRule(appContext)
        );
    }

    /**
     * Public so tests can pass any Rule as the delegate, such as one that throws.
     */
    @VisibleForTesting
    public PackageFeatureRule(Rule delegate) {
        this.delegate = delegate;
    }


    @Override
    public boolean matches() {
        try {
            return delegate.matches();
        }
        catch (Exception ignored) {
            return false;
        }
    }


    /**
     * Does the actual lookup. It has no exception handling of its own and relies on the outer rule
     * for that.
     */
    public static class LollipopFeatureRule implements Rule {

        private final Context appContext;


        @VisibleForTesting
        public LollipopFeatureRule(@NonNull Context appContext) {
            this.appContext = appContext;
        }


        @Override
        public boolean matches() {
            PackageManager pm = appContext.getPackageManager();
            return pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK);
        }
    }

}
