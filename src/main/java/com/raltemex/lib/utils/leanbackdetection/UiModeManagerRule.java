/*
 * Leanback rule that matches when the system UI mode service reports the television mode type.
 */
package com.raltemex.lib.utils.leanbackdetection;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.raltemex.lib.utils.ContextUtils;

class UiModeManagerRule implements Rule {

    private final Context appContext;


    /**
     * Goes through ContextUtils for the context the rule keeps; the constructor accepts any
     * context for tests.
     */
    public static UiModeManagerRule create(@NonNull Context context) {
        Context appContext = ContextUtils.getAttachedAppContext(context);
        return new UiModeManagerRule(appContext);
    }


    @VisibleForTesting
    public UiModeManagerRule(@NonNull Context context) {
        this.appContext = context;
    }


    @Override
    public boolean matches() {
        // The mode is read on every call, so a mode change is seen the next time matches() runs.
        UiModeManager uiModeManager = (UiModeManager) this.appContext.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
