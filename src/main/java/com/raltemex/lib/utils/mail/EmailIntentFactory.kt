package com.raltemex.lib.utils.mail

import android.content.Intent
import android.net.Uri

/**
 * A factory to create email intents.
 */
class EmailIntentFactory(
        internal val intentFactory: () -> Intent = { Intent(Intent.ACTION_SENDTO) }
) {

    /**
     * Constructs an email intent.
     * <p>
     * Further customization can be done with the returned intent instance before it is launched.
     * @param email to create the intent for.
     * @return intent which can be used to start an [android.app.Activity].
     */
    fun create(
            email: Email
    ) = intentFactory().apply {
        // With the default ACTION_SENDTO, the bare "mailto:" data limits handlers to email apps,
        // and recipients go in extras.
        data = Uri.parse("mailto:")
        // EXTRA_EMAIL and EXTRA_CC expect String arrays, not collections.
        putExtra(Intent.EXTRA_EMAIL, email.addresses.toTypedArray())
        putExtra(Intent.EXTRA_TEXT, email.body)
        putExtra(Intent.EXTRA_SUBJECT, email.subject)
        putExtra(Intent.EXTRA_CC, email.cc.toTypedArray())
    }
}
