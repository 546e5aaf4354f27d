/*
 * Actions the continue-watching options menu reports, one method per menu choice.
 */
package com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.continuewatching

interface OptionsMenuListener {
    fun play()
    fun addToList()
    fun share()
    fun download()
    fun dismiss()
    fun showInfo()
    fun remove()
}
