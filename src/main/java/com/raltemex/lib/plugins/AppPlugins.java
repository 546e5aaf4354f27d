/*
 * Collects plugins for one Application through BaseBuilder, then hands that application to each
 * registered plugin when onCreate() runs. Callers create a builder with the app, chain register()
 * calls, call build(), and then call onCreate() on the result.
 */
package com.raltemex.lib.plugins;

import android.app.Application;
import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class AppPlugins<App extends Application> {
    private final App app;
    private final List<AppPlugin<App>> plugins;

    protected AppPlugins(BaseBuilder<App> builder) {
        app = builder.app;
        // This is a read-only view of the builder's list, not a copy, so plugins registered on the
        // same builder after build() still show up here.
        plugins = Collections.unmodifiableList(builder.plugins);
    }

    /**
     * Plugins run in the order they were registered; if one throws, the plugins after it are not
     * called.
     */
    public void onCreate() {
        for (AppPlugin plugin : plugins) {
            //noinspection unchecked
            plugin.onCreate(app);
        }
    }

    public static class BaseBuilder<App extends Application> {
        private final App app;
        private final List<AppPlugin<App>> plugins;

        public BaseBuilder(App app) {
            this.plugins = new LinkedList<>();
            this.app = app;
        }

        @NonNull
        public BaseBuilder<App> register(@NonNull AppPlugin<App> plugin) {
            // @NonNull is only an annotation and does not stop a null argument, so this check
            // rejects null at registration rather than later in onCreate().
            if (plugin == null) {
                throw new NullPointerException("plugin == null");
            }
            plugins.add(plugin);
            return this;
        }

        @NonNull
        public AppPlugins<App> build() {
            return new AppPlugins<>(this);
        }
    }
}
