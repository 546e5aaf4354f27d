/*
 * A card that prompts free or anonymous users with a title, a subtitle and an action button, and
 * turns a tap on that button into an Intent plus a SubscriptionAction handed to the hosting
 * activity. Dependencies are injected in init, so they are ready before setup runs. setup picks
 * the texts from isFree and isFlag117927 and wires the click. The listener is the view's activity,
 * looked up on attach and cleared on detach, so taps are dropped while the card is detached or
 * when the activity does not implement Listener.
 */
package com.raltemex.app.feature.subscriptionnotification

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.raltemex.app.databinding.SubscriptionNotificationBinding
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.analytics.governor.AbTestsProvider
import com.raltemex.lib.utils.activity
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.app.R

/**
 * This is [cardView](CardView) widget which shows messages for Anonymous & Freemium users, with
 * appropriate Call-to-Action button to sign up / manage subscription. Action is handled by launching
 * [Intent] as passed by [onActionSelected][SubscriptionNotificationView.Listener.onActionSelected]
 * callback.
 */
class SubscriptionNotificationView(context: Context,
                                   attrs: AttributeSet
) : CardView(context, attrs) {

    enum class SubscriptionAction {

        MANAGE_SUBSCRIPTIONS,
        SIGN_UP
    }

    interface Listener {

        fun onActionSelected(intent: Intent,
                             action: SubscriptionAction)
    }

    /**
     * Passing this as the parent attaches the inflated layout directly to the card.
     */
    private val binding = SubscriptionNotificationBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Both fields are filled by the injector in init; reading either before injection throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var webViewIntentBuilder: WebViewIntentFactory
    internal lateinit var abTestsProvider: AbTestsProvider

    private var listener: Listener? = null

    init {
        ViewInjector.factory.forView(this)
                .injectSubscriptionNotification(this)

        // Removes the card's rounded corners.
        radius = 0f
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // as? yields null when the activity is not a Listener, which leaves the button without
        // effect.
        listener = context.activity() as? Listener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        listener = null
    }

    /**
     * Call after construction. Each call sets the title, subtitle and button text again and
     * registers a click handler that captures this isFree.
     */
    fun setup(isFree: Boolean) {
        // With the flag on, the subtitle is shared by both user kinds and only the title and
        // button differ. For example, isFree=true gives the free title with the free-trial button
        // text.
        if (abTestsProvider.isFlag117927) {
            if (isFree) {
                binding.txtTitle.setText(R.string.subscription_notification_title_free)
                binding.btnTryShowmax.setText(R.string.subscription_notification_action_free_trial_ab_test)
            } else {
                binding.txtTitle.setText(R.string.subscription_notification_title_anonymous)
                binding.btnTryShowmax.setText(R.string.subscription_notification_action_anonymous_ab_test)
            }
            binding.txtSubtitle.setText(R.string.subscription_notification_subtitle_ab_test)
        } else {
            if (isFree) {
                binding.txtTitle.setText(R.string.subscription_notification_title_free)
                binding.txtSubtitle.setText(R.string.subscription_notification_subtitle_free)
                binding.btnTryShowmax.setText(R.string.subscription_notification_action_free)
            } else {
                binding.txtTitle.setText(R.string.subscription_notification_title_anonymous)
                binding.txtSubtitle.setText(R.string.subscription_notification_subtitle_anonymous)
                binding.btnTryShowmax.setText(R.string.subscription_notification_action_anonymous)
            }
        }

        binding.btnTryShowmax.setOnSingleClickListener {
            // true maps to MANAGE_SUBSCRIPTIONS, which opens the account intent; false maps to
            // SIGN_UP.
            val action = if (isFree) {
                SubscriptionAction.MANAGE_SUBSCRIPTIONS
            } else {
                SubscriptionAction.SIGN_UP
            }
            // The when is exhaustive over the enum, so any new SubscriptionAction must add its
            // intent here.
            val intent = when (action) {
                SubscriptionAction.MANAGE_SUBSCRIPTIONS -> webViewIntentBuilder.myAccountIntent(context)
                SubscriptionAction.SIGN_UP -> webViewIntentBuilder.signUpIntent(context)
            }
            // The intent is built even with no listener attached, and is then discarded.
            listener?.onActionSelected(intent, action)
        }
    }
}
