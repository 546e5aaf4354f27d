/*
 * Gives every menu listener method an empty body, so subclasses override only the callbacks they
 * need.
 */
package com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.continuewatching

open class NoOpOptionsMenuListener: OptionsMenuListener {
    override fun play() {}

    override fun addToList() {}

    override fun share() {}

    override fun download() {}

    override fun dismiss() {}

    override fun showInfo() {}

    override fun remove() {}
}
