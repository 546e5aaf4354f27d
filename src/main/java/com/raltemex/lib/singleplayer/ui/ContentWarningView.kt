/*
 * Black overlay that inflates its own layout and shows a message set through setText.
 */
package com.raltemex.lib.singleplayer.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltemex.lib.singleplayer.R

class ContentWarningView(context: Context, attributeSet: AttributeSet)
  : ConstraintLayout(context, attributeSet) {

  private var messageView: TextView

  init {
    inflate(context, R.layout.content_warning_view, this)
    setBackgroundColor(Color.BLACK)
    // Must follow inflate, since the text view only exists once the layout has been added to this
    // view.
    messageView = findViewById(R.id.txtMessage)
  }

  fun setText(text: String) {
    messageView.text = text
  }

}
