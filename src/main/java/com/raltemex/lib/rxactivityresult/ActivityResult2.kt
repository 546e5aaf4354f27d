package com.raltemex.lib.rxactivityresult

import android.app.Activity
import android.content.Intent

/**
 * Class used for propagating activity result to `Observable` chain.
 */
data class ActivityResult2(val resultCode: Int, val data: Intent?, val activity: Activity) {
    /**
     * The output reads "ActivityResult(...)", not the data-class default of
     * "ActivityResult2(...)".
     */
    override fun toString(): String {
        return "ActivityResult(resultCode=$resultCode, data=$data, activity=$activity)"
    }
}
