/*
 * Exception type that puts a WebView error code into its message.
 */
package com.raltemex.app.feature.auth.ui.mobile

class AuthPageErrorException(errorCode: Int) : RuntimeException("WebView failed with errorCode: " + errorCode)
