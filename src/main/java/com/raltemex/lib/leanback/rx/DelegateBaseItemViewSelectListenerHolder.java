package com.raltemex.lib.leanback.rx;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BaseOnItemViewSelectedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;

/**
 * Wrapper implementation of {@link BaseItemViewSelectListenerHolder}.
 * Every {@link BaseOnItemViewSelectedListener} set on it is registered in a
 * {@link OnItemViewSelectedListenerDecorator}, which is passed on to the target holder.
 * An {@link OnItemViewSelectedListener} can be provided as constructor parameter to be
 * decorated as well.
 */
public class DelegateBaseItemViewSelectListenerHolder implements BaseItemViewSelectListenerHolder {

    @NonNull
    private final BaseItemViewSelectListenerHolder targetHolder;
    /**
     * One decorator per holder; every non-null listener is added to it rather than replacing it.
     */
    private OnItemViewSelectedListenerDecorator listener;

    public DelegateBaseItemViewSelectListenerHolder(@NonNull BaseItemViewSelectListenerHolder targetHolder) {
        this.targetHolder = targetHolder;
        this.listener = new OnItemViewSelectedListenerDecorator();
    }

    /**
     * @param listener listener to be decorated {@link BaseOnItemViewSelectedListener}
     */
    public DelegateBaseItemViewSelectListenerHolder(@NonNull BaseItemViewSelectListenerHolder targetHolder,
                                                    @Nullable OnItemViewSelectedListener listener) {
        this.targetHolder = targetHolder;
        this.listener = new OnItemViewSelectedListenerDecorator(listener);
    }

    @Override
    public void setOnItemViewSelectedListener(@Nullable final BaseOnItemViewSelectedListener baseListener) {
        // Null only detaches the decorator from the target. Earlier registrations stay in the
        // decorator and fire again once a listener is set later.
        if (baseListener == null) {
            targetHolder.setOnItemViewSelectedListener(null);
        }
        else {
            // Registrations accumulate, and the same decorator is handed to the target each time.
            // This lets several pagination streams share one target.
            listener.register(baseListener);
            targetHolder.setOnItemViewSelectedListener(listener);
        }
    }
}
