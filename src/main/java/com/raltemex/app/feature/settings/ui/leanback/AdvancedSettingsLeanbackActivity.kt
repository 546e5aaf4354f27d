/*
 * A leanback activity whose only job is to inflate the advanced-settings layout after the base
 * class's own setup.
 */
package com.raltemex.app.feature.settings.ui.leanback

import android.os.Bundle
import com.raltemex.app.R
import com.raltemex.app.feature.base.leanback.BaseLeanbackActivity

class AdvancedSettingsLeanbackActivity : BaseLeanbackActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_leanback_advanced_settings)
    }
}
