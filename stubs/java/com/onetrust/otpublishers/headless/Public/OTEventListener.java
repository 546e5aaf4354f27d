/* Stand-in for the consent SDK (not served by any registry): only the members the app calls. */
package com.onetrust.otpublishers.headless.Public;

import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;

public interface OTEventListener {
    void onBannerClickedAcceptAll();

    void onBannerClickedRejectAll();

    void onHidePreferenceCenter();

    void onHideVendorList();

    void onPreferenceCenterAcceptAll();

    void onPreferenceCenterConfirmChoices();

    void onPreferenceCenterPurposeConsentChanged(String purposeId, int consent);

    void onPreferenceCenterPurposeLegitimateInterestChanged(String purposeId, int consent);

    void onPreferenceCenterRejectAll();

    void onHideBanner();

    void onShowBanner(OTUIDisplayReason reason);

    void onShowPreferenceCenter(OTUIDisplayReason reason);

    void onShowVendorList();

    void onVendorConfirmChoices();

    void onVendorListVendorConsentChanged(String vendorId, int consent);

    void onVendorListVendorLegitimateInterestChanged(String vendorId, int consent);

    void allSDKViewsDismissed(String consentLevel);
}
