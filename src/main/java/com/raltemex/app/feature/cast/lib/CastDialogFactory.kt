/*
 * Tells the media router to use the app's themed chooser and controller dialog fragments, so both
 * cast dialogs get the alert theme overlay; each call returns a new fragment.
 */
package com.raltemex.app.feature.cast.lib

import androidx.mediarouter.app.MediaRouteChooserDialogFragment
import androidx.mediarouter.app.MediaRouteControllerDialogFragment
import androidx.mediarouter.app.MediaRouteDialogFactory

class CastDialogFactory : MediaRouteDialogFactory() {
    public override fun onCreateChooserDialogFragment(): MediaRouteChooserDialogFragment {
        return CastChooserDialogFragment()
    }

    public override fun onCreateControllerDialogFragment(): MediaRouteControllerDialogFragment {
        return CastControllerDialogFragment()
    }
}
