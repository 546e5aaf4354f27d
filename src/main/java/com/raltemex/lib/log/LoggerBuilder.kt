package com.raltemex.lib.log

/**
 * Allows you to define specific [Logger] property.
 */
class LoggerBuilder(private val tag: String) {

    /**
     * AndroidLogger is always included. Duplicate loggers collapse by equality, so an instance
     * added twice is called once.
     */
    private var loggers = mutableSetOf<Logger>(AndroidLogger(tag, LogCheck(tag)))
    private var enableCrashlytics: Boolean = true
    /**
     * Used only if Crashlytics is still enabled when build() runs, so the setters may be called in
     * any order.
     */
    private var crashTracker: CrashTracker = CrashTracker()

    /**
     * Enable/Disable sending exceptions to crashlytics.
     */
    fun enableCrashlytics(enableCrashlytics: Boolean): LoggerBuilder {
        this.enableCrashlytics = enableCrashlytics
        return this
    }

    /**
     * Set custom [CrashTracker] where you can
     * receive notifications about logged exceptions.
     * [crashTracker] allows you to set exceptions to ignore.
     */
    fun crashTracker(crashTracker: CrashTracker): LoggerBuilder {
        this.crashTracker = crashTracker
        return this
    }

    /**
     * Add additional logger.
     */
    fun addLogger(logger: Logger): LoggerBuilder {
        loggers.add(logger)
        return this
    }

    /**
     * Build specific [Logger].
     */
    fun build(): Logger {
        val built = loggers.toMutableSet()
        if (enableCrashlytics)
            // Each build() call adds its own CrashlyticsErrorLogger to a copy of the set, and instances
            // compare by identity.
            built.add(CrashlyticsErrorLogger(tag, crashTracker))
        return DelegateLogger(built)
    }
}
