package com.raltemex.lib.share.dialog

import android.content.pm.PackageManager
import com.raltemex.lib.viewmodel.ViewContract

/**
 * The screen that lists share targets for [ShareViewModel].
 */
interface ShareDialogView : ViewContract {
    fun getPackageManager(): PackageManager?
    fun showShareOptions(options: List<ShareOption>, properties: ShareProperties)
    fun onShareClosed()
}
