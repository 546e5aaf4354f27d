/*
 * Hosts the more-to-watch screen. It builds one or two MoreToWatchController instances over the
 * view model and attaches them to the layout's recycler views. Each MoreToWatchState that arrives
 * through render is passed to every controller it built. Controllers are created in onCreateView,
 * bound and observed in onViewCreated, and their observer is removed in onDestroy, so that order
 * must hold. The view model refreshes on every resume, and profile-management navigation starts
 * the leanback or mobile activity depending on the device.
 */
package com.raltemex.app.feature.moretowatch

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltemex.app.databinding.FragmentMoreToWatchBinding
import com.raltemex.app.feature.cast.lib.CastHelper
import com.raltemex.app.feature.kids.home.NavigationCallback
import com.raltemex.app.feature.profile.management.ProfileManagementStartFragment
import com.raltemex.app.feature.profile.management.leanback.ProfileManagementLeanbackActivity
import com.raltemex.app.feature.profile.management.mobile.ProfileManagementMobileActivity
import com.raltemex.app.feature.ui.widget.row.RowModelFactory
import com.raltemex.app.util.fragmentViewBinding
import com.raltemex.lib.database.userProfile.UserProfile
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import com.raltemex.lib.viewmodel.ViewModelFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class MoreToWatchFragment : ViewModelFragment<MoreToWatchViewModel>(), MoreToWatchView {

    companion object {

        private val LOG = AppLogger("MoreToWatchFragment")

        fun create(): MoreToWatchFragment {
            return MoreToWatchFragment()
        }
    }

    @Inject
    lateinit var rowViewModelFactory: RowModelFactory

    @Inject
    lateinit var castHelper: CastHelper

    @Inject
    lateinit var userLeanbackDetector: UserLeanbackDetector

    @Inject
    lateinit var appSchedulers: AppSchedulers

    /**
     * One observer is shared by both adapters; it is only assigned in onViewCreated, so anything
     * touching it must run after that.
     */
    private lateinit var observer: RecyclerView.AdapterDataObserver

    /**
     * Both controllers stay null if no activity was available in onCreateView, and then render
     * does nothing.
     */
    private var mainController: MoreToWatchController? = null
    /**
     * Stays null when the layout has no second list, so every use goes through a safe call.
     */
    private var userListsController: MoreToWatchController? = null

    private var binding: FragmentMoreToWatchBinding by fragmentViewBinding()

    /**
     * Set only when the host context implements NavigationCallback, otherwise null.
     */
    private var kidsHomeListener: NavigationCallback? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the @Inject fields are ready for every later
        // lifecycle callback.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        kidsHomeListener = context as? NavigationCallback
    }

    override fun getViewModelClass(): Class<MoreToWatchViewModel> {
        return MoreToWatchViewModel::class.java
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMoreToWatchBinding.inflate(inflater, container, false)

        activity?.let { activity ->

            when {
                // recyclerView2 is nullable in the binding, so some layout variants lack it. With
                // two lists, the main one excludes user lists and the second shows only them; with
                // one list, a COMPLETE controller shows everything.
                binding.recyclerView2 != null -> {
                    mainController = MoreToWatchController(
                        activity,
                        viewModel as MoreToWatchPresenter,
                        rowViewModelFactory,
                        MoreToWatchController.Mode.EXCLUDE_USERLISTS
                    )
                    userListsController = MoreToWatchController(
                        activity,
                        viewModel as MoreToWatchPresenter,
                        rowViewModelFactory,
                        MoreToWatchController.Mode.ONLY_USERLISTS
                    )
                }

                else -> {
                    mainController = MoreToWatchController(
                        activity,
                        viewModel as MoreToWatchPresenter,
                        rowViewModelFactory,
                        MoreToWatchController.Mode.COMPLETE
                    )
                }
            }
        }

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag, onCreateOptionsMenu is not called and the cast menu item never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        castHelper.setupCastMenuForFragment(this, menu, inflater)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun render(state: MoreToWatchState) {
        // Both controllers get the same full state; each one's Mode decides which parts it shows.
        mainController?.setData(state)
        userListsController?.setData(state)
    }

    override fun onDestroy() {
        super.onDestroy()

        mainController?.adapter?.unregisterAdapterDataObserver(observer)
        userListsController?.adapter?.unregisterAdapterDataObserver(observer)
    }

    override fun onDetach() {
        super.onDetach()
        kidsHomeListener = null
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume reloads data after returning from other screens, such as the
        // profile-management activities started below.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controllers are created in onCreateView, so they already exist here when the views
        // are bound.
        mainController?.let { binding.recyclerView.setController(it) }
        userListsController?.let { binding.recyclerView2?.setController(it) }

        observer = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Only inserts at the top scroll. An insert at 0 in either adapter, including the
                // user-lists one, scrolls the main list back to its first item; an insert at 5
                // leaves it alone.
                if (positionStart == 0) {
                    binding.recyclerView.layoutManager?.scrollToPosition(0)
                }
            }
        }
        mainController?.adapter?.registerAdapterDataObserver(observer)
        userListsController?.adapter?.registerAdapterDataObserver(observer)
        // Tells the host this screen's view now exists, passing false.
        kidsHomeListener?.onVisibilityChanged(false)
    }

    override val name: String = "MoreToWatch"

    override fun openProfileManagement() {
        // A detached fragment has no context, so the call silently does nothing.
        context?.let { context ->
            if (userLeanbackDetector.isLeanback()) {
                ProfileManagementLeanbackActivity.start(context, kidsInAdultMode = true)
            } else {
                ProfileManagementMobileActivity.start(context, isKidsInAdultMode = true)
            }
        }
    }

    /**
     * Opens profile management on its loading step for the given profile, without the
     * kids-in-adult flag.
     */
    override fun openProfileManagementLoading(userProfile: UserProfile) {
        context?.let { context ->
            if (userLeanbackDetector.isLeanback()) {
                ProfileManagementLeanbackActivity.start(
                    context = context,
                    startFragment = ProfileManagementStartFragment.LOADING,
                    userProfile = userProfile
                )
            } else {
                ProfileManagementMobileActivity.start(
                    context = context,
                    startFragment = ProfileManagementStartFragment.LOADING,
                    userProfile = userProfile
                )
            }
        }
    }

    /**
     * Same activity choice as above, starting on the personalize-kids promo with the kids-in-adult
     * flag set.
     */
    override fun showPersonalizeKidsPromo(userProfile: UserProfile) {
        context?.let { context ->
            if (userLeanbackDetector.isLeanback()) {
                ProfileManagementLeanbackActivity.start(
                    context = context,
                    startFragment = ProfileManagementStartFragment.PERSONALIZE_KIDS_PROMO,
                    kidsInAdultMode = true,
                    userProfile = userProfile
                )
            } else {
                ProfileManagementMobileActivity.start(
                    context = context,
                    startFragment = ProfileManagementStartFragment.PERSONALIZE_KIDS_PROMO,
                    isKidsInAdultMode = true,
                    userProfile = userProfile
                )
            }
        }
    }
}
