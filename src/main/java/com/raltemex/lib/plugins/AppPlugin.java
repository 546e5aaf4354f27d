/*
 * Base for application plugins; its onCreate hook does nothing unless overridden.
 */
package com.raltemex.lib.plugins;

import android.app.Application;
import android.support.annotation.NonNull;

public abstract class AppPlugin<App extends Application> {
    protected void onCreate(@NonNull App app) {}
}
