/*
 * Builds the TV, D-pad driven screen for creating or editing a user profile: a name field, an
 * avatar color picker, horizontal rows of age groups and age ratings, a primary submit button and
 * a delete button. The fragment acts as the view for CreateEditProfileLeanbackViewModel. User
 * input (typing, color picks, group and rating taps, submit) is forwarded to the view model, which
 * calls back through the CreateProfileLeanbackView overrides to redraw the screen and to move
 * between load states. Mode, flow, profile and the master-token flag are read from the arguments
 * bundle that newInstance writes. Views are bound in onCreateView and listeners and both adapters
 * are set up in onViewCreated, so view-model callbacks that reach the adapters only work after
 * that.
 */
package com.raltemex.app.feature.profile.create.leanback

import android.animation.LayoutTransition
import android.content.Context
import android.content.Context.INPUT_METHOD_SERVICE
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.children
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.raltemex.app.R
import com.raltemex.app.feature.feedback.ErrorUiHandler
import com.raltemex.app.feature.profile.create.ProfileCreateMode
import com.raltemex.app.feature.profile.create.ProfileCreateState
import com.raltemex.app.feature.profile.create.ProfileEditMode
import com.raltemex.app.feature.profile.create.mobile.ProfileCreateEditFragment
import com.raltemex.app.feature.profile.delete.leanback.DeleteProfileFragment
import com.raltemex.app.feature.profile.parental.leanback.ParentalControlPromptLeanbackFragment
import com.raltemex.app.feature.ui.widget.ProgressIndicatorOverlay
import com.raltemex.app.feature.ui.widget.profile.AgeGroupView
import com.raltemex.app.feature.ui.widget.profile.AvatarColorPicker
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory
import com.raltemex.app.util.recyclerView.adapters.ItemBinder
import com.raltemex.lib.analytics.constant.ProfileField
import com.raltemex.lib.analytics.constant.ProfileScreen
import com.raltemex.lib.analytics.constant.ValidationSide
import com.raltemex.lib.database.userProfile.UserProfile
import com.raltemex.lib.error.ErrorMapper
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.pojo.user.AgeGroup
import com.raltemex.lib.pojo.user.AgeGroupsAndRatings
import com.raltemex.lib.pojo.user.AgeRating
import com.raltemex.lib.recyclerview.RecyclerViewWithFocusHandling
import com.raltemex.lib.utils.ColorUtils
import com.raltemex.lib.utils.getVisible
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible
import com.raltemex.lib.viewmodel.ViewModelFragment
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject

class CreateEditProfileLeanbackFragment : ViewModelFragment<CreateEditProfileLeanbackViewModel>(), CreateProfileLeanbackView {

    /**
     * Used only to compare the edited profile's user id with the current session's user id.
     */
    @Inject
    lateinit var userSessionStore: UserSessionStore
    @Inject
    lateinit var errorUiHandler: ErrorUiHandler
    @Inject
    lateinit var errorCodeMapper: ErrorMapper

    /**
     * Both adapters are created in onViewCreated; touching them earlier throws because the
     * lateinit property is not yet set.
     */
    private lateinit var ageGroupsAdapter: AgeGroupAdapter
    private lateinit var ageRatingsAdapter: AgeRatingAdapter
    /**
     * These view references are assigned in onCreateView from the inflated layout and are unusable
     * before that call.
     */
    lateinit var profilePrimaryButton: Button
    lateinit var profileDeleteButton: Button
    lateinit var nameEditText: TextInputEditText
    lateinit var avatarColorPicker: AvatarColorPicker
    lateinit var rvAgeGroups: RecyclerViewWithFocusHandling
    lateinit var rvAgeRatings: RecyclerViewWithFocusHandling
    lateinit var profileTitle: TextView
    lateinit var ageGroupDescription: TextView
    private lateinit var ageRatingSubtitle: TextView
    private lateinit var checkTermsText: TextView
    private lateinit var checkTermsLinkText: TextView
    private lateinit var deleteNotPossible: TextView
    private lateinit var separator: View
    private lateinit var separator2: View
    lateinit var nameTextInput: TextInputLayout
    lateinit var layoutProgressIndicator: ProgressIndicatorOverlay
    @Inject lateinit var webViewLoader: WebViewIntentFactory

    override fun getViewModelClass(): Class<CreateEditProfileLeanbackViewModel> {
        return CreateEditProfileLeanbackViewModel::class.java
    }

    /**
     * Runs when an age group is tapped. The group's ratings replace the rating row before the view
     * model hears of the new group, so any lookup in ageRatingsAdapter after selectAgeGroup sees
     * that group's ratings.
     */
    private val onAgeGroupSelected = ItemBinder<Pair<AgeGroup, List<AgeRating>>> { (ageGroup, ratings) ->
        ageRatingsAdapter.setAgeRatings(ratings)
        viewModel.selectAgeGroup(ageGroup)
    }

    /**
     * The description is refreshed here from the adapter's current list, so it changes on the tap
     * itself rather than waiting for the view model.
     */
    private val onAgeRatingSelected = ItemBinder<AgeRating> { rating ->
        val slug = rating.slug
        viewModel.selectAgeRating(slug)
        updateAgeRatingDescription(slug, ageRatingsAdapter.getCurrentRatings())
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so the @Inject fields are set before the base
        // class's onAttach runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // view.
        val view = inflater.inflate(R.layout.fragment_create_edit_profile_leanback, container, false)
        nameEditText = view.findViewById(R.id.nameEditText)
        nameTextInput = view.findViewById(R.id.nameTextInput)
        profilePrimaryButton = view.findViewById(R.id.profilePrimaryButton)
        profileDeleteButton = view.findViewById(R.id.profileDeleteButton)
        avatarColorPicker = view.findViewById(R.id.avatarColorPicker)
        rvAgeGroups = view.findViewById(R.id.rvAgeGroups)
        rvAgeRatings = view.findViewById(R.id.rvAgeRatings)
        profileTitle = view.findViewById(R.id.profileTitle)
        ageGroupDescription = view.findViewById(R.id.ageGroupDescription)
        separator = view.findViewById(R.id.separator)
        separator2 = view.findViewById(R.id.separator2)
        deleteNotPossible = view.findViewById(R.id.deleteNotPossible)
        ageRatingSubtitle = view.findViewById(R.id.ageRatingSubtitle)
        checkTermsText = view.findViewById(R.id.checkTermsText)
        checkTermsLinkText = view.findViewById(R.id.checkTermsLinkText)
        layoutProgressIndicator = view.findViewById(R.id.layoutProgressIndicator)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three modes log the same "Submit" action, and submit is called after logging.
        profilePrimaryButton.setOnSingleClickListener {
            when (viewModel.mode) {
                ProfileEditMode.CREATE -> logAction("Submit")
                ProfileEditMode.EDIT -> logAction("Submit")
                ProfileEditMode.MASTER -> logAction("Submit")
            }
            viewModel.submit()
        }

        profileDeleteButton.setOnSingleClickListener {
            // Only opens when the arguments carry a profile; in create mode getProfile finds none
            // and the tap does nothing. The delete screen replaces the whole content area and is
            // put on the back stack, so Back returns here.
            getProfile(arguments)?.let { profile ->
                parentFragmentManager.beginTransaction().apply {
                    replace(android.R.id.content, DeleteProfileFragment.newInstance(profile))
                    addToBackStack(null)
                    commit()
                }
            }
        }

        // the keyboard does not open on focus, only on click
        nameEditText.showSoftInputOnFocus = false
        nameEditText.setOnClickListener {
            // Since showSoftInputOnFocus is off, this click (the D-pad center press) is the only
            // path here that opens the keyboard.
            val imm = requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(nameEditText, InputMethodManager.SHOW_IMPLICIT)
        }

        nameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit reaches the view model, including the text written by setName.
                viewModel.onNameChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
        })

        // D-pad up moves focus to the selected avatar, D-pad down to the selected age group or the primary button.
        nameEditText.setOnKeyListener { _, keyCode, event ->
            when {
                // Returning true consumes the key, so the default focus search does not move focus
                // a second time.
                event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP -> {
                    avatarColorPicker.getSelectedAvatarView().requestFocus()
                    true
                }
                event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN -> {
                    // When the group row is visible, focus goes to the selected group item; if no
                    // item is selected, find yields null, false is returned and the key falls back
                    // to default handling.
                    if (rvAgeGroups.getVisible()) {
                        rvAgeGroups.children.find { it.isSelected }?.requestFocus() ?: false
                    } else {
                        profilePrimaryButton.requestFocus()
                    }
                }
                else -> {
                    false
                }
            }
        }

        // Animates size changes inside the wrapper when views are shown or hidden, such as the
        // rating row and separators toggled in showProfileDetails and showProfileStep.
        view.findViewById<ConstraintLayout>(R.id.profileWrapper).layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        avatarColorPicker.setOnColorChangeListener(object : AvatarColorPicker.OnColorChangeListener {
            override fun onColorChanged(color: Int) {
                viewModel.selectColor(color)
            }
        })

        // Both rows scroll horizontally, and each adapter receives one of the two click callbacks
        // above.
        ageRatingsAdapter = AgeRatingAdapter(onAgeRatingSelected)
        rvAgeRatings.setManagerOrientation(RecyclerView.HORIZONTAL)
        rvAgeRatings.adapter = ageRatingsAdapter
        // Disabling animations.
        rvAgeRatings.itemAnimator = null

        ageGroupsAdapter = AgeGroupAdapter(onAgeGroupSelected)
        rvAgeGroups.setManagerOrientation(RecyclerView.HORIZONTAL)
        rvAgeGroups.adapter = ageGroupsAdapter
        // Disabling animations.
        rvAgeGroups.itemAnimator = null

        // Starting focus is on the currently selected avatar.
        avatarColorPicker.getSelectedAvatarView().requestFocus()
    }

    /**
     * The invalid-name error appears only when saving is disabled and the trimmed name still has
     * characters, so a blank or whitespace-only name disables save without an error. Example: "
     * " trims to empty, so no error; "A#" with enabled false shows the error and logs a
     * CLIENT_VALIDATION event with formType NEW_PROFILE in create mode and EDIT_PROFILE otherwise.
     * Every such call logs again.
     */
    override fun setSaveEnabled(enabled: Boolean) {
        val nameWhiteSpaceFree = nameEditText.text?.trim()
        val nameNotEmpty = nameWhiteSpaceFree?.isNotEmpty() ?: false
        if (!enabled && nameNotEmpty) {
            val error = getString(R.string.profile_invalid_name)
            nameTextInput.error = getString(R.string.profile_invalid_name)
            val screen = when (getMode(arguments)) {
                ProfileEditMode.CREATE -> ProfileScreen.NEW_PROFILE
                else -> ProfileScreen.EDIT_PROFILE
            }

            analytics.log(navEventFactory.validationFormError(
                screen = name,
                errorType = ValidationSide.CLIENT_VALIDATION,
                field = ProfileField.PROFILE_NAME,
                formType = screen,
                message = error
            ))
        }
        // Turns the error off whenever saving is enabled or the name is blank.
        nameTextInput.isErrorEnabled = !enabled && nameNotEmpty
    }

    /**
     * Setting the text also fires the text watcher, so the view model gets onNameChanged. The
     * avatar letter is the first character uppercased in the default locale, for example "anna"
     * gives "A"; an empty name gives an empty letter.
     */
    override fun setName(name: String) {
        nameEditText.setText(name)
        val initial = name.let {
            if (it.isNotEmpty()) {
                name.substring(0, 1).uppercase(Locale.getDefault())
            } else {
                ""
            }
        }
        avatarColorPicker.mainLetter = initial
    }

    /**
     * Only changes that do not come from the user move the avatar selection: the string goes
     * through ColorUtils.convert and the picker selects the state for that color. User edits are
     * ignored here.
     */
    override fun updateName(name: String?, fromUser: Boolean) {
        if (!fromUser && name != null) {
            avatarColorPicker.setSelectedStateByColor(ColorUtils.convert(name))
        }
    }

    /**
     * Screen name used in analytics events: "NewProfile" for create, "EditProfile" for both edit
     * and master.
     */
    override val name: String get() {
        return when (getMode(arguments)) {
            ProfileEditMode.CREATE -> "NewProfile"
            ProfileEditMode.EDIT -> "EditProfile"
            ProfileEditMode.MASTER -> "EditProfile"
        }
    }

    /**
     * Only the avatar letter changes; no error text is shown.
     */
    override fun showError(letter: String) {
        avatarColorPicker.mainLetter = letter
    }

    override fun navigateTo(loadState: ProfileCreateState) {
        when (loadState) {
            // Idle changes nothing on screen.
            ProfileCreateState.Idle -> {
            }

            // Saving shows the overlay with the generic loading message.
            ProfileCreateState.Saving -> {
                layoutProgressIndicator.setMessage(R.string.loading)
                layoutProgressIndicator.setMessageVisible(true)
                layoutProgressIndicator.setVisible(true)
                avatarColorPicker.getSelectedAvatarView().requestFocus()
            }

            ProfileCreateState.Saved -> {
                // In create mode the message uses the name typed in the field; otherwise it uses
                // the first name of the profile from the arguments, or null if there is none.
                layoutProgressIndicator.setMessage(
                    if (getMode(arguments) == ProfileEditMode.CREATE) getString(R.string.profile_edit_create_in_progress, nameEditText.text.toString())
                    else getString(R.string.profile_edit_save_in_progress, getProfile(arguments)?.firstNameOrDefault)
                )
                layoutProgressIndicator.setMessageVisible(true)
                layoutProgressIndicator.setVisible(true)
                avatarColorPicker.getSelectedAvatarView().requestFocus()
            }

            ProfileCreateState.Loading -> layoutProgressIndicator.setGone()

            is ProfileCreateState.AgeRatingsLoadError -> {
                // A dialog needs a live activity. If the fragment is detached or the activity is
                // finishing, the state is dropped and the overlay is left as it was.
                val activity = activity
                if (activity == null || activity.isFinishing) return
                errorUiHandler.showErrorDialog(activity, loadState.throwable) {
                    if (isAdded)
                        // Closing the dialog pops the back stack up to and including the entry
                        // named "profile_management_fragment_transaction", which leaves the
                        // profile management flow. The isAdded check skips this if the fragment
                        // was removed while the dialog was open.
                        parentFragmentManager.popBackStack("profile_management_fragment_transaction", POP_BACK_STACK_INCLUSIVE)
                }
                layoutProgressIndicator.setGone()
                avatarColorPicker.getSelectedAvatarView().requestFocus()
            }

            is ProfileCreateState.MainError -> {
                val activity = activity
                if (activity == null || activity.isFinishing) return
                errorUiHandler.showErrorDialog(activity, loadState.throwable) {
                    // Closing the dialog resets the load state and keeps the form open for another
                    // try.
                    viewModel.resetLoadState()
                }
                layoutProgressIndicator.setGone()
                avatarColorPicker.getSelectedAvatarView().requestFocus()

                val section = when (getMode(arguments)) {
                    ProfileEditMode.CREATE -> ProfileScreen.NEW_PROFILE
                    else -> ProfileScreen.EDIT_PROFILE
                }

                // The mapped message and code are logged as a SERVER_VALIDATION error on the name
                // field, with formType chosen from the mode as in setSaveEnabled.
                val errorManaged = errorCodeMapper.getFor(loadState.throwable)
                analytics.log(navEventFactory.validationFormError(
                    screen = name,
                    errorType = ValidationSide.SERVER_VALIDATION,
                    field = ProfileField.PROFILE_NAME,
                    formType = section,
                    message = errorManaged.message,
                    reason = errorManaged.code
                ))
            }

            ProfileCreateState.Done -> {
                // The load state is reset first and the keyboard is hidden before leaving the
                // screen.
                viewModel.resetLoadState()
                (activity?.getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(nameEditText.windowToken, 0)
                when (getFlow(arguments)) {
                    // Standard and first-premade flows continue to the parental-control prompt
                    // with the profile from the arguments (null in create mode) and the
                    // clear-master-token flag. Other flows stay on this screen.
                    // commitAllowingStateLoss lets the transaction go through even after the
                    // fragment's state has been saved.
                    ProfileCreateMode.STANDARD_CREATE_EDIT, ProfileCreateMode.FIRST_PREMADE_EDIT -> {
                        val flow = getFlow(arguments)
                        val profileData = getProfile(arguments)
                        parentFragmentManager.beginTransaction()
                            .replace(
                                android.R.id.content,
                                ParentalControlPromptLeanbackFragment.newInstance(
                                    profile = profileData,
                                    flow = flow,
                                    clearMasterToken = shouldClearMasterToken(arguments))
                            )
                            .addToBackStack(null)
                            .commitAllowingStateLoss()
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
        }
    }

    /**
     * Pairs each group with its own ratings for the adapter; a null argument leaves the current
     * list unchanged.
     */
    override fun showAgeGroups(ratings: AgeGroupsAndRatings?) {
        ratings?.let {
            ageGroupsAdapter.setAgeGroups(it.groups.map { group -> group to it.getRatingsForGroup(group) })
        }
    }

    override fun showProfileDetails(ageGroup: AgeGroup, selectedRatingSlug: String?, ageGroupRatings: List<AgeRating>, profile: UserProfile?) {

        // Example: one rating makes ratingsVisible true but hides the subtitle and the rating row,
        // while the adapter still gets the list so the description can come from it. Three ratings
        // with the group row visible show the separator, the subtitle and the row. Zero ratings
        // leave the adapter's previous list in place, and the slug lookups below then search that
        // old list.
        val ratingsVisible = ageGroupRatings.isNotEmpty()
        val ratingsSubtitleVisible = ratingsVisible && ageGroupRatings.size > 1
        val separatorVisible = ratingsSubtitleVisible && rvAgeGroups.getVisible()
        separator.setVisible(separatorVisible)
        ageRatingSubtitle.setVisible(ratingsSubtitleVisible)

        // Age group --------------------------------------------
        ageGroupsAdapter.selectAgeGroup(ageGroup)

        // Age rating --------------------------------------------
        rvAgeRatings.setVisible(ratingsSubtitleVisible)
        if (ratingsVisible) {
            ageRatingsAdapter.setAgeRatings(ageGroupRatings)
        }
        ageRatingsAdapter.selectRating(selectedRatingSlug)
        updateAgeRatingDescription(selectedRatingSlug, ageGroupRatings)

        // Primary button text and name hint depend on the selected age group --------
        profilePrimaryButton.setVisible()
        // The slug "kids" chooses the kid hint. The button text changes only in create mode, so
        // edit and master keep the layout's text.
        if (ageGroup.slug == "kids") {
            if (viewModel.mode == ProfileEditMode.CREATE) profilePrimaryButton.setText(R.string.profile_create_kid_button_title)
            nameTextInput.hint = getString(R.string.profile_kid_name_hint)
        } else {
            if (viewModel.mode == ProfileEditMode.CREATE) profilePrimaryButton.setText(R.string.profile_create_adult_button_title)
            nameTextInput.hint = getString(R.string.profile_name_hint)
        }

        // The terms text is shown when the group needs kids privacy consent, and the link line
        // appears only if the group also has a URL, which is shown as raw text.
        val showTerms = ageGroup.requiresKidsPrivacyConsent
        val privacyUrl = ageGroup.moreInformationUrl

        checkTermsText.setVisible(showTerms)
        checkTermsLinkText.setVisible(showTerms && privacyUrl != null)
        if (showTerms) {
            checkTermsText.text = getString(R.string.profile_terms, ageGroup.title.formatTitle())
            if (privacyUrl != null) {
                checkTermsLinkText.text = privacyUrl
            }
        }
    }

    /**
     * Create mode only picks a random avatar. Edit mode titles the screen with the profile's name,
     * or the kid title for a premade profile, and hides the group row for premade profiles. Delete
     * is hidden for premade profiles and for the signed-in user's own profile, which shows a
     * notice instead. Master mode hides the group and rating rows, shows the master description
     * and selects the avatar from the profile's color.
     */
    override fun showProfileStep(mode: ProfileEditMode, profile: UserProfile?) {
        when (mode) {
            ProfileEditMode.CREATE -> {
                avatarColorPicker.selectRandomAvatar()
            }
            ProfileEditMode.EDIT -> {
                profileTitle.text = getString(R.string.profile_edit_adult_title, profile?.firstNameOrDefault)
                profilePrimaryButton.setVisible()
                if (profile != null) {
                    if (!profile.isPremade) {
                        profileTitle.text = getString(R.string.profile_edit_adult_title, profile.firstNameOrDefault)
                    } else {
                        profileTitle.setText(R.string.profile_edit_kid_title)
                    }

                    if (profile.isPremade) {
                        rvAgeGroups.setGone()
                        ageGroupDescription.setGone()
                        separator.setGone()
                    }
                    val ownProfile = profile.userId == userSessionStore.current.userId
                    profileDeleteButton.setVisible(!(profile.isPremade || ownProfile))
                    separator2.setVisible(ownProfile)
                    deleteNotPossible.setVisible(ownProfile)
                }
            }
            ProfileEditMode.MASTER -> {
                rvAgeGroups.setGone()
                rvAgeRatings.setGone()
                separator.setGone()
                ageRatingSubtitle.setGone()
                ageGroupDescription.setText(R.string.profile_edit_master)
                ageGroupDescription.setVisible()
                profilePrimaryButton.setVisible()
                nameTextInput.hint = getString(R.string.profile_name_hint)
                profileTitle.text = getString(R.string.profile_edit_adult_title, profile?.firstNameOrDefault)
                profile?.let { avatarColorPicker.setSelectedStateByColor(ColorUtils.convert(it.color)) }
            }
        }
    }

    override fun showProgress(show: Boolean) {
        profilePrimaryButton.isEnabled = show
    }

    override fun clearErrors() {
        avatarColorPicker.selectRandomAvatar()
    }

    /**
     * With a slug, the matching rating's subtitle is parsed as HTML and shown only while the group
     * row is visible, so premade and master screens keep it hidden. A slug with no match leaves
     * the previous text; a null slug hides the description.
     */
    private fun updateAgeRatingDescription(slug: String?, ratings: List<AgeRating>) {
        if (slug != null) {
            ratings.firstOrNull { it.slug == slug }?.let {
                // Need to converts HTML to Spanned to show HTML style in TextView.
                ageGroupDescription.text = HtmlCompat.fromHtml(it.subtitle, HtmlCompat.FROM_HTML_MODE_LEGACY)
                ageGroupDescription.setVisible(rvAgeGroups.getVisible())
            }
        } else {
            ageGroupDescription.setGone()
        }
    }

    /**
     * Lowercases and then capitalizes only the first character, for example "YOUNG ADULTS" becomes
     * "Young adults".
     */
    private fun String.formatTitle() = lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }

    /**
     * Holds each group with its ratings and tracks one selected position, which is NO_POSITION
     * (-1) until a group is selected.
     */
    internal inner class AgeGroupAdapter(private val onItemClickListener: ItemBinder<Pair<AgeGroup, List<AgeRating>>>) :
        RecyclerView.Adapter<AgeGroupAdapter.AgeGroupViewHolder>() {

        private var selectedPosition = RecyclerView.NO_POSITION
        private var ageGroups: List<Pair<AgeGroup, List<AgeRating>>> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgeGroupViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_agegroup, parent, false) as AgeGroupView
            return AgeGroupViewHolder(view)
        }

        override fun onBindViewHolder(holder: AgeGroupViewHolder, position: Int) {
            with(holder.ageGroupView) {
                setTitle(ageGroups[position].first.title.formatTitle())
                setOnSingleClickListener {
                    // A tap on the already-selected item is ignored. Otherwise the old and new
                    // positions are rebound so their selected state updates, the callback runs,
                    // and the row scrolls only when the new item is not fully visible.
                    if (holder.bindingAdapterPosition == selectedPosition) return@setOnSingleClickListener
                    val firstUnselect = selectedPosition
                    selectedPosition = holder.bindingAdapterPosition
                    notifyItemChanged(firstUnselect)
                    notifyItemChanged(selectedPosition)
                    onItemClickListener.bind(ageGroups[position])
                    val recyclerLayout = rvAgeGroups.layoutManager as LinearLayoutManager
                    val firstVisibleItem = recyclerLayout.findFirstCompletelyVisibleItemPosition()
                    val lastVisibleItem = recyclerLayout.findLastCompletelyVisibleItemPosition()
                    if (selectedPosition < firstVisibleItem || selectedPosition > lastVisibleItem) {
                        rvAgeGroups.smoothScrollToPosition(selectedPosition)
                    }
                }
                // On the selected item, NO_ID lets the default focus search go down to the rating
                // row when it is visible; otherwise D-pad down goes straight to the primary
                // button.
                isSelected = selectedPosition == position
                if (isSelected) {
                    // When we don't know the position to focus (from RecyclerView), best to put NO_ID
                    nextFocusDownId = if (rvAgeRatings.getVisible()) View.NO_ID else R.id.profilePrimaryButton
                }
            }
        }

        override fun getItemCount() = ageGroups.size

        /**
         * Rebinds over the larger of the old and new sizes; for example, going from 2 to 4 groups
         * rebinds positions 0 to 3. The selected position is kept as it was.
         */
        fun setAgeGroups(ageGroups: List<Pair<AgeGroup, List<AgeRating>>>) {
            val oldAgeGroupCount = this.ageGroups.size
            this.ageGroups = ageGroups
            notifyItemRangeChanged(0, Math.max(oldAgeGroupCount, ageGroups.size))
        }

        /**
         * Matches by AgeGroup equality; a group not in the list gives -1, so nothing is shown as
         * selected.
         */
        fun selectAgeGroup(newSelectedAgeGroup: AgeGroup) {
            notifyItemChanged(selectedPosition)
            selectedPosition = ageGroups.indexOfFirst { it.first == newSelectedAgeGroup }
            notifyItemChanged(selectedPosition)
        }

        internal inner class AgeGroupViewHolder(val ageGroupView: AgeGroupView) : RecyclerView.ViewHolder(ageGroupView)
    }

    /**
     * Reuses the age-group item view for ratings. The selected item shows the "years old" subtitle
     * and sends D-pad down to the primary button.
     */
    internal inner class AgeRatingAdapter(private val onItemClickListener: ItemBinder<AgeRating>) :
        RecyclerView.Adapter<AgeRatingAdapter.AgeRatingViewHolder>() {

        private var selectedPosition = RecyclerView.NO_POSITION
        private var ageRatings: List<AgeRating> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgeRatingViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_agegroup, parent, false) as AgeGroupView
            return AgeRatingViewHolder(view)
        }

        override fun onBindViewHolder(holder: AgeRatingViewHolder, position: Int) {
            with(holder.ageGroupView) {
                setTitle(ageRatings[position].title)
                setSubtitle(R.string.age_group_years_old)
                setOnSingleClickListener {
                    if (holder.bindingAdapterPosition == selectedPosition) return@setOnSingleClickListener
                    val firstUnselect = selectedPosition
                    selectedPosition = holder.bindingAdapterPosition
                    notifyItemChanged(firstUnselect)
                    notifyItemChanged(selectedPosition)
                    onItemClickListener.bind(ageRatings[position])
                    val recyclerLayout = rvAgeRatings.layoutManager as LinearLayoutManager
                    val firstVisibleItem = recyclerLayout.findFirstCompletelyVisibleItemPosition()
                    val lastVisibleItem = recyclerLayout.findLastCompletelyVisibleItemPosition()
                    if (selectedPosition < firstVisibleItem || selectedPosition > lastVisibleItem) {
                        rvAgeRatings.smoothScrollToPosition(selectedPosition)
                    }
                }

                isSelected = selectedPosition == position

                if (isSelected) {
                    showSubtitle()
                } else {
                    hideSubtitle()
                }
                if (isSelected) {
                    nextFocusDownId = R.id.profilePrimaryButton
                }
            }
        }

        override fun getItemCount() = ageRatings.size

        fun getCurrentRatings() = ageRatings
        /**
         * The selected position is kept, so until selectRating runs it may point at an item of the
         * new list.
         */
        fun setAgeRatings(ageRatings: List<AgeRating>) {
            this.ageRatings = ageRatings
            notifyDataSetChanged()
        }

        /**
         * A null slug clears the selection. scrollToPosition jumps at once, unlike the smooth
         * scroll used for taps.
         */
        fun selectRating(ageRatingSlug: String?) {
            notifyItemChanged(selectedPosition)
            selectedPosition = if (ageRatingSlug != null) ageRatings.indexOfFirst { it.slug == ageRatingSlug } else RecyclerView.NO_POSITION
            notifyItemChanged(selectedPosition)
            rvAgeRatings.scrollToPosition(selectedPosition)
        }

        internal inner class AgeRatingViewHolder(val ageGroupView: AgeGroupView) : RecyclerView.ViewHolder(ageGroupView)
    }

    companion object {

        /**
         * A missing bundle or key gives true, while newInstance defaults the flag to false.
         */
        fun shouldClearMasterToken(bundle: Bundle?): Boolean {
            return bundle?.getBoolean("ARG_CLEAR_MASTER_TOKEN", true) ?: true
        }

        /**
         * A missing bundle, a missing key or a value of another type falls back to
         * STANDARD_CREATE_EDIT; getMode falls back to CREATE in the same way.
         */
        fun getFlow(bundle: Bundle?): ProfileCreateMode {
            return bundle?.getSerializable("ARG_FLOW") as? ProfileCreateMode ?: ProfileCreateMode.STANDARD_CREATE_EDIT
        }

        fun getMode(bundle: Bundle?): ProfileEditMode {
            return bundle?.getSerializable("ARG_MODE") as? ProfileEditMode ?: ProfileEditMode.CREATE
        }

        /**
         * Writes the four keys that the getters above read. The flow must be given, and the
         * profile may be null, as it is by default for create.
         */
        fun newInstance(mode: ProfileEditMode = ProfileEditMode.CREATE, profile: UserProfile? = null, clearMasterToken: Boolean = false, flow: ProfileCreateMode) =
            CreateEditProfileLeanbackFragment().apply {
                arguments = bundleOf(
                    "ARG_MODE" to mode,
                    "ARG_USER" to profile,
                    "ARG_CLEAR_MASTER_TOKEN" to clearMasterToken,
                    "ARG_FLOW" to flow
                )
            }

        /**
         * Returns null when there is no bundle or no profile was stored, which is the case in
         * create mode by default.
         */
        fun getProfile(bundle: Bundle?): UserProfile? {
            return bundle?.getParcelable("ARG_USER")
        }
    }
}
