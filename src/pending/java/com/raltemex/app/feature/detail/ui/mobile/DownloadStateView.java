/*
 * Shows one of four child views from the view_download_state layout, picked by an integer download
 * state. setupViews inflates the children, wires each child's click to the matching callback of an
 * optional DownloadActionListener, and starts on child 0. setDownloadState maps a state code to a
 * child index. It switches only when that index differs from displayedChild, which the
 * setDisplayedChild override keeps current.
 */
package com.raltemex.app.feature.detail.ui.mobile;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ViewAnimator;

import com.raltemex.app.R;

/**
 * View Flipping between download, cancel, verify.
 */

public class DownloadStateView extends ViewAnimator {

    /**
     * Last index passed to setDisplayedChild; it starts at 0, so setDownloadState can skip a
     * switch to the child already shown.
     */
    private int displayedChild;

    public interface DownloadActionListener {
        void onDownloadClick();

        void onVerifyClick();

        void onCancelClick();

        void onVerificationFailedClick();
    }

    @Nullable
    private DownloadActionListener listener;

    public DownloadStateView(Context context) {
        super(context);
        setupViews();
    }

    public DownloadStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    /**
     * Public method used to set state of View.
     *
     * @param state LIB_DOWNLOAD DownloadState
     */
    public void setDownloadState(@Nullable Integer state) {
        if (state == null) return;

        // Codes 4 and 5 map to child 0, 6 to child 1, 8 to child 3 and 3 to child 2; any other
        // code keeps the current child. For example, state 6 while child 0 shows switches to child
        // 1, and a second call with 6 does nothing.
        if (5 == state || 4 == state) {
            if (displayedChild != 0) {
                setDisplayedChild(0); //Show Ready to download visual
            }
        } else if (6 == state) {
            if (displayedChild != 1) {
                setDisplayedChild(1); // Show Verifying visual
            }
        } else if (8 == state) {
            if (displayedChild != 3) {
                setDisplayedChild(3); //Verification failed
            }
        } else if (3 == state) {
            if (displayedChild != 2) {
                setDisplayedChild(2); // Show Cancel visual
            }
        }
    }

    public void setListener(@Nullable DownloadActionListener listener) {
        this.listener = listener;
    }

    private void setupViews() {
        LayoutInflater inflater = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        inflater.inflate(R.layout.view_download_state, this, true);
        // With false, only children that are not GONE count toward measurement, so the view sizes
        // to the child being shown rather than the largest one.
        setMeasureAllChildren(false);

        View downloadingView = findViewById(R.id.txtDownloading);
        View verifyingView = findViewById(R.id.txtVerifying);
        View cancelView = findViewById(R.id.btnCancelDownload);
        View verificationFailedView = findViewById(R.id.llVerificationFailedContainer);

        // Each handler reads the listener field at click time, so setListener works whether it is
        // called before or after setup; with no listener set, clicks are dropped.
        downloadingView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDownloadClick();
            }
        });

        verifyingView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onVerifyClick();
            }
        });

        cancelView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancelClick();
            }
        });

        verificationFailedView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onVerificationFailedClick();
            }
        });

        // Goes through the override, so displayedChild is set explicitly to match the first child
        // shown.
        setDisplayedChild(0);
    }

    @Override
    public void setDisplayedChild(int whichChild) {
        // The super call runs first so the field records an index only after ViewAnimator has
        // switched to it.
        super.setDisplayedChild(whichChild);
        this.displayedChild = whichChild;
    }
}
