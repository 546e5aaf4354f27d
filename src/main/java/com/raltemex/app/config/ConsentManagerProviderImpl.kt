/*
 * Wraps the OneTrust headless SDK as the app's ConsentManagerProvider: it answers consent queries
 * from the SDK's group and SDK statuses and drives the consent banner. showBanner is the entry
 * point. While bannerState is NONE it starts the SDK, and the success callback moves to READY,
 * hooks session changes and SDK events, then calls showBanner again to show or skip the banner.
 * Callers follow results through two serialized Rx processors, one signalling that consent may
 * have changed and one reporting whether the banner flow is running or done.
 */
package com.raltemex.app.config

import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.preference.PreferenceManager
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.DataModel.OTUXParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import com.raltemex.lib.analytics.AnalyticsTracker2
import com.raltemex.lib.info.ConsentManagerProvider
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.utils.language.LanguageManager
import com.raltemex.lib.utils.leanbackdetection.GenericLeanbackDetector
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import java.util.concurrent.atomic.AtomicReference

class ConsentManagerProviderImpl(private val context: Context,
                                 private val languageManager: LanguageManager,
                                 private val userSessionStore: UserSessionStore,
                                 private val genericAnalyticsHelper: AnalyticsTracker2,
                                 private val userLeanbackDetector: UserLeanbackDetector,
                                 private val genericLeanbackDetector: GenericLeanbackDetector) : ConsentManagerProvider {

    /**
     * NONE means not started or failed and lets showBanner start the SDK; RUNNING means startSDK
     * is in flight and banner requests are dropped; READY means the SDK loaded and the banner may
     * be shown.
     */
    private enum class BannerState {
        NONE, RUNNING, READY
    }

    /**
     * The SDK object is built only on first use, so constructing this provider does not touch
     * OneTrust; any getter that calls getOneTrustSdk creates it.
     */
    private val oneTrustSdkLazy: Lazy<OTPublishersHeadlessSDK> = lazy { OTPublishersHeadlessSDK(context) }
    private fun getOneTrustSdk() = oneTrustSdkLazy.value

    private val bannerState = AtomicReference(BannerState.NONE)
    /**
     * Seeded with Unit so each new subscriber gets one signal at once; toSerialized lets the
     * session subscription and SDK callbacks emit from different threads.
     */
    private val consentChangePublisher = BehaviorProcessor.createDefault(Unit).toSerialized()
    /**
     * Has no seed, so subscribers see nothing until the flow first reports RUNNING or DONE.
     */
    private val consentStatePublisher = BehaviorProcessor.create<ConsentManagerProvider.ConsentState>().toSerialized()

    /**
     * The javascript: prefix turns the SDK's consent script into a URL string a WebView can load.
     */
    override val consentForWebView: String
        get() = "javascript:" + getOneTrustSdk().getOTConsentJSForWebView()

    /**
     * Empty when no TCF string has been stored in the default preferences.
     */
    override val tCString: String
        get() = PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_TCString", null) ?: ""

    /**
     * Only a status of exactly 1 counts; 0, -1 or any other value reads as unavailable.
     */
    override val isMarketingAvailable: Boolean
        get() = getOneTrustSdk().getConsentStatusForGroupId("C0004") == 1

    /**
     * True when the status is -1 or the session has an access token; only token-less sessions
     * depend on the status. For example, status 0 without a token gives false, and status 0 with a
     * token gives true.
     */
    override val isPerformanceAvailable: Boolean get() = when {
        getOneTrustSdk().getConsentStatusForGroupId("C0002") == -1 -> true
        userSessionStore.getCurrent().hasNoAccessToken() -> getOneTrustSdk().getConsentStatusForGroupId("C0002") == 1
        else -> true
    }

    override fun isSDKAvailable(sdkId: String) = getOneTrustSdk().getConsentStatusForSDKId(sdkId) == 1


    private fun logUnavailableConsents() {
        // Any negative status is logged as an error, right after a successful start.
        if (getOneTrustSdk().getConsentStatusForGroupId("C0002") < 0) {
            log.error("Performance not available")
        }
        if (getOneTrustSdk().getConsentStatusForGroupId("C0004") < 0) {
            log.error("Marketing not available")
        }
    }

    @SuppressLint("CheckResult")
    private fun observeUserSessionChanges() {
        // Starts with the current session, so it runs at once; equal repeats are skipped. A
        // present externalId becomes OneTrust's data subject identifier, and every pass signals a
        // consent change.
        userSessionStore.onChangeStartWithCurrent()
                .distinctUntilChanged()
                .subscribe {
                    val externalId = it.externalId
                    if (externalId != null) {
                        getOneTrustSdk().overrideDataSubjectIdentifier(externalId)
                    }
                    consentChangePublisher.onNext(Unit)
                }

        getOneTrustSdk().addEventListener(object : OTEventListener {
            override fun onBannerClickedAcceptAll() {
                genericAnalyticsHelper.trackScreenInteract("OneTrustBanner", "BannerAcceptAll")
            }

            override fun onBannerClickedRejectAll() {
                genericAnalyticsHelper.trackScreenInteract("OneTrustBanner", "BannerRejectAll")
            }

            override fun onHidePreferenceCenter() {
            }

            override fun onHideVendorList() {
                //NO-OP
            }

            override fun onPreferenceCenterAcceptAll() {
                genericAnalyticsHelper.trackScreenInteract("OneTrustBanner", "PreferencesCenterAcceptAll")
            }

            override fun onPreferenceCenterConfirmChoices() {
                genericAnalyticsHelper.trackScreenInteract("OneTrustBanner", "PreferencesCenterConfirmChoices")
            }

            override fun onPreferenceCenterPurposeConsentChanged(purposeId: String?, consent: Int) {
                //NO-OP
            }

            override fun onPreferenceCenterPurposeLegitimateInterestChanged(purposeId: String?, consent: Int) {
                //NO-OP
            }

            override fun onPreferenceCenterRejectAll() {
                genericAnalyticsHelper.trackScreenInteract("OneTrustBanner", "PreferencesCenterRejectAll")
            }

            override fun onHideBanner() {
                //NO-OP
            }

            override fun onShowBanner(reason: OTUIDisplayReason?) {
                consentStatePublisher.onNext(ConsentManagerProvider.ConsentState.RUNNING)
                genericAnalyticsHelper.trackPageView("OneTrustBanner")
            }

            override fun onShowPreferenceCenter(reason: OTUIDisplayReason?) {
                //NO-OP
            }

            override fun onShowVendorList() {
                //NO-OP
            }

            override fun onVendorConfirmChoices() {
                //NO-OP
            }

            override fun onVendorListVendorConsentChanged(vendorId: String?, consent: Int) {
                //NO-OP
            }

            override fun onVendorListVendorLegitimateInterestChanged(vendorId: String?, consent: Int) {
                //NO-OP
            }

            override fun allSDKViewsDismissed(consentLevel: String?) {
                // Once every OneTrust view is gone, consumers re-read consent and the flow is
                // reported DONE.
                consentChangePublisher.onNext(Unit)
                consentStatePublisher.onNext(ConsentManagerProvider.ConsentState.DONE)
            }
        })
    }

    private fun startOneTrust(activity: FragmentActivity) {
        // Set before startSDK so a showBanner during the load hits the ignored branch instead of
        // starting the SDK twice.
        bannerState.set(BannerState.RUNNING)
        val oneTrustUXParams = OTUXParams.OTUXParamsBuilder
                .newInstance()
                .setOTSDKTheme("OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR")
                .build()
        val oneTrustParams = OTSdkParams.SdkParamsBuilder
                .newInstance()
                .setOTUXParams(oneTrustUXParams)
                .build()
        val languageTag = languageManager.getLanguage()
        getOneTrustSdk().startSDK("cdn.cookielaw.org", "YOUR_ONETRUST_DOMAIN_ID", languageTag, oneTrustParams,
                object : OTCallback {
                    // The state must be READY before showBanner runs, or that call would hit the
                    // RUNNING branch and do nothing.
                    override fun onSuccess(otSuccessResponse: OTResponse) {
                        logUnavailableConsents()
                        bannerState.set(BannerState.READY)
                        observeUserSessionChanges()
                        showBanner(activity)
                    }

                    override fun onFailure(otErrorResponse: OTResponse) {
                        // NONE lets a later showBanner retry the start, and DONE stops observers
                        // waiting for a banner that will not appear.
                        bannerState.set(BannerState.NONE)
                        log.error("OneTrust failed: $otErrorResponse")
                        consentStatePublisher.onNext(ConsentManagerProvider.ConsentState.DONE)
                    }
                })
    }

    override fun observeContentChange(): Flowable<Unit> = consentChangePublisher

    override fun observeContentState(): Flowable<ConsentManagerProvider.ConsentState> = consentStatePublisher

    /**
     * Kid sessions, and devices where the user detector reports leanback but the generic one does
     * not, skip consent and report DONE. Otherwise the banner state decides: NONE starts the SDK,
     * READY shows or finishes, RUNNING ignores the call.
     */
    override fun showBanner(activity: FragmentActivity, force: Boolean) {
        when {
            userSessionStore.getCurrent().isKid -> consentStatePublisher.onNext(ConsentManagerProvider.ConsentState.DONE)
            userLeanbackDetector.isLeanback() && genericLeanbackDetector.isLeanback().not() -> consentStatePublisher.onNext(ConsentManagerProvider.ConsentState.DONE)
            else -> when (bannerState.get()) {
                BannerState.NONE -> startOneTrust(activity)
                BannerState.READY -> when {
                    // Shows the UI only on an activity at least STARTED with no OneTrust UI on it,
                    // and only when the SDK wants a banner or force is set.
                    activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                            && getOneTrustSdk().isOTUIPresent(activity).not()
                            && (getOneTrustSdk().shouldShowBanner() || force) -> getOneTrustSdk().showBannerUI(activity)
                    // With no UI present and no banner needed, the flow is DONE; for example,
                    // force true on an unstarted activity with shouldShowBanner false still
                    // reports DONE without showing anything.
                    getOneTrustSdk().isOTUIPresent(activity).not() && getOneTrustSdk().shouldShowBanner().not() -> consentStatePublisher.onNext(ConsentManagerProvider.ConsentState.DONE)
                    else -> {
                    }//Ignored, either the banner UI is already present, or the activity is not started
                }
                else -> { //Ignored, Wait until OneTrust Banner is done
                }


            }
        }
    }

    companion object {
        private val log = AppLogger("ConsentManagerProviderImpl")
    }
}
