/*
 * Sign-in screen states: loading, a QR image URL, or a web code.
 */
package com.raltemex.app.feature.auth.ui.leanback.signin

sealed class SignInMode {
    object Idle : SignInMode()
    data class QrCode(val qrCodeImageUrl: String) : SignInMode()
    data class WebCode(val code: String) : SignInMode()
}
