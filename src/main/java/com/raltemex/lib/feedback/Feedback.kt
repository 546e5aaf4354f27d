package com.raltemex.lib.feedback

/**
 * This class is to be used to pass additional information into the feedback, namely
 *  - text, a text representation of the feedback, could be used to describe a problem, idea,
 *    feedback. If no text is passed, user will be prompted by corresponding hint to write some text
 *  - params, map of feedback specific params
 */
class Feedback(
    val text: String? = null,
    val params: Map<String, String> = emptyMap()
)
