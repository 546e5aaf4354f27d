/*
 * Hosts the lists screen as a child fragment inside a FrameLayout it builds itself. The
 * container's view id is generated once and saved in the instance state, so it stays the same
 * across recreation. This matters because the child fragment manager re-attaches restored children
 * by container id. The child is added only on a first creation; after that the restored one is
 * reused.
 */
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

        private const val KEY_CONTAINER_ID = "container_id"
    }

    /**
     * View id of the child container; the child fragment manager looks the container up by this
     * id.
     */
    private var containerId = View.NO_ID

    override val name: String
        get() = "MyList"

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored id is reused, so a child fragment restored by the child fragment manager
        // finds its container again.
        containerId = savedInstanceState?.getInt(KEY_CONTAINER_ID, View.NO_ID) ?: View.NO_ID
        // First creation, or nothing saved: a fresh id is generated so it won't clash with other
        // views in the hierarchy.
        if (containerId == View.NO_ID) containerId = View.generateViewId()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    /**
     * No layout file is used; the bare FrameLayout carrying containerId is the whole view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = containerId }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a recreation the child fragment manager restores the list itself.
        if (savedInstanceState == null) {
            // replace on view.id puts the child into the container built in onCreateView.
            childFragmentManager.beginTransaction()
                .replace(view.id, MyListsFragment.newInstance())
                .commit()
        }
    }
}
