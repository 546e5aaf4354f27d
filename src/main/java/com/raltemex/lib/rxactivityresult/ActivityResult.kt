package com.raltemex.lib.rxactivityresult

import android.app.Activity
import android.content.Intent

/**
 * Class used for propagating activity result to `Observable` chain.
 */
data class ActivityResult(val resultCode: Int, val data: Intent?, val activity: Activity)
