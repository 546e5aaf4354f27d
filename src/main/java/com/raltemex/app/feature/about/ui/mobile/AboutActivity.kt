/*
 * Builds the about screen. It injects dependencies, sets the layout's toolbar as the action bar
 * with an up arrow and the about title, and adds an AboutFragment to the content frame when there
 * is no saved state. start is the entry point for other screens.
 */
package com.raltemex.app.feature.about.ui.mobile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.raltemex.app.R
import com.raltemex.lib.base.BaseActivity
import dagger.android.AndroidInjection

/**
 * Phone screen that hosts [AboutFragment] under a toolbar with an up button.
 */
class AboutActivity : BaseActivity() {

    override val name = "About"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so injected members are already set when the base
        // class and any restored fragment use them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.title_about)
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.activity_about_content_frame, AboutFragment())
                .commit()
        }
    }

    companion object {

        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, AboutActivity::class.java))
        }
    }
}
