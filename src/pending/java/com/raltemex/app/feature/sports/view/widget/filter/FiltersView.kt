/*
 * Inflates a filter bar with a time button and a sport button, and turns a tap on either button's
 * area into a call to an optional callback for that filter. The text shown on each button is set
 * from outside through the two title setters.
 */
package com.raltemex.app.feature.sports.view.widget.filter

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.raltemex.app.R
import kotlinx.android.synthetic.main.view_sports_tab_filters.*

class FiltersView : ConstraintLayout {

    @BindView(R.id.timeFilterButton)
    internal lateinit var timeFilterButton: TextView

    @BindView(R.id.timeFilterButtonView)
    internal lateinit var timeFilterView: LinearLayout

    @BindView(R.id.sportFilterButton)
    internal lateinit var sportFilterButton: TextView

    @BindView(R.id.sportFilterButtonView)
    internal lateinit var sportFilterView: LinearLayout

    private var timeFilterListener: (() -> Unit)? = null

    private var sportFilterListener: (() -> Unit)? = null

    constructor(context: Context) : super(context)

    // The layout must be inflated before ButterKnife.bind, because binding looks the ids up among
    // the children that inflate has just added.
    init {
        inflate(context, R.layout.view_sports_tab_filters, this)
        ButterKnife.bind(this)

        // Because the call goes through ?., a tap does nothing while the listener is null.
        timeFilterButtonView.setOnClickListener {
            timeFilterListener?.invoke()
        }
        sportFilterButtonView.setOnClickListener {
            sportFilterListener?.invoke()
        }
    }

    fun setTimeFilterTitle(title: String?) {
        timeFilterButton.text = title
    }

    fun setSportFilterTitle(title: String?) {
        sportFilterButton.text = title
    }
}
