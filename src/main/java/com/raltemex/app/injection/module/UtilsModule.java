/*
 * Holds the factory methods for LocaleUtils, LanguageManager and Rootie; each builds its result
 * from its arguments, and no state is kept.
 */
package com.raltemex.app.injection.module;

import android.content.Context;

import com.raltemex.lib.utils.language.LanguageManager;
import com.raltemex.lib.utils.language.LocaleUtils;
import com.raltemex.lib.utils.root.Rootie;
import com.raltemex.lib.utils.root.rule.InstalledPackagesRule;

public class UtilsModule {

    public LocaleUtils localeUtils() {
        return new LocaleUtils();
    }

    public LanguageManager languageManager(LocaleUtils localeUtils) {
        return LanguageManager.createDefault(localeUtils);
    }

    public Rootie rootie(Context context) {
        // The Rootie gets exactly one rule, for installed packages.
        return new Rootie.Builder().addRule(new InstalledPackagesRule(context)).build();
    }
}
