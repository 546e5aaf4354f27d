package com.raltemex.lib.bubble

/**
 * Callbacks of a shown [BubbleShowCase]: a tap on the bubble confirms it, a tap outside cancels it
 * and the close button closes it.
 */
interface BubbleShowCaseListener {

    fun onConfirm(bubbleShowCase: BubbleShowCase)

    fun onCancel(bubbleShowCase: BubbleShowCase)

    fun onClosed(bubbleShowCase: BubbleShowCase)
}
