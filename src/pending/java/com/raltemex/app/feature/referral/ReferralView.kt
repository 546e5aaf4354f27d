/*
 * A card that offers sharing the referral text, configured once at construction from the referral
 * A/B state. Dependencies are read at construction from the application component reached through
 * the view component. The title, subtitle and description follow the referral state. In the second
 * variant they also depend on a further text test, which is looked up under a lock on the
 * provider. Both the close button and the referral button end with requestAction; the referral
 * button first shares the text tagged with this view's TAG and reports to analytics.
 */
package com.raltemex.app.feature.referral

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.raltemex.app.R
import com.raltemex.app.core.abtest.AbTestsProvider
import com.raltemex.app.core.abtest.VariantAbTestValue
import com.raltemex.app.core.referral.ReferralAnalytics
import com.raltemex.app.core.referral.ReferralData
import com.raltemex.app.databinding.ViewReferralViewBinding
import com.raltemex.app.injection.Injection
import com.raltemex.app.injection.component.AppComponentImpl
import com.raltemex.common.abtest.AbTestVariant
import com.raltemex.common.abtest.AbTestVariantState
import com.raltemex.common.logging.Logger
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible

class ReferralView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {

    /**
     * Inflates the card's layout directly into this view as parent, and it is ready before init
     * runs because property initializers execute in declaration order ahead of the later init
     * block.
     */
    private val binding: ViewReferralViewBinding = ViewReferralViewBinding.inflate(LayoutInflater.from(context), this)

    lateinit var abTestsProvider: AbTestsProvider

    lateinit var referralData: ReferralData

    lateinit var referralAnalytics: ReferralAnalytics

    init {
        // Dependencies are taken from the view component's parent component
        val component = Injection.from(context)
            .component()
            .viewComponent() as AppComponentImpl.ViewComponentImpl
        abTestsProvider = component.appComponent.abTestsProviderProvider.get()
        referralData = component.appComponent.referralDataProvider.get()
        referralAnalytics = ReferralAnalytics(component.appComponent.analyticsProvider.get())

        when (abTestsProvider.getReferralState()) {
            // In this state only a warning is logged, and the layout's default texts stay as they
            // are.
            AbTestVariantState.NO_TEST -> LOG_TAG.warn("unsupported state for configureView")
            AbTestVariantState.VARIANT1 -> {
                with (binding) {
                    txtTitle.setText(R.string.referral_homepage_no_incentive_title)
                    txtSubtitle.setGone()
                    txtDescription.setText(R.string.referral_homepage_no_incentive_description)
                }
            }
            AbTestVariantState.VARIANT2 -> {
                // Unknown or missing values of the referral text test fall back to variant 1
                val referralTextVariant = synchronized(abTestsProvider) {
                    // The safe cast turns a value of another type into null instead of throwing.
                    val testValue = abTestsProvider.values["t64839_referral_text"] as? VariantAbTestValue
                    when (testValue?.value) {
                        "variant1" -> AbTestVariant.VARIANT1
                        "variant2" -> AbTestVariant.VARIANT2
                        else -> AbTestVariant.VARIANT1
                    }
                }
                with (binding) {
                    // Only VARIANT2 gets its own texts; every other result, including the
                    // fallback, shows the variant1 texts with a visible subtitle.
                    when (referralTextVariant) {
                        AbTestVariant.VARIANT2 -> {
                            txtTitle.setText(R.string.referral_homepage_incentive_variant2_title)
                            txtSubtitle.setText(R.string.referral_homepage_incentive_variant2_subtitle)
                            txtSubtitle.setVisible()
                            txtDescription.setText(R.string.referral_homepage_incentive_variant2_description)
                        }
                        else -> {
                            txtTitle.setText(R.string.referral_homepage_incentive_variant1_title)
                            txtSubtitle.setText(R.string.referral_homepage_incentive_variant1_subtitle)
                            txtSubtitle.setVisible()
                            txtDescription.setText(R.string.referral_homepage_incentive_variant1_description)
                        }
                    }
                }
            }
        }

        binding.close.setOnSingleClickListener { requestAction() }

        binding.btnReferral.setOnSingleClickListener {
            referralData.shareReferralText(context, origin = TAG)
            referralAnalytics.offerDecline()
            requestAction()
        }
    }

    companion object {
        private val LOG_TAG = Logger(ReferralView::class.java.simpleName)

        const val TAG = "Referral"
    }
}
