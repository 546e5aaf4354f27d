/*
 * Offers one sign-out button that runs SignOutUseCase as a user action. The activity finishes when
 * the Single succeeds, whether it reports true or false. Errors are only logged and the screen
 * stays open. At most one sign-out subscription is held, and it is disposed on destroy.
 */
package com.raltemex.app.feature.auth.ui.leanback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.raltemex.app.databinding.LeanbackTravellingBinding
import com.raltemex.app.feature.auth.lib.SignOutUseCase
import com.raltemex.app.feature.base.leanback.BaseLeanbackActivity2
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.utils.setOnSingleClickListener
import dagger.android.AndroidInjection
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

class TravellingActivity : BaseLeanbackActivity2() {

    @Inject
    lateinit var signOut: SignOutUseCase

    private val logger = AppLogger("TravellingActivity")

    private lateinit var binding: LeanbackTravellingBinding
    /**
     * Holds the current sign-out subscription so repeated taps and onDestroy can cancel it.
     */
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)

        binding = LeanbackTravellingBinding.inflate(layoutInflater).also { setContentView(it.root) }

        binding.signOut.setOnSingleClickListener { signOut() }
    }

    override fun onDestroy() {
        // Prevents a late result from calling finish on an already destroyed activity.
        disposable?.dispose()
        super.onDestroy()
    }

    private fun signOut() {
        // Cancels any earlier request first, so a second tap leaves just one sign-out in flight.
        disposable?.dispose()
        disposable = signOut.signOut(true).subscribe(
            { finish() },
            { logger.errorWithThrowable("Error when logging out.", it) }
        )
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, TravellingActivity::class.java)
        }
    }
}
