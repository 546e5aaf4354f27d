package com.raltemex.app.feature.myList.ui.mobile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.raltemex.lib.base.BaseFragment
import dagger.android.support.AndroidSupportInjection

/**
 * The "my_lists" tab of the phone home screen: hosts MyListsFragment as its child.
 */
class MyListFragment : BaseFragment() {

    companion object {
        fun newInstance() = MyListFragment()
    }

    override val name: String
        get() = "MyList"

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a recreation the child fragment manager restores the list itself.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(view.id, MyListsFragment.newInstance())
                .commit()
        }
    }
}
