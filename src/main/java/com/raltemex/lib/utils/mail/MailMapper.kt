@file:JvmName("MailMapper")

package com.raltemex.lib.utils.mail

import android.net.MailTo

/**
 * Converts [MailTo] URL to an [Email] object.
 */
fun MailTo.toEmail(): Email {
    // Splits only on comma plus space, so "a,b" stays a single address.
    val addresses = if (to == null) emptyList() else to.split(", ")
    val ccAddresses = if (cc == null) emptyList() else cc.split(", ")
    return Email(addresses, ccAddresses, subject, body)
}
