/*
 * Supplies the single recipient address used for feedback emails.
 */
package com.raltemex.lib.feedback

interface FeedbackManager {

    val recipient: String
}
