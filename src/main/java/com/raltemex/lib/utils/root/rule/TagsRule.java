/*
 * Flags a device as an emulator or as a build with test-keys tags, and returns a reason string, or
 * null when neither is true. The emulator check treats products named sdk or google_sdk, or a
 * missing ANDROID_ID, as an emulator.
 */
package com.raltemex.lib.utils.root.rule;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

import java.util.Objects;

public class TagsRule implements Rule {

    private Context context;

    public TagsRule(@NonNull Context context) {
        Objects.requireNonNull(context, "context == null");

        // Keeps the application context rather than the caller's, so the rule does not hold a
        // shorter-lived context alive.
        this.context = context.getApplicationContext();
    }

    private boolean isEmulator(Context c) {
        final String androidId = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);

        return "sdk".equals(Build.PRODUCT) || "google_sdk".equals(Build.PRODUCT) || androidId == null;
    }

    /**
     * @return The reason, {@code null} when the rule does not match
     */
    @Override
    public String matches() {
        final boolean isEmulator = isEmulator(context);
        final String buildTags = Build.TAGS;

        // The emulator check comes first, so an emulator with test-keys reports only the emulator
        // reason.
        if (isEmulator) {
            return "The device is an emulator";
        } else if (buildTags != null && buildTags.contains("test-keys")) {
            return "The device is signed with 3-rd party key";
        }
        return null;
    }
}
