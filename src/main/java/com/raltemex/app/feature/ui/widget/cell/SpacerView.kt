package com.raltemex.app.feature.ui.widget.cell

import android.content.Context
import android.view.View

/**
 * A cell-like view that does absolutely nothing.
 */
internal class SpacerView(context: Context) : View(context)
