/*
 * Opens the system document picker for images and emits the choice as a Single of a URI array.
 */
package com.raltemex.app.feature.webview.lib

import android.app.Activity
import android.net.Uri
import com.raltemex.lib.rxactivityresult.RxActivityResult
import io.reactivex.rxjava3.core.Single
import android.content.Intent

class ImagePicker(private val activity: Activity) {

    fun pickImages(): Single<Array<Uri>> {
        val intent = Intent().apply {
            type = "image/*"
            action = Intent.ACTION_OPEN_DOCUMENT
        }

        return RxActivityResult.create(activity)
            .launch(intent)
            .map { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Only the single data URI is read, so the array holds at most one item;
                    // cancellation, missing data and upstream errors all yield an empty array.
                    result.data?.data?.let { arrayOf(it) } ?: emptyArray()
                } else {
                    emptyArray()
                }
            }
            .onErrorReturn { emptyArray() }
    }
}
