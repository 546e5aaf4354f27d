/*
 * Hosts the about screen on leanback by inflating its layout once the base activity's onCreate has
 * run.
 */
package com.raltemex.app.feature.about.ui.leanback

import android.os.Bundle
import com.raltemex.app.R
import com.raltemex.app.feature.base.leanback.BaseLeanbackActivity2

/**
 * Leanback activity showing the about layout.
 */
class AboutLeanbackActivity : BaseLeanbackActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_leanback_about)
    }
}
