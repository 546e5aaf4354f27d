/*
 * Two tab values, with MY_HOME first and EXPLORE second in ordinal order.
 */
package com.raltemex.app.feature.uiFragments.leanback.myHome

enum class MyHomeTab { MY_HOME, EXPLORE }
