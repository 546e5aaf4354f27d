/*
 * Displays a message with an optional title whose visibility is switched independently of its
 * text.
 */
package com.raltemex.app.feature.ui.widget.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltemex.app.databinding.MessageViewBinding
import com.raltemex.lib.utils.setVisible

class MessageView : ConstraintLayout {

  private val binding: MessageViewBinding = MessageViewBinding.inflate(LayoutInflater.from(context), this)

  constructor(context: Context) : super(context)

  /**
   * This constructor allows the view to be inflated from XML with attributes.
   */
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  fun setMessage(message: String) {
    binding.message.text = message
  }

  /**
   * A null title clears the text but does not hide the title view.
   */
  fun setTitle(title: String?) {
    binding.title.text = title
  }

  /**
   * A null value is treated as false, which hides the title.
   */
  fun setTitleEnabled(titleEnabled: Boolean?) {
    binding.title.setVisible(titleEnabled ?: false)
  }
}
