/*
 * Parental PIN screen: it inflates a layout, optionally shows the title and wires the PIN entry
 * view. Each entered PIN is checked against the session store. On a match the host activity is
 * told if it implements PinUnlockListener, and the result is returned to the entry view. The title
 * flag comes only from the arguments set by newInstance.
 */
package com.raltemex.app.feature.ui.widget.parental

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.raltemex.app.R
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Asks for the parental PIN of the current session. A matching PIN unlocks the session and the
 * host activity, as a [PinUnlockListener], is told; a wrong one is rejected and can be typed again.
 */
class PinUnlockFragment : Fragment() {

    /**
     * The host activity implements this; a host that doesn't is simply never told.
     */
    interface PinUnlockListener {
        fun onPinUnlocked()
    }

    @Inject
    lateinit var userSessionStore: UserSessionStore

    @Inject
    lateinit var leanbackDetector: UserLeanbackDetector

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, so the stores are set before the view is created.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_pin_unlock, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments or a false flag both hide the title.
        view.findViewById<TextView>(R.id.pinUnlockTitle).isVisible =
            arguments?.getBoolean(ARG_SHOW_TITLE) ?: false
        val pinEntryView = view.findViewById<PinEntryView>(R.id.pinUnlockEntryView)
        // The entry view gets the detector here because it is built from XML and cannot be
        // injected.
        pinEntryView.userLeanbackDetector = leanbackDetector
        pinEntryView.onPinEnteredListener = object : PinEntryView.OnPinEnteredListener {
            override fun onPinEntered(pin: String): Boolean {
                // The session store does the check and the unlock; this fragment keeps no PIN
                // state of its own.
                val unlocked = userSessionStore.unlockSession(pin)
                if (unlocked) (activity as? PinUnlockListener)?.onPinUnlocked()
                return unlocked
            }
        }
    }

    companion object {
        private const val ARG_SHOW_TITLE = "com.raltemex.app.pin.show_title"

        /**
         * The only place the title flag is set.
         */
        fun newInstance(showTitle: Boolean): PinUnlockFragment =
            PinUnlockFragment().apply { arguments = bundleOf(ARG_SHOW_TITLE to showTitle) }
    }
}
