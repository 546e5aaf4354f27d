/*
 * Application class that sets up logging, crash handling and Rx in attachBaseContext, which
 * Android calls before onCreate, and then builds the dependency component, injects itself and
 * applies plugins in onCreate. componentBuilder creates the app component on its first call and
 * caches it in appComponent, and the injection it performs fills androidInjector, logAppenders and
 * downloadsToolkit. The debug-to-logcat advanced setting decides both logcat output and the
 * WorkManager logging level. The class also acts as the host for Android injection and as the
 * WorkManager configuration provider.
 */
package com.raltemex.app;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.Configuration;

import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.AppenderBase;

import com.raltemex.app.config.PassThroughPluginFilter;
import com.raltemex.app.config.PluginFilter;
import com.raltemex.app.injection.AppComponent;
import com.raltemex.app.injection.component.ShowmaxAppComponent;
import com.raltemex.lib.download.DownloadsToolkit;
import com.raltemex.lib.info.AdvancedSettings;
import com.raltemex.lib.log.LogConfig;
import com.raltemex.lib.rx.scheduler.RxHelper;
import com.raltemex.lib.singleplayer.exoPlayer.ExoPlayerLog;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.List;

/**
 * The base application class, which also behaves as {@link AppComponent} injection forwarder.
 */
public class ShowmaxApp extends Application
        implements AppComponent, HasAndroidInjector, Configuration.Provider {

    /** {@link ShowmaxAppComponent} which provides dependencies throughout the application. */
    @Nullable
    public ShowmaxAppComponent appComponent;

    /** Plugin configuration. */
    @Nullable
    public PluginFilter appConfig;

    /**
     * Filled by members injection in onCreate, so androidInjector() returns null if it is called
     * before then.
     */
    public DispatchingAndroidInjector<Object> androidInjector;

    /**
     * Filled by injection and handed to LogConfig.addAppenders in onCreate.
     */
    public List<AppenderBase<ILoggingEvent>> logAppenders;

    /**
     * Assigned by the same injection call as the other injected fields.
     */
    public DownloadsToolkit downloadsToolkit;

    @NonNull
    @Override
    public ShowmaxAppComponent componentBuilder() {
        // Lazy creation: the first call builds the component from this application and stores it,
        // and onCreate's two calls both get that same instance.
        if (appComponent == null) {
            appComponent = ShowmaxAppComponent.ComponentFactory2.create(this);
        }
        return appComponent;
    }

    @Override
    public void attachBaseContext(Context context) {
        // Logging and the crash handler are set up here, before onCreate, so they already apply
        // while the component is built and injected.
        super.attachBaseContext(context);
        LogConfig logConfig = LogConfig.INSTANCE;
        // Reads the setting through the context passed in; when it is off, debug output is not
        // routed to logcat.
        logConfig.configureLogcat(getAdvancedSettings(context).isEnabledDebugToLogcat());
        logConfig.installCrashHandler();
        RxHelper.INSTANCE.init();
    }

    public final AdvancedSettings getAdvancedSettings(Context context) {
        return AdvancedSettings.Companion.getInstance(context);
    }

    /** @return Application specific plugin configuration. */
    @NonNull
    public PluginFilter getConfig() {
        // With no configuration assigned, this falls back to the pass-through filter and keeps it
        // in appConfig for later calls.
        if (appConfig == null) {
            appConfig = PassThroughPluginFilter.INSTANCE;
        }
        return appConfig;
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // Example: with debug-to-logcat on, WorkManager logs from VERBOSE upward; with it off, it
        // logs only INFO and above.
        int minLoggingLevel = getAdvancedSettings(this).isEnabledDebugToLogcat() ? Log.VERBOSE : Log.INFO;
        return new Configuration.Builder()
                .setMinimumLoggingLevel(minLoggingLevel)
                .build();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Returns whatever injection stored, or null before onCreate has run the injection.
        return androidInjector;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Injection has to come first: logAppenders stays null until this call fills it, and the
        // next lines read it.
        componentBuilder().injectApplication(this);

        // Attaches the injected appenders to the logging that was configured in attachBaseContext.
        LogConfig.INSTANCE.addAppenders(logAppenders);
        ExoPlayerLog.INSTANCE.installLogger();
        // The plugins come from the component's configuration and are applied to this application.
        componentBuilder().getConfig().applyPlugins(this);

        // Enables AppCompat to inflate vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

}
