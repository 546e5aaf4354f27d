/*
 * Declares what an email sign-in screen reads and triggers: email and password fields, error text,
 * loading and password visibility, plus screen-view tracking, back navigation and sign-in.
 */
package com.raltemex.app.feature.auth.ui.leanback.signin.v2.viewModels

import androidx.compose.ui.text.input.TextFieldValue

interface EmailSignInContract {
    fun onEmailChanged(value: TextFieldValue)
    fun getErrorMessage(): Int?
    fun getEmail(): TextFieldValue
    fun onBack()
    fun getApiUrl(): String
    fun trackScreenViewed()
    fun isLoading(): Boolean
    fun isPasswordVisible(): Boolean
    fun togglePasswordVisibility()
    fun onPasswordChanged(value: TextFieldValue)
    fun clearError()
    fun getPassword(): TextFieldValue
    fun onSignInClicked()
}
