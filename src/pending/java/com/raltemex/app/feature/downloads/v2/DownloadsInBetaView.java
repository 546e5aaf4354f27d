/*
 * Builds a dark vertical banner that inflates its own layout and shows a message cut to one line,
 * which the user can expand before sending a feedback e-mail. Every constructor calls initView,
 * which inflates the children and injects the mail-intent factory. onFinishInflate then looks up
 * the message and button and attaches their click handlers. Tapping the message animates it open,
 * removes its handler and shows the button. Tapping the button opens a mail app, or shows a toast
 * when no app can take the intent.
 */
package com.raltemex.app.feature.downloads.v2;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raltemex.app.R;
import com.raltemex.app.injection.Injector;
import com.raltemex.lib.mail.MailIntentFactory;

import javax.inject.Inject;

/**
 * Android view allowing user to send feedback e-mail on download functionality.
 */
public class DownloadsInBetaView extends LinearLayout {

    /**
     * Set from the app component inside initView, so it is filled before any click handler can
     * run.
     */
    @Inject
    MailIntentFactory mailIntentFactory;

    private TextView messageView;
    private Button sendFeedbackButton;

    public DownloadsInBetaView(Context context) {
        super(context);
        initView(context);
    }

    public DownloadsInBetaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DownloadsInBetaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DownloadsInBetaView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The casts assume the inflated layout holds these ids with exactly these view types; a
        // mismatch throws ClassCastException here.
        messageView = (TextView) findViewById(R.id.tvDownloadsInBetaViewMessage);
        sendFeedbackButton = (Button) findViewById(R.id.btnDownloadsInBetaViewSendFeedback);

        // The message starts as a single line ending in an ellipsis, and expandMessage animates up
        // from this maxLines value of 1.
        messageView.setEllipsize(TextUtils.TruncateAt.END);
        messageView.setMaxLines(1);
        messageView.setOnClickListener(view -> expandMessage());
        sendFeedbackButton.setOnClickListener(view -> sendFeedbackMail());
    }

    /**
     * Try to open suitable app to send feedback e-mail of downloads functionality.
     */
    private void sendFeedbackMail() {
        final Intent feedbackMailIntent = mailIntentFactory.createFeedbackIntent();
        final Context context = getContext();
        // resolveActivity returns null when no installed app handles the intent; checking first
        // avoids the ActivityNotFoundException that startActivity would throw.
        if (feedbackMailIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(feedbackMailIntent);
        } else {
            Toast.makeText(
                    context,
                    R.string.base_web_view_mailto_activity_missing,
                    Toast.LENGTH_LONG
            ).show();
        }
    }

    private void initView(Context context) {
        inflate(context, R.layout.downloads_in_beta_view, this);
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.grey_900));
        // Injection runs on every constructor path, after inflation, so sendFeedbackMail always
        // finds mailIntentFactory set.
        Injector.from(context).getAppComponent().inject(this);
    }

    /**
     * Expand truncated message view to full height by animating already set 'maxLines' property.
     */
    private void expandMessage() {
        // Given only an end value, the animator reads the start from the current maxLines (1, set
        // in onFinishInflate) and steps it to 100 over 1000 ms, reaching the TextView through its
        // maxLines setter by name.
        ObjectAnimator.ofInt(messageView, "maxLines", 100)
                .setDuration(1000)
                .start();
        // Clearing the listener makes expansion one-shot, so later taps do not restart the
        // animation.
        messageView.setOnClickListener(null);
        sendFeedbackButton.setVisibility(VISIBLE);
    }
}
