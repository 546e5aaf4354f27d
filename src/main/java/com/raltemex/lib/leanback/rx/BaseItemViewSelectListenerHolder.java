package com.raltemex.lib.leanback.rx;

import androidx.annotation.Nullable;
import androidx.leanback.widget.BaseOnItemViewSelectedListener;

/**
 * Holder of a {@link BaseOnItemViewSelectedListener}, giving the same API across
 * different views that accept such a listener.
 * @see DelegateBaseItemViewSelectListenerHolder
 */
public interface BaseItemViewSelectListenerHolder {
    /**
     * Callers pass null to detach the current listener, so implementations must accept null.
     */
    void setOnItemViewSelectedListener(@Nullable BaseOnItemViewSelectedListener listener);
}
