/*
 * A ViewAnimator that switches by child index between a spinner, a no-connection view, a no-data
 * view, an API-error view and the caller's own content. init builds the four state views, adds
 * them as children 0 to 3 and sends all their buttons to one ClickHandler. Callers pick a state
 * with the show methods. refreshConnectionState asks the injected ConnectionState whether to show
 * the spinner or the no-connection view, and the buttons either re-run that check or notify the
 * LoadCallbacks given to setCallbacks.
 */
package com.raltemex.app.feature.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.StringRes;

import com.raltemex.app.AppResources;
import com.raltemex.app.R;
import com.raltemex.app.ShowmaxApp;
import com.raltemex.app.util.network.ConnectionState;

import javax.inject.Inject;

public class LoadLayout extends ViewAnimator {

    /**
     * A set of connectivity-related callbacks specific to the view.
     */
    public interface LoadCallbacks {
        /**
         * Called when the user tries to re-try a failed connection.
         */
        void onRetry();
    }

    /**
     * Gives onRetry an empty body so implementers override only what they use.
     */
    public static abstract class LoadCallbacksAdapter implements LoadCallbacks {

        @Override
        public void onRetry() {
        }
    }

    private ProgressBar progressBar;
    private ViewGroup noConnectionView;
    private TextView noConnectionText;
    private Button retryConnectionButton;
    private Button redirectButton;
    private ViewGroup apiErrorView;
    private TextView apiErrorText;
    private Button apiRetryButton;
    private Button apiRedirectButton;
    private ViewGroup noDataView;
    private TextView noDataText;
    private Button refreshButton;

    /**
     * May stay null, and each onRetry call is guarded by a null check.
     */
    private LoadCallbacks callbacks;

    /**
     * Filled by injection in init outside edit mode only, so refreshConnectionState and the retry
     * buttons need a running app, not the layout editor.
     */
    @Inject
    public ConnectionState connectionState;

    public LoadLayout(Context context) {
        super(context);
        init(context, null);
    }

    public LoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        Resources resources = getResources();
        int defaultDisplayedChild = 0;
        int defaultGravity = Gravity.CENTER;

        // The dimension is converted to pixels, truncated to int and used on all four sides of the
        // spinner.
        int defaultWHMargin = (int) resources.getDimension(R.dimen.margin_regular_bigger_but_less);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.Styleable.LoadLayout);

            // Attribute 0 gives the child shown first. Attribute 1 set to 1 moves the spinner to
            // top-center, and any other value keeps it centered.
            defaultDisplayedChild = typedArray.getInt(0, 0);
            int progressGravity = typedArray.getInt(1, 0);
            if (progressGravity == 1) {
                defaultGravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            }

            typedArray.recycle();
        }

        progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);

        // Inflated with no parent, so each root's XML layout params are dropped. Params are set
        // explicitly below, and noDataView gets FrameLayout's match-parent default when added.
        noConnectionView = (ViewGroup) inflate(context, R.layout.view_no_connection, null);
        noConnectionText = noConnectionView.findViewById(R.id.txtNoConnectionMessage);
        retryConnectionButton = noConnectionView.findViewById(R.id.btnRetryConnection);
        redirectButton = noConnectionView.findViewById(R.id.btnRedirect);

        apiErrorView = (ViewGroup) inflate(context, R.layout.view_api_error, null);
        apiErrorText = apiErrorView.findViewById(R.id.txtApiErrorMessage);
        apiRetryButton = apiErrorView.findViewById(R.id.btnRetry);
        apiRedirectButton = apiErrorView.findViewById(R.id.btnRedirect);

        noDataView = (ViewGroup) inflate(context, R.layout.view_no_data, null);
        noDataText = noDataView.findViewById(R.id.txtNoDataMessage);
        refreshButton = noDataView.findViewById(R.id.btnRefresh);

        LayoutParams progressBarLp = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                defaultGravity
        );
        progressBarLp.setMargins(defaultWHMargin, defaultWHMargin, defaultWHMargin, defaultWHMargin);
        progressBar.setLayoutParams(progressBarLp);
        noConnectionView.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        apiErrorView.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));

        if (!isInEditMode()) {
            ShowmaxApp.getComponent().getInjector().inject(this);
            // This order fixes the indexes the show methods rely on: 0 spinner, 1 no connection, 2
            // no data, 3 API error.
            addView(progressBar);
            addView(noConnectionView);
            addView(noDataView);
            addView(apiErrorView);
        }

        ClickHandler clickHandler = new ClickHandler();
        retryConnectionButton.setOnClickListener(clickHandler);
        redirectButton.setOnClickListener(clickHandler);
        refreshButton.setOnClickListener(clickHandler);
        apiRetryButton.setOnClickListener(clickHandler);
        apiRedirectButton.setOnClickListener(clickHandler);

        if (defaultDisplayedChild > 0) {
            // Runs before any XML children exist, so only indexes 0 to 3 are valid here, and
            // ViewAnimator wraps a larger index back to 0.
            super.setDisplayedChild(defaultDisplayedChild);
        }
    }

    /**
     * Sets progress gravity, e.g. Gravity.CENTER_HORIZONTAL.
     */
    public void setProgressGravity(int gravity) {
        ((LayoutParams) progressBar.getLayoutParams()).gravity = gravity;
    }

    /**
     * When connected this goes to the spinner at index 0, not to content; otherwise the
     * no-connection view is shown.
     */
    public final void refreshConnectionState() {
        if (connectionState.isConnected()) {
            setDisplayedChild(0);
        } else {
            showNoConnection();
        }
    }

    public final void showContent() {
        // Index 4 is the first child added after the four state views. In edit mode those views
        // are absent, so the index points elsewhere.
        setDisplayedChild(4);
    }

    public final void showNoConnectionView() {
        showNoConnection();
    }

    public final void showNoConnection() {
        setDisplayedChild(1);
        // The redirect button is hidden on every call, whatever label setRedirectText gave it.
        redirectButton.setVisibility(View.GONE);
    }

    public final void showNoDataMessage(CharSequence message, boolean canRefresh) {
        setDisplayedChild(2);
        noDataText.setText(message);
        // Refresh is offered only when canRefresh is true; showNoDataResource passes false and
        // showNoInternet passes true.
        refreshButton.setVisibility(canRefresh ? View.VISIBLE : View.GONE);
    }

    public final void showNoDataResource(@StringRes int strRes) {
        showNoDataMessage(getContext().getString(strRes), false);
    }

    public final void showNoInternet() {
        showNoDataMessage(getContext().getString(R.string.no_internet_connection), true);
    }

    public void setRedirectText(@StringRes int res) {
        redirectButton.setText(res);
        apiRedirectButton.setText(res);
    }

    public final void showLoading() {
        setDisplayedChild(0);
    }

    /**
     * Sets up view callbacks.
     */
    public void setCallbacks(LoadCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void setDisplayedChild(int whichChild) {
        // Only switch when a different child is requested
        if (getDisplayedChild() != whichChild) {
            // Repeated show calls for the visible child skip ViewAnimator entirely. Any other
            // index, even one out of range, is passed on and wraps as ViewAnimator does.
            super.setDisplayedChild(whichChild);
        }
    }

    /**
     * One listener for all five buttons, which dispatches by comparing the clicked view against
     * the fields.
     */
    final class ClickHandler implements View.OnClickListener {

        private ClickHandler() {
        }

        @Override
        public final void onClick(View v) {
            if (v == retryConnectionButton) {
                // Retry in the no-connection view and refresh in the no-data view re-check
                // connectivity before notifying, while API retry only notifies.
                handleRetry();
            } else if (v == redirectButton) {
                handleRedirect();
            } else if (v == apiRetryButton) {
                if (callbacks != null) {
                    callbacks.onRetry();
                }
            } else if (v == apiRedirectButton) {
                handleRedirect();
            } else if (v == refreshButton) {
                handleRetry();
            }
        }

        private void handleRedirect() {
            if (callbacks != null) {
                // No redirect action is performed
            }
        }

        private void handleRetry() {
            // Example: refresh tapped while connected switches to the spinner first, then onRetry
            // runs. While offline the no-connection view shows and onRetry still runs.
            refreshConnectionState();
            if (callbacks != null) {
                callbacks.onRetry();
            }
        }
    }
}
