/*
 * Contract through which the view model reports a failed profile load.
 */
package com.raltemex.app.feature.profile.loading.mobile

import com.raltemex.lib.viewmodel.ViewContract

interface LoadingProfileView : ViewContract {
    fun showError(throwable: Throwable)
}
