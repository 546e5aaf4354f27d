/*
 * Binds a MessageView's title and message TextViews from its layout, throwing if either id is
 * missing or holds another view type, and clears both on unbind.
 */
package com.raltemex.app.feature.ui.widget.error;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltemex.app.R;

/**
 * View binding
 */
public final class MessageView_ViewBinding implements Unbinder
{
    private MessageView target;

    @UiThread
    public MessageView_ViewBinding(MessageView target, View source)
    {
        this.target = target;

        target.txtTitle   = Utils.findRequiredViewAsType(source, R.id.title, "field 'txtTitle'", TextView.class);
        target.txtMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'txtMessage'", TextView.class);
    }

    @Override
    public final void unbind()
    {
        MessageView target = this.target;
        // A second unbind throws here, since the first one set the stored target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle   = null;
        target.txtMessage = null;

    }
}
