package com.raltemex.lib.singleplayer.plugin.user

import com.raltemex.lib.viewmodel.ViewContract

/**
 * View contract closed by the user change plugin
 */
interface UserChangeHandler : ViewContract {

    /**
     * Called on the UI scheduler whenever the signed-in user id changes.
     */
    fun close()
}
