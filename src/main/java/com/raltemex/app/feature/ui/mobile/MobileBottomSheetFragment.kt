/*
 * Shows modal bottom sheets that open fully expanded and get a rounded background. When the dialog
 * is shown, the sheet is set to skip its collapsed state and to allow hiding. Its current Material
 * background is then replaced by one with the modal sheet shape, keeping the old colours,
 * elevation and stroke. The view creation step requests the expanded state a second time.
 * screenName is computed once, on first read, from the context's Labeled label; if that read has
 * no Labeled context, "unknown" stays for the fragment's lifetime.
 */
package com.raltemex.app.feature.ui.mobile

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.raltemex.app.R
import com.raltemex.lib.analytics.Labeled

/**
 * Base bottom sheet dialog fragment that sets a rounded corners background on the bottom sheet
 * and provides [screenName] from a [Labeled] context.
 */
open class MobileBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Screen name contextual data. Provided by [Labeled] trait.
     */
    val screenName: String by lazy {
        (context as? Labeled)?.label ?: "unknown"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Styling waits for the show callback, so it runs against the dialog's sheet view and its
        // background as they stand once the dialog is shown.
        dialog.setOnShowListener { di ->
            applyBottomSheetStyle(dialog, this, di)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the dialog is not a BottomSheetDialog, the safe cast gives null and no state is
        // changed.
        val bsd = dialog as? BottomSheetDialog
        bsd?.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    companion object {
        /**
         * Each early return leaves the background as it was: a dialog of another type, no sheet
         * view, a background that is not a MaterialShapeDrawable, or a fragment with no context.
         * The behaviour settings are applied before the view checks, so they hold even when the
         * restyle is skipped.
         */
        private fun applyBottomSheetStyle(dialog: Dialog, fragment: MobileBottomSheetFragment, di: DialogInterface) {
            val bottomSheetDialog = dialog as? BottomSheetDialog ?: return
            val behavior = bottomSheetDialog.behavior ?: return
            // With collapsing skipped and hiding allowed, dragging the expanded sheet down hides
            // it instead of stopping at a peek height.
            behavior.setSkipCollapsed(true)
            behavior.setHideable(true)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
            val currentDrawable = bottomSheet.background as? MaterialShapeDrawable ?: return
            val context = fragment.context ?: return
            // Only the shape comes from the style; the colours and elevation are copied from the
            // old drawable below.
            val shapeAppearanceModel = ShapeAppearanceModel.builder(
                    context,
                    0,
                    R.style.Design_ShapeAppearance_ModalBottomSheet
            )
                .build()
            // Copy the look of the current background onto a drawable with the modal sheet shape
            val newBackground = MaterialShapeDrawable(shapeAppearanceModel)
            // The elevation overlay must be set up before setElevation so that the copied
            // elevation can tint the fill as the theme's elevation overlay requires.
            newBackground.initializeElevationOverlay(context)
            newBackground.setFillColor(currentDrawable.getFillColor())
            newBackground.setTintList(currentDrawable.getTintList())
            newBackground.setElevation(currentDrawable.getElevation())
            newBackground.setStrokeWidth(currentDrawable.getStrokeWidth())
            newBackground.setStrokeColor(currentDrawable.getStrokeColor())
            ViewCompat.setBackground(bottomSheet, newBackground)
        }
    }
}
