/*
 * Shows a consent prompt with a background image, title, message and two buttons. The init block
 * inflates the layout and looks up every child view once, so all setters below rely on it having
 * run and on the layout holding views with those ids. Callers then fill in the texts, the image
 * and the button actions through these thin setters; no state is kept beyond the looked-up views.
 */
package com.raltemex.lib.singleplayer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltemex.lib.singleplayer.LayoutIds
import com.raltemex.lib.singleplayer.ViewIds
import com.raltemex.lib.utils.OnSingleClickListener
import com.raltemex.lib.utils.image.GlideImageView
import com.raltemex.lib.utils.image.ImageLoadTask
import com.raltemex.lib.utils.image.ImageRequest

/**
 * Warning view with a background image, title, message and agree/decline buttons.
 *
 * @param context Android context.
 * @param attrs Layout attributes.
 */
class ConsentWarningView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Background image view.
     */
    private val backgroundImage: GlideImageView

    /**
     * Title text view.
     */
    private val titleView: TextView
    private val messageView: TextView
    private val agreeButton: Button
    private val declineButton: Button

    init {
        View.inflate(context, LayoutIds.consentWarningView, this)

        backgroundImage = findViewById(ViewIds.imgBackground)
        titleView = findViewById(ViewIds.txtTitle)
        messageView = findViewById(ViewIds.txtMessage)
        agreeButton = findViewById(ViewIds.btnAgree)
        declineButton = findViewById(ViewIds.btnDecline)
    }

    /**
     * Applies one flag to both buttons together, so the agree and decline buttons are always
     * enabled or disabled as a pair.
     */
    fun setButtonsEnabled(enabled: Boolean) {
        agreeButton.isEnabled = enabled
        declineButton.isEnabled = enabled
    }

    fun setText(text: String?) {
        messageView.text = text
    }

    fun setTitle(text: String?) {
        titleView.text = text
    }

    /**
     * Builds a request from the URL alone and passes it, along with this view as the first
     * argument, to ImageLoadTask for loading into the background image.
     */
    fun loadBackgroundImage(imageUrl: String) {
        val imageRequest = ImageRequest.Builder().link(imageUrl).build()
        ImageLoadTask.load(this, backgroundImage, imageRequest)
    }

    fun focusAgreeButton() {
        agreeButton.requestFocus()
    }

    /**
     * Each call replaces the earlier label and listener; a null listener leaves the button with no
     * click action.
     */
    fun setAgreeAction(text: String?, listener: OnSingleClickListener?) {
        agreeButton.text = text
        agreeButton.setOnClickListener(listener)
    }

    fun setDeclineAction(text: String?, listener: OnSingleClickListener?) {
        declineButton.text = text
        declineButton.setOnClickListener(listener)
    }
}
