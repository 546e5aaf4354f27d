/* Stand-in for the consent SDK (not served by any registry): only the members the app calls. */
package com.onetrust.otpublishers.headless.Public;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps consent choices in shared preferences. It has no banner UI: it never asks for a banner, and a
 * status nobody has set reads -1 (not given).
 */
public class OTPublishersHeadlessSDK {
    private static final String PREFS = "ot_headless_standin";
    private static final List<OTEventListener> LISTENERS = new ArrayList<>();

    private final SharedPreferences prefs;

    public OTPublishersHeadlessSDK(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void startSDK(String domainUrl, String domainId, String languageCode, OTSdkParams params,
            OTCallback callback) {
        prefs.edit().putString("domain", domainUrl + "/" + domainId).putString("language", languageCode).apply();
        // Records the domain and language and calls onSuccess at once on the caller's thread with
        // no download, unlike the real SDK, which fetches the domain's consent data first.
        callback.onSuccess(new OTResponse("success", 200, "started"));
    }

    public String getOTConsentJSForWebView() {
        return "window.OneTrustConsent=" + prefs.getAll().toString().length() + ";";
    }

    public int getConsentStatusForGroupId(String groupId) {
        return prefs.getInt("group_" + groupId, -1);
    }

    public int getConsentStatusForSDKId(String sdkId) {
        return prefs.getInt("sdk_" + sdkId, -1);
    }

    public void overrideDataSubjectIdentifier(String identifier) {
        prefs.edit().putString("subject", identifier).apply();
    }

    public void addEventListener(OTEventListener listener) {
        synchronized (LISTENERS) {
            LISTENERS.add(listener);
        }
    }

    public boolean isOTUIPresent(Activity activity) {
        return false;
    }

    public boolean shouldShowBanner() {
        return false;
    }

    public void showBannerUI(FragmentActivity activity) {
        List<OTEventListener> listeners;
        synchronized (LISTENERS) {
            listeners = new ArrayList<>(LISTENERS);
        }
        // Shows nothing and only tells each listener added through any instance, as the list is
        // static, that all views were dismissed.
        for (OTEventListener listener : listeners) {
            listener.allSDKViewsDismissed("no_ui");
        }
    }
}
