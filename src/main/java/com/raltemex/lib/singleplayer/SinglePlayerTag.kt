/*
 * Declares a marker interface that has no members to implement.
 */
package com.raltemex.lib.singleplayer

interface SinglePlayerTag
