/*
 * Builds two leanback detectors from the same context in one go. The generic one checks the UI
 * mode and the package manager's leanback feature. The user one checks those two, then a
 * shared-preferences rule and a touch-screen rule. Both are created once here, and the accessors
 * hand them out unchanged.
 */
package com.raltemex.lib.utils.leanbackdetection;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LeanbackDetectorFactory {

    @NonNull
    private final GenericLeanbackDetector genericLeanbackDetector;

    @NonNull
    private final UserLeanbackDetector userLeanbackDetector;


    public static @NonNull
    LeanbackDetectorFactory create(@NonNull Context context) {
        final List<Rule> genericRules = new LinkedList<>();
        genericRules.add(UiModeManagerRule.create(context));
        genericRules.add(PackageFeatureRule.create(context));

        // A copy, so adding the two extra rules leaves the generic list at its two entries.
        final List<Rule> userRules = new ArrayList<>(genericRules);
        userRules.add(SharedPreferencesRule.create(context));
        userRules.add(TouchScreenRule.create(context));

        return new LeanbackDetectorFactory(new GenericLeanbackDetector(genericRules), new UserLeanbackDetector(userRules));
    }

    private LeanbackDetectorFactory(@NonNull GenericLeanbackDetector genericLeanbackDetector,
                                    @NonNull UserLeanbackDetector userLeanbackDetector) {
        this.genericLeanbackDetector = genericLeanbackDetector;
        this.userLeanbackDetector = userLeanbackDetector;
    }


    public @NonNull
    GenericLeanbackDetector genericDetector() {
        return genericLeanbackDetector;
    }


    public @NonNull
    UserLeanbackDetector userDetector() {
        return userLeanbackDetector;
    }

}
