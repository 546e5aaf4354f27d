/*
 * Opens deep links for an activity. URLs and intents go to a DeepLinkDispatcher built from the
 * current route set, and the result is scheduled back to the UI. Failures are logged and shown in
 * an error dialog, and each dispatch that finishes emits a Unit on results(). Subscriptions are
 * held in one CompositeDisposable, and dispose() clears it so pending dispatches stop reporting.
 */
package com.raltemex.app.feature.deeplink;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltemex.app.feature.feedback.ErrorUiHandler;
import com.raltemex.lib.deeplink.DeepLinkDispatcher;
import com.raltemex.lib.log.AppLogger;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Arrays;

import kotlin.Unit;

public class DeepLinkViewModel {

  @NonNull
  public static final AppLogger log = new AppLogger("DeepLinkViewModel");

  @NonNull
  public final DeepLinkDispatcher dispatcher;

  @NonNull
  public final ErrorUiHandler errorHandler;

  @NonNull
  public final AppSchedulers schedulers;

  @NonNull
  public final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * A BehaviorSubject replays its latest Unit, so an observer that subscribes after a dispatch has
   * finished still sees one completion.
   */
  @NonNull
  public final BehaviorSubject<Unit> resultSubject = BehaviorSubject.create();

  public DeepLinkViewModel(@NonNull DeepLinkRouteProvider routeProvider,
      @NonNull ErrorUiHandler errorHandler,
      @NonNull AppSchedulers schedulers) {
    // routes() is called only once, here, so the phone or TV route set is fixed for the life of
    // this view model.
    this(DeepLinkDispatcher.create(routeProvider.routes()), errorHandler,
        schedulers);
  }

  public DeepLinkViewModel(@NonNull DeepLinkDispatcher dispatcher,
                           @NonNull ErrorUiHandler errorHandler,
                           @NonNull AppSchedulers schedulers) {
    this.dispatcher = dispatcher;
    this.errorHandler = errorHandler;
    this.schedulers = schedulers;
  }

  @NonNull
  private SingleSource<Boolean> resolveFailure(@NonNull ComponentActivity activity, @NonNull Throwable error) {
    // The button chosen in the dialog is ignored: any button maps to false. A failed link
    // therefore ends in onResolved, just like a launch that returned false.
    log.errorWithThrowable("Resolve deep link failed with error", error);
    return errorHandler.createDialogObservable(activity, error, null)
        .map(button -> Boolean.FALSE);
  }

  /**
   * success only controls the debug log. A Unit is emitted for true and false alike, so results()
   * signals completion, not success.
   */
  private void onResolved(@NonNull Boolean success) {
    if (success) {
      log.debug("Resolve deep link success");
    }
    resultSubject.onNext(Unit.INSTANCE);
  }

  /**
   * Reached only when the error path itself fails, for example when the dialog errors. No Unit is
   * emitted in that case.
   */
  public static void logResolveFailure(@NonNull Throwable error) {
    log.errorWithThrowable("Resolve deep link failed with error", error);
  }

  public void dispose() {
    // clear() rather than dispose() keeps the container usable, so dispatch() can still add
    // subscriptions after this call.
    disposables.clear();
  }

  public void openLink(@NonNull ComponentActivity activity,
                       @Nullable String linkUrl,
                       Boolean exitOnBlank,
                       Boolean exitOnFailure,
                       Object... logData) {
    // A null URL is logged together with the logData values, and nothing is dispatched, so no Unit
    // is emitted.
    if (linkUrl == null) {
      log.error("Can not open null deep link for resource: " + Arrays.toString(logData));
    } else {
      // The intent carries only the parsed URI as its data, with no action and no extras.
      Intent intent = new Intent();
      intent.setData(Uri.parse(linkUrl));
      dispatch(activity, intent, exitOnBlank, exitOnFailure);
    }
  }

  public void openResource(@NonNull ComponentActivity activity,
                           @Nullable String xDeepLink,
                           Object... logData) {
    openLink(activity, xDeepLink, true, false, logData);
  }

  @NonNull
  public Observable<Unit> results() {
    return resultSubject.hide();
  }

  public void openIntent(@NonNull ComponentActivity activity, @Nullable Intent intent) {
    dispatch(activity, intent, true, false);
  }

  public void dispatch(@NonNull ComponentActivity activity,
                       @Nullable Intent intent,
                       Boolean exitOnBlank,
                       Boolean exitOnFailure) {
    // Each dispatch adds its own subscription to disposables. Several dispatches can run at once,
    // and each one emits its own Unit when it finishes.
    disposables.add(
        dispatcher.dispatch(activity, intent, exitOnBlank, exitOnFailure)
                .compose(schedulers.<Boolean>computeOnIOEmitOnUI())
                .onErrorResumeNext(error -> resolveFailure(activity, error))
                .subscribe(this::onResolved, DeepLinkViewModel::logResolveFailure)
    );
  }
}
