/*
 * Fetches a preflight response in the background for each received intent and, depending on the
 * action type it carries, opens the preflight dialog screen with a message, a message with a link,
 * or a redirect. Callers start it with the intent from createIntent. onHandleIntent calls
 * requestPreflight, whose subscriber passes each response to handlePreflightAction. Errors are
 * only logged and printed. The subscription is kept in a field so onDestroy can cancel a request
 * still running.
 */
package com.raltemex.app.feature.preflight.lib;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.raltemex.app.ShowMaxApp;
import com.raltemex.app.data.PreflightRepository;
import com.raltemex.app.data.model.error.ApiErrorException;
import com.raltemex.app.data.model.error.NoInternetException;
import com.raltemex.app.data.model.preflight.PreflightAction;
import com.raltemex.app.data.model.preflight.PreflightResponse;
import com.raltemex.app.feature.preflight.ui.mobile.AppPreflightDialogActivity;
import com.raltemex.app.util.rx.ErrorHandlingSubscriber;
import com.raltemex.lib.log.SMLog;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import javax.inject.Inject;

import rx.Subscription;

public class AppPreflightService extends IntentService {

    /**
     * Serves as the worker thread name passed to the superclass and as the prefix of every log
     * line.
     */
    private static final String TAG = AppPreflightService.class.getSimpleName();

    @Inject
    PreflightRepository preflightRepository;
    @Inject
    AppSchedulers schedulers;

    /**
     * Holds the latest preflight request; each intent replaces it, and onDestroy cancels it if
     * still subscribed.
     */
    private Subscription subscription;

    public AppPreflightService() {
        super(TAG);
        // Dependencies come from the application-wide component in the constructor, before
        // onCreate runs.
        ShowMaxApp.getInstance().getComponent().inject(this);
    }

    public static Intent createIntent(@NonNull final Context context) {
        SMLog.v(false, "[%s]::[buildIntent]", TAG);
        return new Intent(context, AppPreflightService.class);
    }

    @Override
    public void onCreate() {
        SMLog.v(false, "[%s]::[onCreate]", TAG);
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        SMLog.v(false, "[%s]::[onHandleIntent]", TAG);
        requestPreflight();
    }

    @Override
    public void onDestroy() {
        // Skips unsubscribing when no request was made or the request has already ended.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(final Intent intent) {
        // Returning null means the service cannot be bound; it only runs through start requests.
        return null;
    }

    private void requestPreflight() {
        // Both chained scheduler calls receive the same schedulers.current() value.
        subscription = preflightRepository.getPreflight()
                .a(schedulers.current())
                .b(schedulers.current())
                .b(new ErrorHandlingSubscriber() {
                    @Override
                    public void onNext(final Object value) {
                        // Each emitted value is cast to PreflightResponse; a value of any other
                        // type throws ClassCastException here.
                        handleResponse((PreflightResponse) value);
                    }

                    @Override
                    public void onDefaultError(final Throwable e) {
                        // Errors only produce log output and a stack trace; nothing is shown to
                        // the user for any error path.
                        SMLog.v(false, "[%s]::[onDefaultError]", TAG);
                        e.printStackTrace();
                    }

                    public void handleResponse(final PreflightResponse value) {
                        SMLog.v(false, "[%s]::[onNext]", TAG);
                        handlePreflightAction(value.getAction());
                    }

                    @Override
                    public boolean onNoInternetError(@NonNull final NoInternetException e) {
                        SMLog.v(false, "[%s]::[onError]", TAG);
                        e.printStackTrace();
                        return true;
                    }

                    @Override
                    public boolean onApiError(@NonNull final ApiErrorException e) {
                        SMLog.v(false, "[%s]::[onError]", TAG);
                        e.printStackTrace();
                        return true;
                    }
                });
    }

    private void handlePreflightAction(@Nullable final PreflightAction action) {
        SMLog.v(false, "[%s]::[handlePreflightAction]::[%s]", TAG, action);
        // A missing action or missing type ends here, so an empty response opens nothing.
        if (action == null || action.getType() == null) {
            return;
        }

        final String redirect = action.getRedirect();
        final String message = action.getMessage();
        final String btnText = action.getBtnText();
        final String btnLink = action.getBtnLink();

        // A switch on a String compares with equals, so type matching is case-sensitive; an
        // unknown type falls to default and is ignored.
        switch (action.getType()) {
            case "message":
                // Example: type "message" with message "Update" and an empty btnText opens
                // nothing, because both fields must be non-empty.
                if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(btnText)) {
                    startActivity(AppPreflightDialogActivity.createMessageIntent(this, message, btnText));
                }
                break;

            case "message_with_link":
                // All three fields must be non-empty; a blank link drops the whole dialog rather
                // than falling back to a plain message.
                if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(btnText) && !TextUtils.isEmpty(btnLink)) {
                    startActivity(AppPreflightDialogActivity.createMessageWithLinkIntent(this, message, btnText, btnLink));
                }
                break;

            case "redirect":
                // Only the redirect field is read for this type; message and button fields are
                // ignored.
                if (!TextUtils.isEmpty(redirect)) {
                    startActivity(AppPreflightDialogActivity.createRedirectIntent(this, redirect));
                }
                break;

            default:
                // do nothing
        }
    }
}
