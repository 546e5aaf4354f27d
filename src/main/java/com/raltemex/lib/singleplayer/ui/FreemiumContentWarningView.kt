/*
 * Inflates its merge layout into this ConstraintLayout and exposes the background image, title,
 * message and agree and decline buttons, so a caller can fill in the text and attach its own click
 * handling. The two setters only forward text to the bound views.
 */
package com.raltemex.lib.singleplayer.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltemex.app.R
import com.raltemex.lib.utils.image.GlideImageView

/**
 * Custom view to render a content warning.
 */
class FreemiumContentWarningView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    var backgroundImage: GlideImageView
    var titleView: TextView
    var messageView: TextView
    var agreeButton: Button
    var declineButton: Button

    init {
        // The child lookups below must come after this inflation, because those ids exist only in
        // the merged layout.
        inflate(context, R.layout.merge_freemium_content_warning_view, this)
        backgroundImage = findViewById(R.id.imgBackground)
        titleView = findViewById(R.id.txtTitle)
        messageView = findViewById(R.id.txtMessage)
        agreeButton = findViewById(R.id.btnAgree)
        declineButton = findViewById(R.id.btnDecline)
    }

    /**
     * This method sets content title
     */
    fun setTitle(title: String?) {
        titleView.text = title
    }

    /**
     * This method sets content warning text message
     */
    fun setText(text: String?) {
        messageView.text = text
    }
}
