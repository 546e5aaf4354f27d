/*
 * Shows the survey promo inside the shared promo box layout and wires its buttons. Closing the box
 * dismisses it through SurveyConditionModel and logs the dismissal. The positive button opens the
 * configured survey link in an external browser, then dismisses the box and logs participation.
 */
package com.raltemex.app.feature.survey

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltemex.app.data.UiConfigService
import com.raltemex.app.databinding.MergeBasePromoBoxBinding
import com.raltemex.app.databinding.PromoSurveyViewBinding
import com.raltemex.app.feature.subscriptionnotification.ExternalBrowserLauncher
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.analytics.governor.AbTestsProvider
import com.raltemex.lib.utils.activity
import com.raltemex.lib.utils.setOnSingleClickListener
import javax.inject.Inject

class SurveyView(context: Context) : ConstraintLayout(context) {
    private val baseBinding = MergeBasePromoBoxBinding.inflate(LayoutInflater.from(getContext()), this)
    /**
     * The survey content is inflated into the base layout's content card, so baseBinding must be
     * created first.
     */
    private val binding =
        PromoSurveyViewBinding.inflate(LayoutInflater.from(getContext()), baseBinding.contentCard)

    @Inject
    lateinit var surveyConditionModel: SurveyConditionModel

    @Inject
    lateinit var surveyAnalytics: SurveyBoxAnalytics

    @Inject
    lateinit var externalBrowser: ExternalBrowserLauncher

    @Inject
    lateinit var abTestsProvider: AbTestsProvider

    @Inject
    lateinit var uiConfigService: UiConfigService

    init {
        // Injection in init fills the lateinit fields before any click listener can run.
        ViewInjector.factory.from(this).injectSurvey(this)
        binding.closeIcon.setOnSingleClickListener {
            surveyConditionModel.dismiss()
            surveyAnalytics.trackDismiss()
        }
        binding.positiveButton.setOnSingleClickListener {
            // The config is read at click time. With no survey link, the click does nothing and
            // the box stays undismissed.
            uiConfigService.getCurrentUiConfig().uiConfig?.surveyLink?.let {
                (getContext().activity() as? ComponentActivity)?.let { activity ->
                    externalBrowser.openUri(
                        activity,
                        Uri.parse(it),
                    )
                }
                // Dismissal and tracking still run when a link exists even if no ComponentActivity
                // is found and no browser opens.
                surveyConditionModel.dismiss()
                surveyAnalytics.trackParticipate()
            }
        }
    }
}
