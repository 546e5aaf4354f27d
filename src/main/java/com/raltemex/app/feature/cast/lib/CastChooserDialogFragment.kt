/*
 * Supplies the cast device chooser dialog, built with the app's Material alert dialog theme
 * overlay instead of the library's default theme; CastDialogFactory creates this fragment.
 */
package com.raltemex.app.feature.cast.lib

import android.content.Context
import android.os.Bundle
import androidx.mediarouter.app.MediaRouteChooserDialog
import androidx.mediarouter.app.MediaRouteChooserDialogFragment
import com.raltemex.app.R

class CastChooserDialogFragment : MediaRouteChooserDialogFragment() {
    public override fun onCreateChooserDialog(context: Context, savedInstanceState: Bundle?): MediaRouteChooserDialog {
        // Replace default theme
        return MediaRouteChooserDialog(context, R.style.ThemeOverlay_MaterialComponents_Dialog_Alert)
    }
}
