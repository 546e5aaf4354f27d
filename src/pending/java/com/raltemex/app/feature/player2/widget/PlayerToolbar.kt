/*
 * Toolbar that installs itself as the hosting activity's support action bar, hides the title text
 * and shows the up arrow only on non-leanback devices. Each constructor first injects its
 * dependencies from the player component, then configures the action bar.
 */
package com.raltemex.app.feature.player2.widget

import android.content.Context
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.util.AttributeSet
import com.raltemex.app.feature.detail.ui.mobile.di.ComponentProvider
import com.raltemex.lib.utils.leanbackdetection.LeanbackDetectorFactory
import javax.inject.Inject

class PlayerToolbar : Toolbar {

    constructor(context: Context) : super(context) {
        // Injection must come first: activity and leanbackDetectorFactory are lateinit, and
        // reading them earlier throws UninitializedPropertyAccessException.
        ComponentProvider.playerComponent(this).inject(this)

        activity.setSupportActionBar(this)
        activity.supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            // Up navigation is offered only when the user detector reports a non-leanback device.
            setDisplayHomeAsUpEnabled(!leanbackDetectorFactory.userDetector().isLeanback)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        ComponentProvider.playerComponent(this).inject(this)

        activity.setSupportActionBar(this)
        activity.supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(!leanbackDetectorFactory.userDetector().isLeanback)
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        ComponentProvider.playerComponent(this).inject(this)

        activity.setSupportActionBar(this)
        activity.supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(!leanbackDetectorFactory.userDetector().isLeanback)
        }
    }

    /**
     * Supplied by the player component during construction, not by the caller.
     */
    @Inject
    internal lateinit var activity: AppCompatActivity

    @Inject
    internal lateinit var leanbackDetectorFactory: LeanbackDetectorFactory

}
