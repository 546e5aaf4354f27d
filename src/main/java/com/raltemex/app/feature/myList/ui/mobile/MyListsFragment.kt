/*
 * Hosts the My Lists screen. It is injected in onAttach, builds its Epoxy controller from the view
 * model there, and attaches that controller to the recycler view once the view exists. Each resume
 * asks the view model to load again, and results return through showLists or showError, which hand
 * the data or the error to the controller.
 */
package com.raltemex.app.feature.myList.ui.mobile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import com.raltemex.app.databinding.MyListsBinding
import com.raltemex.app.feature.cast.lib.CastHelper
import com.raltemex.app.feature.kids.home.NavigationCallback
import com.raltemex.app.util.fragmentViewBinding
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.viewmodel.ViewModelFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Fragment displaying the My Lists screen.
 */
class MyListsFragment : ViewModelFragment<MyListsViewModel>(),
        MyListsView {

    companion object {
        fun newInstance() = MyListsFragment()
    }

    @Inject internal lateinit var controllerFactory: MyListsController.MyListsControllerFactory
    @Inject internal lateinit var castHelper: CastHelper
    @Inject internal lateinit var userSessionStore: UserSessionStore

    private var binding: MyListsBinding by fragmentViewBinding()
    private var kidsHomeHost: NavigationCallback? = null
    private lateinit var controller: MyListsController

    /**
     * The screen name is KidsList for a kid session and MyLists otherwise.
     */
    override val name: String
        get() = if(userSessionStore.current.isKid) "KidsList" else "MyLists"

    override fun getViewModelClass(): Class<MyListsViewModel> = MyListsViewModel::class.java

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the factory is ready for the controller created
        // below.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // Stays null when the host does not implement NavigationCallback, and the call in
        // onViewCreated is then skipped.
        kidsHomeHost = context as? NavigationCallback
        controller = controllerFactory.create(requireActivity(), viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu, which adds the cast menu, is not called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        castHelper.setupCastMenuForFragment(this, menu, inflater)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MyListsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so the lists load again each time the screen
        // returns to the foreground.
        viewModel.retryLoad()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.setController(controller)
        kidsHomeHost?.onVisibilityChanged(false)
    }

    override fun showLists(lists: MyLists) {
        controller.setData(lists, null)
    }

    override fun showError(error: Throwable) {
        controller.setData(null, error)
    }
}
