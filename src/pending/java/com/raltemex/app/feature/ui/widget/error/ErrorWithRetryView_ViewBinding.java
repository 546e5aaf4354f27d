/*
 * Binds an ErrorWithRetryView's error TextView and retry Button from its layout and clears both on
 * unbind; the binding can be cleared only once.
 */
package com.raltemex.app.feature.ui.widget.error;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltemex.app.R;

/**
 * View binding
 */
public final class ErrorWithRetryView_ViewBinding implements Unbinder
{
    private ErrorWithRetryView target;

    @UiThread
    public ErrorWithRetryView_ViewBinding(ErrorWithRetryView target, View source)
    {
        this.target = target;

        target.txtError = Utils.findRequiredViewAsType(source, R.id.error, "field 'txtError'", TextView.class);
        target.btnRetry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'btnRetry'", Button.class);
    }

    @Override
    public final void unbind()
    {
        ErrorWithRetryView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The stored target is nulled before the fields, so a repeat unbind hits the exception
        // above rather than repeating the clear.
        this.target = null;
        target.txtError = null;
        target.btnRetry = null;
    }
}
