package com.raltemex.app.feature.detail.ui.mobile.continuewatching;

import com.raltemex.lib.info.UserSessionStore;

public final class OptionsButtonMembersInjector implements dagger.a_2<OptionsButton> {
    /**
     * Assigns the field directly, so OptionsButton.userSessionStore must stay visible to this
     * package.
     */
    public static void injectUserSessionStore(OptionsButton instance, UserSessionStore userSessionStore) {
        instance.userSessionStore = userSessionStore;
    }
}
