/*
 * Sets RxJava's io() worker keep-alive property; it must run before Schedulers first loads.
 */
package com.raltemex.lib.rx.scheduler

object RxHelper {

    fun init() {
        System.setProperty("rx3.io-keep-alive-time", "10")
    }

}
