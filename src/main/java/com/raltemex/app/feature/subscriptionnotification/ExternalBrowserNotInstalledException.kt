package com.raltemex.app.feature.subscriptionnotification

/**
 * Thrown when Intent to open external browser fails to resolve Activity.
 */
class ExternalBrowserNotInstalledException : RuntimeException()
