/*
 * Swaps the Cast mini controller for an empty view when casting is off. Dagger injects the
 * detector in onAttach. onCreateView reads it to pick the view, so injection must happen first.
 */
package com.raltemex.app.feature.cast.ui.mobile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment
import com.raltemex.app.feature.cast.lib.CastDetector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Overrides the provided Cast's Mini Controller to enable or disable it based on [CastDetector].
 */
internal class CastMiniControllerFragment : MiniControllerFragment() {

    @Inject internal lateinit var castDetector: CastDetector

    override fun onAttach(context: Context) {
        // Inject before super.onAttach so that castDetector is set before the framework goes on to
        // call onCreateView, which reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return if (castDetector.isCastEnabled()) {
            super.onCreateView(inflater, container, savedInstanceState)
        } else {
            // A bare FrameLayout still gives the fragment a non-null view to host, but it shows no
            // controls when casting is disabled.
            FrameLayout(inflater.context)
        }
    }
}
