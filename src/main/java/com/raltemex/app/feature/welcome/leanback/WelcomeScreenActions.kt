/*
 * Supplies the welcome screen's title and whether sign-in is shown.
 */
package com.raltemex.app.feature.welcome.leanback

interface WelcomeScreenActions {

    fun getTitle(): String

    fun isSignInVisible(): Boolean
}
