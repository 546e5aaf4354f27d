/*
 * Shows a one-time educational bubble anchored to a view for a given share mode. showBubble
 * returns false without showing anything when the activity or view is null, or when storage says
 * that mode was already shown. Otherwise it builds a styled bubble and picks its text by mode. It
 * then keeps the shown bubble in bubbleShowCase for dismissBubble, records the mode as shown and
 * returns true. The listener clears that field on confirm, cancel or close, and tells onDismiss
 * whether the user confirmed.
 */
package com.raltemex.app.feature.share

import android.app.Activity
import android.view.View
import com.raltemex.app.R
import com.raltemex.app.config.EduBubbleConfig
import com.raltemex.lib.bubble.BubbleBuilder
import com.raltemex.lib.bubble.BubbleShowCase
import com.raltemex.lib.bubble.BubbleShowCaseListener
import com.raltemex.lib.pojo.edububble.ShareMode
import com.raltemex.lib.share.ShareAnalytics

class EduBubbleController constructor(
    private val shareAnalytics: ShareAnalytics,
    private val eduBubbleShownStorage: EduBubbleShownStorage,
    private val updateApp: EduBubbleConfig
) {

    /**
     * This holds only the latest bubble; a second showBubble replaces the reference, so
     * dismissBubble reaches only that one.
     */
    private var bubbleShowCase: BubbleShowCase? = null

    fun dismissBubble() {
        // This does nothing when no bubble is held.
        bubbleShowCase?.dismiss()
    }

    fun showBubble(
        type: ShareMode,
        activity: Activity?,
        view: View?,
        onDismiss: (justified: Boolean) -> Unit = {}
    ): Boolean {
        if (activity == null) {
            return false
        }
        if (view == null) {
            return false
        }
        if (eduBubbleShownStorage.wasShown(type)) {
            return false
        }
        val listener = object : BubbleShowCaseListener {
            override fun onConfirm(bubbleShowCase: BubbleShowCase) {
                // Confirming forwards a click to the anchor view, as if the user had tapped the
                // highlighted control, then reports true.
                view.performClick()
                onDismiss.invoke(true)
                this@EduBubbleController.bubbleShowCase = null
            }

            override fun onCancel(bubbleShowCase: BubbleShowCase) {
                bubbleShowCase.dismiss()
                onDismiss.invoke(false)
                this@EduBubbleController.bubbleShowCase = null
            }

            override fun onClosed(bubbleShowCase: BubbleShowCase) {
                bubbleShowCase.dismiss()
                onDismiss.invoke(false)
                this@EduBubbleController.bubbleShowCase = null
            }
        }
        val builder = BubbleBuilder(activity)
            .setBackgroundColorRes(R.color.ds_color_pop_up_background)
            .setTextColorRes(R.color.ds_color_pop_up_text)
            .anchorView(view)
            .setListener(listener)
        when (type) {
            ShareMode.HD_CAPPING -> {
                // With UPDATE stored, the update wording is used; any other status picks the
                // new-install wording. Both branches then store USED, so any later read of the
                // status will no longer see UPDATE.
                val oldInstall = updateApp.getEduBubbleStatus() == EduBubbleConfig.EduBubbleStatus.UPDATE
                if (oldInstall) {
                    return builder
                        .setTitle(activity.getString(R.string.edu_bubble_hd_title_update))
                        .setDescription(activity.getString(R.string.edu_bubble_hd_description_update))
                        .show().also {
                            bubbleShowCase = it
                            updateApp.setEduBubbleStatus(EduBubbleConfig.EduBubbleStatus.USED)
                            eduBubbleShownStorage.markShown(type, true)
                        }.let { true }
                } else {
                    return builder
                        .setTitle(activity.getString(R.string.edu_bubble_hd_title_new_install))
                        .setDescription(activity.getString(R.string.edu_bubble_hd_description_new_install))
                        .show().also {
                            bubbleShowCase = it
                            updateApp.setEduBubbleStatus(EduBubbleConfig.EduBubbleStatus.USED)
                            eduBubbleShownStorage.markShown(type, true)
                        }.let { true }
                }
            }
            ShareMode.SHARE -> {
                return builder
                    .setTitle(
                        activity.getString(R.string.share_edu_bubble_title)
                    )
                    .setDescription(
                        activity.getString(R.string.share_edu_bubble_description)
                    )
                    .show().also { bubbleShowCase = it }
                    .let {
                        // Only SHARE logs an analytics event, and it does so after show returns.
                        shareAnalytics.trackReferralBubbleAppear()
                        eduBubbleShownStorage.markShown(type, true)
                        true
                    }
            }
            else -> {
                // Other modes show nothing but are still marked shown and return true, so callers
                // treat them as handled.
                eduBubbleShownStorage.markShown(type, true)
                return true
            }
        }
    }
}
