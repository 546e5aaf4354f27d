package com.raltemex.lib.dialog

import androidx.core.view.isVisible
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ListAdapter
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.raltemex.lib.analytics.AnalyticsTracker2
import com.raltemex.lib.analytics.Labeled
import com.raltemex.lib.utils.isVisible
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import java.util.UUID

/**
 * Builds [AlertDialog]s and tracks their appearance and button clicks as analytics events
 * of the current screen, all sharing one behavior id per built dialog.
 *
 * Nothing is tracked when the dialog name is null.
 *
 * On leanback devices (see [UserLeanbackDetector]) the first visible button gets the focus
 * when the dialog is shown.
 */
class DialogBuilder private constructor(
    private val context: Context,
    private val screenName: String,
    private val dialogName: String?,
    private val analytics: AnalyticsTracker2,
    private val leanbackDetector: UserLeanbackDetector
) {

    /**
     * Title of the dialog in string format.
     */
    private var title: String? = null

    /**
     * Title of the dialog in string resource format.
     */
    @StringRes
    private var titleRes: Int? = null

    /**
     * Message of the dialog in string format.
     */
    private var message: CharSequence? = null

    /**
     * Message of the dialog in string resource format.
     */
    @StringRes
    private var messageRes: Int? = null

    /**
     * Applied to the dialog only when non-null.
     */
    @DrawableRes
    private var iconRes: Int? = null

    /**
     * Positive button text in string format.
     */
    private var positiveText: String? = null

    /**
     * Positive button text in string resource format.
     */
    @StringRes
    private var positiveTextRes: Int? = null

    /**
     * Negative button text in string format.
     */
    private var negativeText: String? = null

    /**
     * Negative button text in string resource format.
     */
    @StringRes
    private var negativeTextRes: Int? = null

    /**
     * Neutral button text in string format.
     */
    private var neutralText: String? = null

    /**
     * Neutral button text in string resource format.
     */
    @StringRes
    private var neutralTextRes: Int? = null

    /**
     * Custom dialog view in [View] format.
     */
    private var customView: View? = null

    /**
     * Positive button click listener.
     */
    private var positiveListener: DialogInterface.OnClickListener? = null

    /**
     * Negative button click listener.
     */
    private var negativeListener: DialogInterface.OnClickListener? = null

    /**
     * Called after the "Dismiss" event is tracked.
     */
    private var cancelListener: DialogInterface.OnCancelListener? = null

    private var dismissListener: DialogInterface.OnDismissListener? = null

    /**
     * Called from onDialogShown after the appearance is tracked and before leanback focus is
     * requested. Focus changes made here are overridden on leanback devices.
     */
    private var showListener: DialogInterface.OnShowListener? = null

    /**
     * List adapter for single choice items in the body of the dialog
     */
    private var adapter: ListAdapter? = null

    /**
     * Currently selected item in the list specified through @see adapter
     */
    private var selectedItem = 0

    /**
     * Listener of clicks made on the choice buttons specified through the @see adapter
     */
    private var listItemListener: DialogInterface.OnClickListener? = null

    /**
     * When set, replaces "Positive" as the tracked event name for that button. The negative and
     * neutral ids below work the same way.
     */
    private var positiveBehaviorId: String? = null

    private var negativeBehaviorId: String? = null

    private var neutralBehaviorId: String? = null

    /**
     * Defaults to true. When false, back press and outside touches do not cancel the dialog, so no
     * "Dismiss" event is tracked.
     */
    private var cancelable: Boolean = true

    /**
     * Defaults to a no-op rather than null. Passing null to setNeutralListener leaves only the
     * click tracking.
     */
    private var neutralListener: DialogInterface.OnClickListener? =
        DialogInterface.OnClickListener { di, w -> doNothing(di, w) }

    /**
     * Sets the dialog message as a string resource.
     */
    fun setMessageRes(@StringRes messageRes: Int?) = apply {
        this.messageRes = messageRes
    }

    /**
     * Sets negative behavior id.
     *
     * @param behaviorId behavior id
     * @return builder instance
     */
    fun setNegativeBehaviorId(behaviorId: String?) = apply {
        this.negativeBehaviorId = behaviorId
    }

    /**
     * Sets negative button text in string resource format.
     */
    fun setNegativeTextRes(@StringRes negativeTextRes: Int?) = apply {
        this.negativeTextRes = negativeTextRes
    }

    /**
     * Sets negative button text in string format.
     */
    fun setNegativeText(negativeText: String?) = apply {
        this.negativeText = negativeText
    }

    fun setNegativeListener(negativeListener: DialogInterface.OnClickListener?): DialogBuilder {
        this.negativeListener = negativeListener
        return this
    }

    /**
     * Sets neutral behavior id.
     *
     * @param behaviorId behavior id
     * @return builder instance
     */
    fun setNeutralBehaviorId(behaviorId: String?) = apply {
        this.neutralBehaviorId = behaviorId
    }

    /**
     * Sets neutral button text in string resource format.
     */
    fun setNeutralTextRes(@StringRes neutralTextRes: Int?) = apply {
        this.neutralTextRes = neutralTextRes
    }

    /**
     * Sets neutral button text in string format.
     */
    fun setNeutralText(neutralText: String?) = apply {
        this.neutralText = neutralText
    }

    fun setNeutralListener(neutralListener: DialogInterface.OnClickListener?) = apply {
        this.neutralListener = neutralListener
    }

    /**
     * Sets positive behavior id.
     *
     * @param behaviorId behavior id
     * @return builder instance
     */
    fun setPositiveBehaviorId(behaviorId: String?) = apply {
        this.positiveBehaviorId = behaviorId
    }

    fun setPositiveTextRes(@StringRes positiveTextRes: Int?): DialogBuilder {
        this.positiveTextRes = positiveTextRes
        return this
    }

    fun setPositiveText(positiveText: String?): DialogBuilder {
        this.positiveText = positiveText
        return this
    }

    fun setPositiveListener(positiveListener: DialogInterface.OnClickListener?): DialogBuilder {
        this.positiveListener = positiveListener
        return this
    }

    /**
     * Sets the item that is checked in the single choice list when the dialog opens.
     *
     * @param selectedItem item to mark as selected
     */
    fun setSelectedItem(selectedItem: Int): DialogBuilder {
        this.selectedItem = selectedItem
        return this
    }

    fun setShowListener(showListener: DialogInterface.OnShowListener?): DialogBuilder {
        this.showListener = showListener
        return this
    }

    fun setTitleRes(@StringRes titleRes: Int?): DialogBuilder {
        this.titleRes = titleRes
        return this
    }

    fun setTitle(title: String?): DialogBuilder {
        this.title = title
        return this
    }

    fun setAdapter(adapter: ListAdapter?): DialogBuilder {
        this.adapter = adapter
        return this
    }

    fun setListItemListener(listItemListener: DialogInterface.OnClickListener?): DialogBuilder {
        this.listItemListener = listItemListener
        return this
    }

    /**
     * Each call creates a new behavior id. Dialogs built twice from one builder are therefore
     * tracked as separate behaviors, while all events of one dialog share the same id.
     */
    fun build(): AlertDialog {
        val behaviorId = UUID.randomUUID().toString()

        val builder = MaterialAlertDialogBuilder(context)
            .setCancelable(cancelable)

        // Always installed, even without cancelListener, so a cancel is tracked as "Dismiss"
        // whenever dialogName is non-null.
        builder.setOnCancelListener(createCancelListener(behaviorId))
        // The dismiss listener is passed straight through and produces no analytics event.
        dismissListener?.let { builder.setOnDismissListener(it) }

        title?.let { builder.setTitle(it) }

        // When both titleRes and title are set, titleRes is applied last and wins. The same
        // applies to messageRes over message.
        titleRes?.let { builder.setTitle(it) }

        message?.let { builder.setMessage(it) }

        messageRes?.let { builder.setMessage(it) }

        iconRes?.let { builder.setIcon(it) }

        // A button is added only when its text or text resource is set. A listener or behavior id
        // without text has no effect.
        positiveText?.let {
            builder.setPositiveButton(
                it,
                createPositiveListener(behaviorId, positiveBehaviorId)
            )
        }
        // When positiveText and positiveTextRes are both set, the resource button is set second
        // and replaces the text one. Negative and neutral buttons follow the same rule.
        positiveTextRes?.let {
            builder.setPositiveButton(
                it,
                createPositiveListener(behaviorId, positiveBehaviorId)
            )
        }

        negativeText?.let {
            builder.setNegativeButton(
                it,
                createNegativeListener(behaviorId, negativeBehaviorId)
            )
        }
        negativeTextRes?.let {
            builder.setNegativeButton(
                it,
                createNegativeListener(behaviorId, negativeBehaviorId)
            )
        }

        neutralText?.let {
            builder.setNeutralButton(
                it,
                createNeutralListener(behaviorId, neutralBehaviorId)
            )
        }
        neutralTextRes?.let {
            builder.setNeutralButton(
                it,
                createNeutralListener(behaviorId, neutralBehaviorId)
            )
        }

        customView?.let { builder.setView(customView) }

        // With the default selectedItem of 0, the first item is checked unless setSelectedItem is
        // called. A null listItemListener still shows the list.
        adapter?.let { builder.setSingleChoiceItems(it, selectedItem, listItemListener) }

        val dialog = builder.create()

        // Set on the created dialog, not on the builder, so that appearance tracking and leanback
        // focus run on show. Calling setOnShowListener on the returned dialog would replace both;
        // use setShowListener instead.
        dialog.setOnShowListener { onDialogShown(this, behaviorId, dialog, it) }

        return dialog
    }

    fun setCancelListener(cancelListener: DialogInterface.OnCancelListener?): DialogBuilder {
        this.cancelListener = cancelListener
        return this
    }

    fun setCancelable(cancelable: Boolean) = apply {
        this.cancelable = cancelable
    }

    private fun createCancelListener(behaviorId: String): DialogInterface.OnCancelListener =
        DialogInterface.OnCancelListener { onDialogCancelled(this, behaviorId, it) }

    private fun createNegativeListener(
        behaviorId: String,
        negativeBehaviorId: String?
    ): DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { dialog, which ->
            onNegativeClick(this, negativeBehaviorId, behaviorId, dialog, which)
        }

    private fun createNeutralListener(
        behaviorId: String,
        neutralBehaviorId: String?
    ): DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { dialog, which ->
            onNeutralClick(this, neutralBehaviorId, behaviorId, dialog, which)
        }

    private fun createPositiveListener(
        behaviorId: String,
        positiveBehaviorId: String?
    ): DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { dialog, which ->
            onPositiveClick(this, positiveBehaviorId, behaviorId, dialog, which)
        }

    /**
     * Pass own view to this function. This can be
     * result from [androidx.fragment.app.DialogFragment.onCreateView] or
     * even some inflated layout.
     *
     * @param view a custom [View] shown in the dialog
     * @return the builder
     */
    fun setView(view: View?): DialogBuilder {
        this.customView = view
        return this
    }

    /**
     * Set the callback that will be called when the dialog is dismissed for any reason.
     */
    fun setDismissListener(dismissListener: DialogInterface.OnDismissListener?): DialogBuilder {
        this.dismissListener = dismissListener
        return this
    }

    fun setIconRes(iconRes: Int?): DialogBuilder {
        this.iconRes = iconRes
        return this
    }

    /**
     * Button clicks and cancels go through trackScreenInteract, while appearance goes through
     * trackScreenBehavior. Both carry dialog_name and behavior_id.
     */
    private fun trackEvent(name: String, behaviorId: String) {
        // do not track if name is null
        if (dialogName == null) {
            return
        }

        analytics.trackScreenInteract(
            screenName,
            name,
            mapOf(
                "dialog_name" to dialogName,
                "behavior_id" to behaviorId
            )
        )
    }

    private fun trackAppearance(name: String, behaviorId: String) {
        // do not track if name is null
        if (dialogName == null) {
            return
        }

        analytics.trackScreenBehavior(
            screenName,
            name,
            mapOf(
                "dialog_name" to dialogName,
                "behavior_id" to behaviorId
            )
        )
    }

    /**
     * Sets the dialog message as text.
     */
    fun setMessage(message: CharSequence?) = apply {
        this.message = message
    }

    /**
     * Shares one analytics tracker and leanback detector across all builders it creates. Only
     * context and dialogName vary per builder.
     */
    class BuilderFactory(
        private val analytics: AnalyticsTracker2,
        private val leanbackDetector: UserLeanbackDetector
    ) {
        /**
         * Creates a dialog builder.
         *
         * @param context Context where this builder is used. Its label, if it has one, is used as
         *   the screen name in analytics, otherwise "unknown".
         * @param dialogName Name of the dialog used in analytics. If null, nothing is tracked.
         */
        fun create(context: Context, dialogName: String?): DialogBuilder {
            // Resolved once per builder, so every dialog built from it reports this screen name.
            val screenName = (context as? Labeled)?.label ?: "unknown"

            return DialogBuilder(context, screenName, dialogName, analytics, leanbackDetector)
        }
    }

    companion object {
        private fun doNothing(dialogInterface: DialogInterface?, i: Int) { }

        private fun onDialogShown(
            builder: DialogBuilder,
            behaviorId: String,
            dialog: AlertDialog,
            dialogInterface: DialogInterface
        ) {
            // track appearance
            builder.trackAppearance(
                name = "Appears",
                behaviorId = behaviorId
            )

            // report onShow listener
            builder.showListener?.onShow(dialog)

            // focus the first visible button on leanback devices
            if (builder.leanbackDetector.isLeanback()) {
                // Focus goes to the first visible button in positive, negative, neutral order.
                // When no button is visible, focus is left unchanged.
                if (dialog.getButton(DialogInterface.BUTTON_POSITIVE).isVisible) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).requestFocus()
                } else if (dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isVisible) {
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).requestFocus()
                } else if (dialog.getButton(DialogInterface.BUTTON_NEUTRAL).isVisible) {
                    dialog.getButton(DialogInterface.BUTTON_NEUTRAL).requestFocus()
                }
            }
        }

        /**
         * Tracked as "Dismiss", not "Cancel". This fires only on a cancel, not on a button click.
         */
        private fun onDialogCancelled(
            builder: DialogBuilder,
            behaviorId: String,
            dialogInterface: DialogInterface
        ) {
            // track cancel
            builder.trackEvent(name = "Dismiss", behaviorId = behaviorId)

            // report to the listener
            builder.cancelListener?.onCancel(dialogInterface)
        }

        /**
         * The event name is the negative behavior id if one was set, otherwise "Negative".
         * Tracking happens before the listener runs.
         */
        private fun onNegativeClick(
            builder: DialogBuilder,
            negativeId: String?,
            behaviorId: String,
            dialog: DialogInterface,
            which: Int
        ) {
            // track the negative click event
            builder.trackEvent(name = negativeId ?: "Negative", behaviorId = behaviorId)

            // report to the listener
            builder.negativeListener?.onClick(dialog, which)
        }

        private fun onNeutralClick(
            builder: DialogBuilder,
            neutralId: String?,
            behaviorId: String,
            dialog: DialogInterface,
            which: Int
        ) {
            // track the neutral click event
            builder.trackEvent(name = neutralId ?: "Neutral", behaviorId = behaviorId)

            // report to the listener
            builder.neutralListener?.onClick(dialog, which)
        }

        /**
         * Falls back to "Positive" when no positive behavior id was set.
         */
        private fun onPositiveClick(
            builder: DialogBuilder,
            positiveId: String?,
            behaviorId: String,
            dialog: DialogInterface,
            which: Int
        ) {
            // track the positive click event
            builder.trackEvent(
                name = positiveId ?: "Positive",
                behaviorId = behaviorId
            )

            // report to the listener
            builder.positiveListener?.onClick(dialog, which)
        }
    }
}
