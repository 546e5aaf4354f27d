/*
 * Callbacks a bound ViewModel can invoke on its screen.
 */
package com.raltemex.lib.viewmodel

interface ViewContract {

    fun finish()
    fun showErrorCode(errorCode: Int)

}
