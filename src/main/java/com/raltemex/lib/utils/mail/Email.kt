/*
 * Holds recipients, copy recipients, and an optional subject and body for one message.
 */
package com.raltemex.lib.utils.mail

data class Email(
        val addresses: Collection<String>,
        val cc: Collection<String>,
        val subject: String?,
        val body: String?
)
