/*
 * View contract through which the profile-loading view model reports a failure.
 */
package com.raltemex.app.feature.profile.loading.leanback

import com.raltemex.lib.viewmodel.ViewContract

interface LoadingProfileView : ViewContract {

    fun showError(throwable: Throwable)
}
