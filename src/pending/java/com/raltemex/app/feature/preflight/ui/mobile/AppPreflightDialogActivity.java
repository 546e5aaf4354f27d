/*
 * Shows a preflight message dialog that cannot be cancelled, or sends the user to a redirect URL,
 * driven entirely by string extras set through the three static intent builders. onCreate and
 * onNewIntent copy those extras into fields through handleIntent. onResume then either rebuilds
 * the dialog from the fields or performs the redirect, and onPause dismisses the dialog. The
 * dialog's single button either opens its link or finishes the activity. Redirects start a
 * separate launch screen on leanback devices and an ACTION_VIEW intent on other devices.
 */
package com.raltemex.app.feature.preflight.ui.mobile;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.raltemex.app.feature.preflight.ui.leanback.PrelaunchRedirectActivity;
import com.raltemex.app.injection.component.activity.ActivityComponents;
import com.raltemex.lib.log.SMLog;
import com.raltemex.lib.utils.leanbackdetection.LeanbackDetectorFactory;

import javax.inject.Inject;

public class AppPreflightDialogActivity extends AppCompatActivity {

    private static final String TAG = AppPreflightDialogActivity.class.getSimpleName();

    /**
     * Extra keys shared by the builders and handleIntent; an extra absent from an intent reads
     * back as null.
     */
    private static final String ARGS_REDIRECT_URL = "com.raltemex.app.ARGS_REDIRECT_URL";
    private static final String ARGS_MESSAGE = "com.raltemex.app.ARGS_MESSAGE";
    private static final String ARGS_BTN_TEXT = "com.raltemex.app.ARGS_BTN_TEXT";
    private static final String ARGS_BTN_URL = "com.raltemex.app.ARGS_BTN_URL";

    @Inject
    LeanbackDetectorFactory leanbackDetectorFactory;

    /**
     * Rebuilt on every onResume, and set to null whenever the redirect path is taken.
     */
    private Dialog dialog;
    private String redirectUrl;
    private String message;
    private String buttonText;
    private String buttonUrl;


    @NonNull
    public static Intent createRedirectIntent(@NonNull final Context context,
                                              @NonNull final String redirectUrl) {

        SMLog.v(false, "[%s]::[buildIntent]::[redirectUrl: %s]", TAG, redirectUrl);
        final Intent intent = new Intent(context, AppPreflightDialogActivity.class);
        // CLEAR_TASK together with NEW_TASK clears any existing task for this activity before it
        // starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(ARGS_REDIRECT_URL, redirectUrl);
        return intent;
    }

    @NonNull
    public static Intent createMessageIntent(@NonNull final Context context,
                                             @NonNull final String message,
                                             @NonNull final String buttonText) {

        SMLog.v(false, "[%s]::[buildIntent]::[message: %s]::[btnText: %s]", TAG, message, buttonText);
        final Intent intent = new Intent(context, AppPreflightDialogActivity.class);
        // SINGLE_TOP lets a later message reach an instance already on top through onNewIntent
        // instead of creating another one; this builder does not clear the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(ARGS_MESSAGE, message);
        intent.putExtra(ARGS_BTN_TEXT, buttonText);
        return intent;
    }

    @NonNull
    public static Intent createMessageWithLinkIntent(@NonNull final Context context,
                                                     @NonNull final String message,
                                                     @NonNull final String buttonText,
                                                     @NonNull final String buttonUrl) {

        SMLog.v(false, "[%s]::[buildIntent]::[message: %s]::[btnText: %s]::[btnUrl: %s]", TAG, message, buttonText, buttonUrl);
        final Intent intent = new Intent(context, AppPreflightDialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(ARGS_MESSAGE, message);
        intent.putExtra(ARGS_BTN_TEXT, buttonText);
        intent.putExtra(ARGS_BTN_URL, buttonUrl);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SMLog.v(false, "[%s]::[onCreate]", TAG);
        // Injection comes before handleIntent so leanbackDetectorFactory is ready by the time
        // onResume may redirect.
        ActivityComponents.from(this).inject(this);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        SMLog.v(false, "[%s]::[onNewIntent]", TAG);
        // setIntent keeps getIntent in step with the fields, so later reads see the newest extras.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SMLog.v(false, "[%s]::[onResume]", TAG);
        // The dialog is built before it is shown; on the redirect path dialog is null, so the show
        // call below is skipped.
        showDialogOrRedirect();
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        SMLog.v(false, "[%s]::[onPause]", TAG);
        // Each resume builds a fresh dialog, so the current one is dismissed here rather than kept
        // for reuse.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void handleIntent(final Intent intent) {
        SMLog.v(false, "[%s]::[handleIntent]", TAG);
        // All four fields are overwritten every time, so an extra missing from a newer intent
        // becomes null instead of keeping an older value.
        redirectUrl = intent.getStringExtra(ARGS_REDIRECT_URL);
        message = intent.getStringExtra(ARGS_MESSAGE);
        buttonText = intent.getStringExtra(ARGS_BTN_TEXT);
        buttonUrl = intent.getStringExtra(ARGS_BTN_URL);
    }

    private void showDialogOrRedirect() {
        // A non-empty redirectUrl takes precedence over any message extras carried in the same
        // intent.
        if (!TextUtils.isEmpty(redirectUrl)) {
            dialog = null;
            redirect(redirectUrl);

        } else {
            dialog = new AlertDialog.Builder(this)
                    // AppPreflight cannot be cancelled by user. User must choose one of the options.
                    // Pressing button "Back" on TV or tapping outside dialog on mobile does nothing (nothing happens)
                    .setCancelable(false)
                    .setMessage(Html.fromHtml(message))
                    .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialogInterface, final int i) {
                            // Intents from createMessageIntent carry no button URL, so their
                            // button finishes the activity; link intents try to open buttonUrl.
                            if (!TextUtils.isEmpty(buttonUrl)) {
                                redirect(buttonUrl);
                            } else {
                                finish();
                            }
                        }
                    })
                    .create();
        }
    }

    /**
     * Open given @param redirectUrl on TV or Mobile
     * - if device is Leanback, start @link PrelaunchRedirectActivity
     * - otherwise open the URL through ACTION_VIEW intent
     *
     * @param redirectUrl Url that needs to be opened.
     */
    private void redirect(@Nullable final String redirectUrl) {
        SMLog.v(false, "[%s]::[redirect]::[%s]", TAG, redirectUrl);
        if (!TextUtils.isEmpty(redirectUrl)) {
            // On leanback devices the started screen receives no URL from this call, and this
            // activity is not finished on that path.
            if (leanbackDetectorFactory.userDetector().isLeanback()) {
                startActivity(PrelaunchRedirectActivity.createIntent(this));
            } else {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl));
                // NEW_TASK starts the viewer in a task of its own.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // Only a resolvable intent is started, and only then does the activity finish;
                // when nothing can handle it, the event is logged to Crashlytics and the activity
                // stays open.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                    finish();
                } else {
                    Crashlytics.log(Log.DEBUG, TAG, "[SecurityExceptionLog]::[There is no Activity to handle Intent.ACTION_VIEW]");
                }
            }
        }
    }
}
