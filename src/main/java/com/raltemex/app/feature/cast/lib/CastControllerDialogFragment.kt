/*
 * Supplies the dialog for controlling the connected cast route, built with the app's Material
 * alert dialog theme overlay instead of the library's default theme; CastDialogFactory creates
 * this fragment.
 */
package com.raltemex.app.feature.cast.lib

import android.content.Context
import android.os.Bundle
import androidx.mediarouter.app.MediaRouteControllerDialog
import androidx.mediarouter.app.MediaRouteControllerDialogFragment
import com.raltemex.app.R

class CastControllerDialogFragment : MediaRouteControllerDialogFragment() {
    public override fun onCreateControllerDialog(context: Context, savedInstanceState: Bundle?): MediaRouteControllerDialog {
        // Replace default theme
        return MediaRouteControllerDialog(context, R.style.ThemeOverlay_MaterialComponents_Dialog_Alert)
    }
}
