/*
 * Shows a single-choice list dialog over any ListAdapter and returns the confirmed item as a
 * Single. The current choice starts at the adapter's item at selectedIndex and follows each list
 * click. The positive button emits that choice, the negative button cancels the dialog, and any
 * cancel fails the Single with OnCanceledException. As with RxAlertDialog, the instance watches
 * the activity lifecycle and dismisses its last dialog on destroy.
 */
package com.raltemex.app.feature.detail.ui.mobile.dialog

import android.content.DialogInterface
import android.widget.BaseAdapter
import android.widget.ListAdapter
import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.raltemex.lib.dialog.DialogBuilder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

class RxSelectionDialog<Item : Any> private constructor(
    private val activity: ComponentActivity,
    private val dialogBuilderFactory: DialogBuilder.BuilderFactory,
    private val title: String?,
    private val adapter: ListAdapter,
    private val selectedIndex: Int,
    private val positiveText: String?,
    private val negativeText: String?,
    private val name: String
) : DefaultLifecycleObserver {

    private var dialog: AlertDialog? = null
    /**
     * Item is erased at runtime, so the as? Item casts are unchecked and this field is null only
     * when the adapter itself returned null.
     */
    private var selectedItem: Item? = null

    class Factory(private val baseDialogBuilderFactory: DialogBuilder.BuilderFactory) {
        @Suppress("LongParameterList")
        fun <Item : Any> create(
            activity: ComponentActivity,
            name: String,
            title: String? = null,
            @StringRes titleRes: Int? = null,
            positiveText: String? = null,
            @StringRes positiveRes: Int? = null,
            negativeText: String? = null,
            @StringRes negativeRes: Int? = null,
            adapter: BaseAdapter,
            selectedIndex: Int = 0,
        ): RxSelectionDialog<Item> {
            // Each resource id, when given, wins over its text. For example, titleRes = R.string.a
            // with title = "x" yields getString(R.string.a), and only a null titleRes lets "x"
            // through.
            return RxSelectionDialog(
                activity = activity,
                dialogBuilderFactory = baseDialogBuilderFactory,
                title = titleRes?.let { activity.getString(it) } ?: title,
                adapter = adapter,
                selectedIndex = selectedIndex,
                positiveText = positiveRes?.let { activity.getString(it) } ?: positiveText,
                negativeText = negativeRes?.let { activity.getString(it) } ?: negativeText,
                name = name
            )
        }
    }

    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * Unlike RxAlertDialog.show, this does not dismiss an earlier dialog, and each subscription
     * builds a new one.
     */
    fun show(): Single<Item> = Single.create<Item> { emitter -> showDialog(emitter) }

    override fun onDestroy(owner: LifecycleOwner) {
        dialog?.dismiss()
    }

    private fun showDialog(emitter: SingleEmitter<Item>) {
        val builder = dialogBuilderFactory.create(activity, name)
            .setTitle(title)
            .setPositiveText(positiveText)
            .setPositiveListener { _, _ ->    onPositiveClick(emitter) }
            .setNegativeText(negativeText)
            .setNegativeListener { dialogInterface, _ -> onNegativeClick(dialogInterface) }
            .setCancelListener { _ -> onCancelClick(emitter) }

        // selectedIndex must be a valid position for the adapter; AudioAdapter, for one, indexes
        // its list directly.
        selectedItem = adapter.getItem(selectedIndex) as? Item

        builder.setAdapter(adapter)
        builder.setSelectedItem(selectedIndex)
        builder.setListItemListener { _, index -> onItemSelected(index) }

        val shown = builder.build()
        dialog = shown
        dialog?.show()
        // After the Single succeeds or fails, or after the subscriber disposes, this dismisses the
        // dialog that this call opened.
        emitter.setCancellable { shown?.dismiss() }
    }

    private fun onPositiveClick(emitter: SingleEmitter<Item>) {
        // With no current item nothing is emitted, and the Single stays pending.
        selectedItem?.also { emitter.onSuccess(it) }
    }

    private fun onNegativeClick(dialogInterface: DialogInterface) {
        // Going through cancel() lets the cancel listener turn a negative press into the same
        // OnCanceledException error.
        dialogInterface.cancel()
    }

    private fun onCancelClick(emitter: SingleEmitter<Item>) {
        emitter.onError(OnCanceledException())
    }

    private fun onItemSelected(which: Int) {
        selectedItem = adapter.getItem(which) as? Item
    }
}
