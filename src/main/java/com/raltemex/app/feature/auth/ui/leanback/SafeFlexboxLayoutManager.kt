/*
 * Lets child views that carry any ViewGroup.LayoutParams subclass be laid out by Flexbox.
 */
package com.raltemex.app.feature.auth.ui.leanback

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * FlexboxLayoutManager which always generates its own LayoutParams from any ViewGroup.LayoutParams.
 */
class SafeFlexboxLayoutManager(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) :
    FlexboxLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Wraps lp in a new Flexbox LayoutParams instead of keeping the incoming type, so every child
     * ends up with Flexbox params.
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return FlexboxLayoutManager.LayoutParams(lp)
    }
}
