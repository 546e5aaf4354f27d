/*
 * Shows one episode bucket as a button labelled with its episode range, and passes the bucket
 * given to setEpisodeBucket to the listener when the button is tapped.
 */
package com.raltemex.app.feature.detail.ui.mobile.seasonselector

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.raltemex.app.R
import com.raltemex.lib.utils.setOnSingleClickListener

class EpisodeBucketView(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs) {

    var onEpisodeBucketClickListener: ((EpisodeBucket) -> Unit)? = null

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
    }

    fun setEpisodeBucket(episodeBucket: EpisodeBucket) {
        // With start 1 and end 10, the episode_group string receives 1 and 10 as its format
        // arguments.
        text = context.getString(
                R.string.episode_group,
                episodeBucket.startEpisodeNumber,
                episodeBucket.endEpisodeNumber)
        // The listener is read at tap time, so it can be set after this call.
        setOnSingleClickListener { onEpisodeBucketClickListener?.invoke(episodeBucket) }
    }
}
