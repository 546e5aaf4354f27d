/*
 * Checks under the television qualifier that ForgotPasswordFragment, once given an e-mail and
 * confirmed, shows a dialog carrying the success title. The fragment is added to a bare
 * AppCompatActivity with commitNow, so its views exist before findViewById runs. The result is
 * found by polling Robolectric's latest dialog and searching its window's texts.
 */
package com.raltemex.app.feature.profile.forgotpassword.leanback

import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.raltemex.app.R
import com.raltemex.host.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class ForgotPasswordFragmentTest {

    @Test
    fun theResetMailIsSentOnTv() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ForgotPasswordFragment.newInstance()).commitNow()
        activity.findViewById<EditText>(R.id.edtEmail).setText("viewer@streaming.com.example")
        Screen.tap(activity.findViewById<android.view.View>(R.id.btnConfirmEmail))

        val title = activity.getString(R.string.profile_forgot_password_success_title)
        // The ?. chain gives null, and so false, while no dialog or window exists yet; only a
        // decor view whose texts include the title passes.
        assertTrue(Screen.waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { title in Screen.texts(it) } == true })
    }
}
