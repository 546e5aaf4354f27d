/*
 * Builds preset MessageViewModel instances for a generic error and two empty-content states,
 * filling their text from the given context's string resources.
 */
package com.raltemex.app.feature.ui.widget.error

import android.content.Context
import com.raltemex.app.R

class MessageModels(val context: Context) {

  /**
   * All three models share the id "MessageViewModel".
   */
  fun errorModel() = MessageViewModel()
      .id("MessageViewModel")
      .setTitle(context.getString(R.string.title_error))
      .setTitleEnabled(true)
      .setMessage(context.getString(R.string.message_error))

  fun noMyEventsModel() = MessageViewModel()
      .id("MessageViewModel")
      .setTitle(context.getString(R.string.title_no_content_my_events))
      .setTitleEnabled(true)
      .setMessage(context.getString(R.string.message_no_content_my_events))

  /**
   * No title is set or enabled for this model.
   */
  fun noCompetitionModel() = MessageViewModel()
      .id("MessageViewModel")
      .setMessage(context.getString(R.string.message_no_content_competition))
}
