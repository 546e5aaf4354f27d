/*
 * Shows the migration screen and runs the user migration when the activity finishes. On leanback
 * devices it shows a layout whose OK button calls finish. Otherwise it hosts MigrationFragment in
 * the content view on a fresh start. finish marks the shared UserMigration inactive and builds a
 * migration from its repository, under a lock on that object. It then passes the migration to h0
 * with MigrationSuccessConsumer and MigrationErrorConsumer.
 */
package com.raltemex.app.feature.profile.migration

import android.os.Bundle
import com.raltemex.app.R
import com.raltemex.lib.utils.leanbackdetection.LeanbackDetectorFactory
import com.raltemex.lib.utils.setOnSingleClickListener
import core.app.common.activity.BaseActivity
import core.app.common.util.DependencyInjector
import core.app.ui.databinding.LeanbackMigrationBinding
import core.app.ui.feature.profile.migration.MigrationFragment
import core.app.ui.migration.MigrationErrorConsumer
import core.app.ui.migration.MigrationStartAction
import core.app.ui.migration.MigrationSuccessConsumer
import core.app.ui.migration.UserMigration
import javax.inject.Inject
import r.a.a.e.b.a_2
import r.a.a.e.e.e.h0

class MigrationActivity : BaseActivity() {

    private lateinit var binding: LeanbackMigrationBinding
    @Inject
    lateinit var leanbackDetectorFactory: LeanbackDetectorFactory
    @Inject
    lateinit var userMigration: UserMigration

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate so that leanbackDetectorFactory and
        // userMigration are set before any creation logic uses them.
        DependencyInjector.inject(this)
        super.onCreate(savedInstanceState)

        binding = LeanbackMigrationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The leanback branch ignores savedInstanceState and rebuilds the layout on every
        // creation; setTheme comes before the second inflate so the new views pick up that theme.
        if (leanbackDetectorFactory.userDetector().isLeanback) {
            setTheme(R.style.AppThemeLeanback_Auth)
            binding = LeanbackMigrationBinding.inflate(layoutInflater)
            setContentView(binding.root)
            binding.btnOk.setOnSingleClickListener { finish() }
        } else if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(android.R.id.content, MigrationFragment())
            transaction.commit()
        }
    }

    override fun finish() {
        super.finish()
        // The lock makes clearing isActive and building the migration one step for any other code
        // that synchronizes on the same UserMigration instance.
        synchronized(userMigration) {
            userMigration.isActive = false
            val migration = userMigration.migrationRepository.execute()
                .q(userMigration.appSchedulers.bg3())
                .g(
                    MigrationStartAction(
                        userMigration
                    )
                )
            // Retries the migration up to 3 times
            h0(migration, 3L, a_2.g)
                .u(MigrationSuccessConsumer, MigrationErrorConsumer, a_2.c)
        }
    }
}
