/*
 * Hosts the referral screen, running dependency injection before the base activity's onCreate and
 * then setting the referral layout.
 */
package com.raltemex.app.feature.referral

import android.os.Bundle
import com.raltemex.app.R
import com.raltemex.common.activity.BaseActivity
import com.raltemex.common.injection.DependencyInjector

class ReferralActivity: BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        DependencyInjector.injectActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_referral)
    }
}
