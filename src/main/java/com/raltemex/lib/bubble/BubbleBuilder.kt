/*
 * Collects bubble settings through chained setters, then show() builds a PopupWindow holding a
 * vertical column of a close mark, an optional title and an optional description. Settings are
 * read only inside show(), so setters called afterwards do not change a bubble already on screen.
 * The click and dismiss handlers share one local flag, so each display reports at most one of
 * onConfirm, onClosed or onCancel.
 */
package com.raltemex.lib.bubble

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Builds an educational bubble with a title and a description and shows it below its anchor view.
 */
class BubbleBuilder(private val activity: Activity) {

    @ColorRes
    private var backgroundColorRes: Int = android.R.color.background_dark

    @ColorRes
    private var textColorRes: Int = android.R.color.primary_text_dark

    private var anchorView: View? = null
    private var listener: BubbleShowCaseListener? = null
    private var title: String? = null
    private var description: String? = null

    fun setBackgroundColorRes(@ColorRes colorRes: Int) = apply { backgroundColorRes = colorRes }

    fun setTextColorRes(@ColorRes colorRes: Int) = apply { textColorRes = colorRes }

    fun anchorView(view: View) = apply { anchorView = view }

    fun setListener(bubbleListener: BubbleShowCaseListener) = apply { listener = bubbleListener }

    fun setTitle(text: String) = apply { title = text }

    fun setDescription(text: String) = apply { description = text }

    fun show(): BubbleShowCase {
        val textColor = ContextCompat.getColor(activity, textColorRes)
        // Converts 12 dp to pixels for the screen density and truncates, so density 2.0 gives 24
        // px and 1.5 gives 18 px on each side.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, activity.resources.displayMetrics).toInt()
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        val close = TextView(activity).apply {
            text = "×"
            setTextColor(textColor)
        }
        content.addView(close)
        title?.let { content.addView(TextView(activity).apply { text = it; setTextColor(textColor) }) }
        description?.let { content.addView(TextView(activity).apply { text = it; setTextColor(textColor) }) }

        // The final true makes the window focusable, so a back press can dismiss it, and that
        // dismissal reaches the dismiss listener as a cancel.
        val popupWindow = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(activity, backgroundColorRes)))
        popupWindow.isOutsideTouchable = true
        val bubble = BubbleShowCase(popupWindow)

        // A tap outside dismisses the window first; the bubble then reports it as cancelled.
        var handled = false
        // Taps on the title or description land here too, because plain TextViews pass clicks to
        // their parent. The close mark has its own listener, so its taps do not reach this one.
        // Setting handled before dismiss() makes the dismiss listener skip onCancel.
        content.setOnClickListener {
            handled = true
            popupWindow.dismiss()
            listener?.onConfirm(bubble)
        }
        close.setOnClickListener {
            handled = true
            popupWindow.dismiss()
            listener?.onClosed(bubble)
        }
        // Any dismissal not started by the two click handlers ends here, including a back press or
        // BubbleShowCase.dismiss().
        popupWindow.setOnDismissListener {
            if (!handled) {
                handled = true
                listener?.onCancel(bubble)
            }
        }

        val anchor = anchorView
        // Without an anchor attached to a window, nothing is shown and no callback fires, but a
        // BubbleShowCase is still returned.
        if (anchor != null && anchor.windowToken != null) {
            popupWindow.showAsDropDown(anchor)
        }
        return bubble
    }
}
