package com.raltemex.app.util

import android.util.Patterns

/**
 * Checks the e-mail address typed into the forgot-password forms.
 */
class AppUtility {

    fun isValidEmail(email: String): Boolean =
        email.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
}
