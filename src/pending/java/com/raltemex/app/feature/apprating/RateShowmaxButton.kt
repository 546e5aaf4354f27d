/*
 * A widget with a heart icon that asks the user to rate the app when tapped and, if they accept,
 * opens the app's store page. The store app link is tried first, and a browser page is the
 * fallback when no activity can handle that link. Each constructor injects its dependencies before
 * setting up the label, icon and click handler, so the lateinit fields exist by the time a tap
 * reads them. Accepting marks the user as rated, and postponing does not.
 */
package com.raltemex.app.feature.apprating

import android.content.ActivityNotFoundException
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import com.raltemex.app.R
import com.raltemex.app.di.view.ViewInjector
import com.raltemex.app.feature.widget.BaseWidgetButton
import com.raltemex.lib.utils.dpToPx
import javax.inject.Inject

/**
 * The three constructors serve code, XML and styled inflation, and each repeats the same body. Any
 * change to the dialog or styling must be copied to all three.
 */
class RateShowmaxButton : BaseWidgetButton {
    constructor(context: Context?) : super(context) {
        ViewInjector.forView(this)
            .inject(this)
        setText(R.string.ratecard_love_it)
        // Places the heart drawable on the left at its own size. The gap to the text is 12 dp in
        // pixels, and toInt truncates it, so 31.5 px becomes 31.
        setCompoundDrawablesWithIntrinsicBounds(
            AppCompatResources.getDrawable(
                getContext(),
                R.drawable.ic_heart
            ), null, null, null
        )
        setCompoundDrawablePadding(
            dpToPx(12, getContext()).toInt()
        )
        setOnClickListener {
            val builder = AlertDialog.Builder(
                getContext()
            )
            builder.setTitle(R.string.we_love_you_too)
            builder.setMessage(R.string.suggest_rate)
            // Maybe later sits in the positive slot and only dismisses the dialog, leaving the
            // user unrated. The accept action sits in the negative slot.
            builder.setPositiveButton(R.string.maybe_later) { dialog, which -> dialog.dismiss() }
            // Tries the store app link first, and only an ActivityNotFoundException leads to the
            // browser fallback. If the fallback also throws, the exception escapes and markRated
            // is never reached.
            builder.setNegativeButton(R.string.yes_sure) { dialog, which ->
                val helper = appRateIntentHelper
                try {
                    helper.context.startActivity(AppRateIntentHelper.createStoreIntent("market://details"))
                } catch (e: ActivityNotFoundException) {
                    // No store app installed: open the store page in a browser instead
                    helper.context.startActivity(AppRateIntentHelper.createStoreIntent("https://play.google.com/store/apps/details"))
                }
                userRatedModel.markRated()
            }
            builder.create().show()
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        ViewInjector.forView(this)
            .inject(this)
        setText(R.string.ratecard_love_it)
        setCompoundDrawablesWithIntrinsicBounds(
            AppCompatResources.getDrawable(
                getContext(),
                R.drawable.ic_heart
            ), null, null, null
        )
        setCompoundDrawablePadding(
            dpToPx(12, getContext()).toInt()
        )
        setOnClickListener {
            val builder = AlertDialog.Builder(
                getContext()
            )
            builder.setTitle(R.string.we_love_you_too)
            builder.setMessage(R.string.suggest_rate)
            builder.setPositiveButton(R.string.maybe_later) { dialog, which -> dialog.dismiss() }
            builder.setNegativeButton(R.string.yes_sure) { dialog, which ->
                val helper = appRateIntentHelper
                try {
                    helper.context.startActivity(AppRateIntentHelper.createStoreIntent("market://details"))
                } catch (e: ActivityNotFoundException) {
                    // No store app installed: open the store page in a browser instead
                    helper.context.startActivity(AppRateIntentHelper.createStoreIntent("https://play.google.com/store/apps/details"))
                }
                userRatedModel.markRated()
            }
            builder.create().show()
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        ViewInjector.forView(this)
            .inject(this)
        setText(R.string.ratecard_love_it)
        setCompoundDrawablesWithIntrinsicBounds(
            AppCompatResources.getDrawable(
                getContext(),
                R.drawable.ic_heart
            ), null, null, null
        )
        setCompoundDrawablePadding(
            dpToPx(12, getContext()).toInt()
        )
        setOnClickListener {
            val builder = AlertDialog.Builder(
                getContext()
            )
            builder.setTitle(R.string.we_love_you_too)
            builder.setMessage(R.string.suggest_rate)
            builder.setPositiveButton(R.string.maybe_later) { dialog, which -> dialog.dismiss() }
            builder.setNegativeButton(R.string.yes_sure) { dialog, which ->
                val helper = appRateIntentHelper
                try {
                    helper.context.startActivity(AppRateIntentHelper.createStoreIntent("market://details"))
                } catch (e: ActivityNotFoundException) {
                    // No store app installed: open the store page in a browser instead
                    helper.context.startActivity(AppRateIntentHelper.createStoreIntent("https://play.google.com/store/apps/details"))
                }
                userRatedModel.markRated()
            }
            builder.create().show()
        }
    }

    @Inject internal lateinit var userRatedModel: UserRatedModel
    /**
     * The helper instance is used only for its context. Both store intents come from a call on the
     * AppRateIntentHelper class itself.
     */
    @Inject internal lateinit var appRateIntentHelper: AppRateIntentHelper
}
