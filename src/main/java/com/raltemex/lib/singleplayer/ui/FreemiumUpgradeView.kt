/*
 * Inflates the upgrade merge layout on a black background and exposes the background image,
 * upgrade button and back button. Callers supply behaviour through the two listener setters, which
 * hand the single-click listener straight to the matching button, so a later call replaces the
 * earlier listener.
 */
package com.raltemex.lib.singleplayer.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltemex.app.R
import com.raltemex.lib.utils.OnSingleClickListener
import com.raltemex.lib.utils.image.GlideImageView

/**
 * Custom view to render the upgrade layout.
 */
class FreemiumUpgradeView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    var backgroundImage: GlideImageView
    var upgradeButton: Button
    var backButton: ImageButton

    init {
        inflate(context, R.layout.merge_freemium_upgrade_view, this)
        // The colour is set on this container itself, so any area the merged layout leaves
        // uncovered shows black.
        setBackgroundColor(Color.BLACK)
        backgroundImage = findViewById(R.id.imgBackground)
        val messageView: TextView = findViewById(R.id.txtMessage)
        upgradeButton = findViewById(R.id.btnUpgrade)
        backButton = findViewById(R.id.btnBack)
    }

    /**
     * This method sets back button listener
     */
    fun setBackButtonListener(onSingleClickListener: OnSingleClickListener?) {
        // Passing null clears the back button's click handler.
        backButton.setOnClickListener(onSingleClickListener)
    }

    /**
     * This method sets upgrade button listener
     */
    fun setUpgradeButtonListener(onSingleClickListener: OnSingleClickListener?) {
        upgradeButton.setOnClickListener(onSingleClickListener)
    }
}
